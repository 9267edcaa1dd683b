/*
 * Pairs an integer id with a title string, both set by the constructor.
 */
package unnamed;

public class TitleEntry {
	int id;
	String title;
	
	public TitleEntry(int id, String title) {
		this.id = id;
		this.title = title;
	}
	
	public int getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
}
