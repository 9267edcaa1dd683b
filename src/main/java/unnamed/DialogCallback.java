/*
 * Callback that ThreeButtonConfirmListener runs after DialogManager closes the three-button
 * dialog.
 */
package unnamed;

public interface DialogCallback {
	public void onConfirmed();
}
