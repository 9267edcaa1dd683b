/*
 * Launches the login screen with request code 6, which ProfileFragment.onActivityResult checks;
 * when the result code is also 6, the logout button becomes visible again.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	LoginClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		Intent intent = new Intent(fragment.context, LoginActivity.class);
		fragment.startActivityForResult(intent, 6);
		fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
