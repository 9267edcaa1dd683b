/*
 * Consumes every group click on the cart's expandable list, so tapping a group header does not
 * expand or collapse it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.ShoppingCartActivity;

public class GroupClickIgnoreListener implements ExpandableListView.OnGroupClickListener
{
	final ShoppingCartActivity activity;
	
	public GroupClickIgnoreListener(ShoppingCartActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id)
	{
		// Returning true marks the click as handled, so the list skips its default expand and
		// collapse.
		return true;
	}

}
