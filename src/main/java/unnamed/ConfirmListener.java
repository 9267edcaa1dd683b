/*
 * A single no-argument callback; the GPS and exit dialog listeners implement it.
 */
package unnamed;

/**
 * A button of a ConfirmDialog.
 */
public interface ConfirmListener {
    void onConfirm();
}
