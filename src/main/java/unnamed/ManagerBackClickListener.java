/*
 * Closes the address manager and plays the left-push animations.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.AddressManagerActivity;

public class ManagerBackClickListener implements View.OnClickListener {
	final AddressManagerActivity activity;

	public ManagerBackClickListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// AppUtils.cityId is shared static state, so this value stays set for every screen that
		// reads it after this one closes.
		AppUtils.cityId = 4;
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
