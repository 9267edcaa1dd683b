/*
 * Opens PlatformIntroduceActivity from the fragment's application context, then sets the host
 * activity's transition so the new screen slides in from the right while the old one slides out
 * left.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.PlatformIntroduceActivity;

class IntroduceTextListener implements View.OnClickListener {

	final HomeFragment fragment;

	IntroduceTextListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.appContext,
				PlatformIntroduceActivity.class);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.slide_from_right,
				R.anim.slide_out_to_left);
	}

}
