/*
 * Holds one drawable resource id, fixed at construction.
 */
package unnamed;

/**
 * Display options for ImageLoader2: the drawable shown while an image loads or when it fails.
 */
public class SettingsStore {

	public final int placeholder;

	public SettingsStore(int placeholder) {
		this.placeholder = placeholder;
	}
}
