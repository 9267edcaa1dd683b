/*
 * onScrollChanged receives the new and old left and top scroll offsets.
 */
package unnamed;

/**
 * Told by testScrollview of every scroll, and whether it stopped at the bottom or not.
 */
public interface ScrollListener {

	void onScrollChanged(int l, int t, int oldl, int oldt);

	void onBottom();

	void onScrolling();
}
