/*
 * Groups an entry list under an integer id and a name; the list is kept by reference, so later
 * changes to it show through getEntries.
 */
package unnamed;

import java.util.ArrayList;

public class CategoryGroup {
	int groupId;
	String groupName;
	ArrayList entries;
	
	public CategoryGroup(int groupId, String groupName, ArrayList entries) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.entries = entries;
	}
	
	public String getGroupName() {
		return groupName;
	}
	
	public ArrayList getEntries() {
		return entries;
	}
}
