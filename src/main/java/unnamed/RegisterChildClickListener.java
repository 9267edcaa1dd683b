/*
 * Handles a pick in the category popup by reading the chosen group and child entry from
 * AppUtils.cuisineItems.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.norlevik.activity.RegisterActivity;

public class RegisterChildClickListener implements ExpandableListView.OnChildClickListener{

	final RegisterActivity activity;
	public RegisterChildClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String category = ((LabelEntry)((CategoryGroup)AppUtils.cuisineItems.get(
				groupPosition)).getEntries().get(childPosition)).getLabel();
		int categoryId = ((LabelEntry)((CategoryGroup)AppUtils.cuisineItems.get(
				groupPosition)).getEntries().get(childPosition)).getId();
		
		activity.categoryView.setText(category);
		// The id goes in the tag because RegisterSubmitListener sends the tag, not the label
		// shown.
		activity.categoryView.setTag(categoryId);
		activity.categoryPopup.dismiss();
		// Returning false leaves the click unconsumed, so the list's default child handling still
		// runs.
		return false;
	}

}
