/*
 * Opens the registration screen with the same slide transition as the other profile shortcuts. It
 * is started without a request code, so returning from it does not reveal the logout button.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.RegisterActivity;

class RegisterClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	RegisterClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent(fragment.context, RegisterActivity.class);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
