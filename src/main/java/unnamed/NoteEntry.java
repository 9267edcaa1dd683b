package unnamed;

/**
 * Pairs an id with a note.
 */
public class NoteEntry {
	int id;
	String note;
	
	public NoteEntry(int id, String note) {
		this.id = id;
		this.note = note;
	}
	
	public int getId() {
		return id;
	}
	
	public String getNote() {
		return note;
	}
}
