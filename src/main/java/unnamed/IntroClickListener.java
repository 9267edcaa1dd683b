/*
 * Starts the shop introduction screen for this fragment's shop, passing its ID, with a slide
 * transition.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShopIntroduceFragment;

/**
 * Opens the shop introduction for the fragment's own shop.
 */
class IntroClickListener implements View.OnClickListener {
	final ShopDetailFragment fragment;

	IntroClickListener(ShopDetailFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context,
				ShopIntroduceFragment.class);
		// Reads the arguments set by ShopDetailFragment.newInstance; the ID is sent under the key
		// sid.
		intent.putExtra("sid", fragment.getArguments().getInt("shopId"));
		fragment.getActivity().startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.right_in,
				R.anim.left_out);
	}
	
}
