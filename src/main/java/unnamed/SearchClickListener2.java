/*
 * Opens SearchActivity from the product list fragment with an "index" extra of 1, using the
 * push-left enter and exit animations.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;

class SearchClickListener2 implements View.OnClickListener {

	final ProductListFragment fragment;
	
	SearchClickListener2(ProductListFragment paramFragment) {
		fragment = paramFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(fragment.appContext, SearchActivity.class);
		localIntent.putExtra("index", 1);
		fragment.startActivity(localIntent);
		// enter and exit animations
		int i = R.anim.push_left_in;
		int j = R.anim.push_left_out;
		// overridePendingTransition applies to the transition just started, so it has to follow
		// startActivity.
		fragment.getActivity().overridePendingTransition(i, j);
	}
}
