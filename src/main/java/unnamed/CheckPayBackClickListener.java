/*
 * Click listener that closes the order-check screen. It calls overridePendingTransition right
 * after finish so that the exit plays the left-push animations.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;

public class CheckPayBackClickListener implements View.OnClickListener {
	final CheckPayInfo activity;

	public CheckPayBackClickListener(CheckPayInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
