/*
 * Pairs an integer id with a value string, both set by the constructor.
 */
package unnamed;

public class ValueEntry {
	int id;
	String value;
	
	public ValueEntry(int id, String value) {
		this.id = id;
		this.value = value;
	}
	
	public int getId() {
		return id;
	}
	
	public String getValue() {
		return value;
	}
}
