/*
 * A click handler that ignores both the view and its fragment and only sends empty message 0 to
 * MainActivity's static handler.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.MainActivity;

/**
 * The shop tab's back arrow: MainActivity's handler switches back to the product tab.
 */
class BackButtonListener implements View.OnClickListener {

	final ShopListFragment fragment;

	BackButtonListener(ShopListFragment paramShopListFragment) {
		fragment = paramShopListFragment;
	}

	@Override
	public void onClick(View paramView) {
		MainActivity.handler.sendEmptyMessage(0);
	}
}
