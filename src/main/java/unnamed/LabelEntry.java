package unnamed;

/**
 * Pairs an id with a label.
 */
public class LabelEntry {
	int id;
	String label;
	
	public LabelEntry(int id, String label) {
		this.id = id;
		this.label = label;
	}
	
	public int getId() {
		return id;
	}
	
	public String getLabel() {
		return label;
	}
}
