/*
 * Receives notice when the outgoing and incoming halves of a flip end.
 */
package unnamed;

public interface FlipCallback
{

    public abstract void onFlipIn();

    public abstract void onFlipOut();
}
