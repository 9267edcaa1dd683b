/*
 * A read-only record of one letter: the constructor sets the four fields, and the getters return
 * them unchanged, with no null checks.
 */
package unnamed;

/**
 * One site letter: id, title, detail (the content) and extra (the time it was sent).
 */
public class LetterItem {
	int id;
	String title;
	String detail;
	String extra;
	
	public LetterItem(int id, String title, String detail, String extra) {
		this.id = id;
		this.title = title;
		this.detail = detail;
		this.extra = extra;
	}
	
	public int getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getDetail() {
		return detail;
	}
	
	public String getExtra() {
		return extra;
	}
}
