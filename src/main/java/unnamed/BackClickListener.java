/*
 * Closes the add-address screen when its back control is clicked. overridePendingTransition is
 * called right after finish so that the exit plays the left-push animations instead of the default
 * ones.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class BackClickListener implements View.OnClickListener {
	final AddAddressActivity activity;

	public BackClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}
}
