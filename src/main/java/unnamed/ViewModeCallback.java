/*
 * Single-method listener that is handed the new view mode as a string.
 */
package unnamed;

/**
 * Told when the guidance page changes its view mode.
 */
public interface ViewModeCallback {
    void onViewModeChanged(String mode);
}
