/*
 * Opens the letters screen for a signed-in user and shows a not-logged-in toast otherwise, using
 * the same session check as the collection button.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LetterActivity;

class LetterClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	LetterClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		if (AppUtils.locationInfo == null)
			AppUtils.showToast(fragment.context, "您尚未登录！");
		else {
			Intent intent = new Intent(fragment.context, LetterActivity.class);
			fragment.startActivity(intent);
			// Called right after startActivity so the slide-in applies to this launch.
			fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		}
	}
}
