/*
 * Receives the actions that ZoomClickListener forwards from the zoom buttons.
 */
package unnamed;

public interface ZoomListener {
    public abstract void onZoomIn();

    public abstract void onZoomOut();

    public abstract void onFullviewToggle();

}
