/*
 * Callback that MultiButtonDialog runs after its default back-key handling.
 */
package unnamed;

public abstract interface BackPressedListener {
	public abstract void onBackRequested();
}
