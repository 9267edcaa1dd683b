/*
 * Close button for the platform introduction screen. It finishes the activity and plays the left
 * slide-out, the same exit the product page uses.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.PlatformIntroduceActivity;

public class IntroCloseClickListener implements View.OnClickListener {

	final PlatformIntroduceActivity activity;

	public IntroCloseClickListener(PlatformIntroduceActivity platformIntroduceActivity) {
		this.activity=platformIntroduceActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.left_in,R.anim.left_out);
	}

}
