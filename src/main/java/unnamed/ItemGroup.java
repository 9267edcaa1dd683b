package unnamed;

import java.util.ArrayList;

/**
 * Named group with an id and an untyped list of entries.
 */
public class ItemGroup {
	int groupId;
	String groupName;
	ArrayList entries;
	
	public ItemGroup(int groupId, String groupName, ArrayList entries) {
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
