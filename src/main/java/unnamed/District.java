/*
 * A thin TextItem subclass that passes id and name to TextItem's constructor.
 */
package unnamed;

/**
 * A district of the address pickers.
 */
public class District extends TextItem {
	
	public District(int id, String name) {
		super(id, name);
	}
}
