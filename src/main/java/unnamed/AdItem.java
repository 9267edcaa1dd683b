/*
 * An immutable pair of strings set once in the constructor; both come back exactly as given, null
 * included.
 */
package unnamed;

/**
 * One home-screen ad: its image path (relative to the ad folder) and its slot type.
 */
public class AdItem {

	private final String path;

	private final String type;

	public AdItem(String path, String type) {
		this.path = path;
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public String getType() {
		return type;
	}
}
