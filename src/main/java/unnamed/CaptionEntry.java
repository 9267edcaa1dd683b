/*
 * Pairs an integer id with a caption string, both set once by the constructor.
 */
package unnamed;

public class CaptionEntry {
	int id;
	String caption;
	
	public CaptionEntry(int id, String caption) {
		this.id = id;
		this.caption = caption;
	}
	
	public int getId() {
		return id;
	}
	
	public String getCaption() {
		return caption;
	}
}
