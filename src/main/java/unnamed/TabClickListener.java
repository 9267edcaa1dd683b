/*
 * Switches the collection screen's pager to the tab index given at construction, which replaces
 * the field's default of 0.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class TabClickListener implements View.OnClickListener {
  
	final CollectionActivity activity;
	// 0 表示商店， 1表示产品
	private int tabIndex = 0; 

	public TabClickListener(CollectionActivity activity, int tabIndex) {
		super();
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		CollectionActivity.getViewPager(activity).setCurrentItem(tabIndex);
	}
  }
