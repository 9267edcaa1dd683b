package unnamed;

/**
 * Pairs an id with a name.
 */
public class NameEntry {
	int id;
	String name;
	
	public NameEntry(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
}
