/*
 * Opens the saved-collection screen, but only while a session is held in AppUtils.locationInfo;
 * otherwise it shows a toast saying the user is not logged in.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.CollectionActivity;

class CollectionClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	CollectionClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		// A null locationInfo is the signed-out state, which LogoutConfirmListener sets.
		if (AppUtils.locationInfo == null)
			AppUtils.showToast(fragment.context, "您尚未登录！");
		else {
			Intent intent = new Intent(fragment.context, CollectionActivity.class);
			fragment.startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		}
	}
}
