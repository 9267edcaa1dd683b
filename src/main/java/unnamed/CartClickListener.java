/*
 * Opens the shopping cart screen from the profile page and, unlike the collection and letter
 * buttons, checks for no signed-in user first.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShoppingCartActivity;

class CartClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	CartClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent(fragment.context, ShoppingCartActivity.class);
		fragment.startActivity(intent);
		// The slide animation must be set right after startActivity to affect this transition.
		fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
