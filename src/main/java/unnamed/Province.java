/*
 * Province entry that passes its id and name to CaptionEntry.
 */
package unnamed;

/**
 * A province of the address pickers.
 */
public class Province extends CaptionEntry {
	
	public Province(int id, String name) {
		super(id, name);
	}
}
