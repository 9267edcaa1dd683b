/*
 * A single callback with no arguments, run when its action is chosen.
 */
package unnamed;

/**
 * A button action of an ActionDialog.
 */
public interface ActionListener {
    void onAction();
}
