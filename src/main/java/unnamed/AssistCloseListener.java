/*
 * Callback that the assist panel calls when the user taps its close button.
 */
package unnamed;

public interface AssistCloseListener {
	public abstract void onClose();
}
