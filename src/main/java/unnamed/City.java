/*
 * A thin TitleEntry subclass that passes the id and name unchanged to TitleEntry's constructor.
 */
package unnamed;

/**
 * A city of the address pickers.
 */
public class City extends TitleEntry {
	
	public City(int id, String name) {
		super(id, name);
	}
}
