/*
 * Callback interface with no arguments; each call only marks a stage of the start.
 */
package unnamed;

/**
 * Progress of the navigation engine's start: onStart, then onSuccess or onFail.
 */
public interface ShopLocationCallbacks {
	void onStart();

	void onSuccess();

	void onFail();
}
