/*
 * Pairs an integer id with the text that TextItemAdapter displays.
 */
package unnamed;

public class TextItem {
	int id;
	String text;
	
	public TextItem(int id, String text) {
		this.id = id;
		this.text = text;
	}
	
	public int getId() {
		return id;
	}
	
	public String getText() {
		return text;
	}
}
