/*
 * Opens AddAddressActivity for a result, using request code 1. After a successful submit,
 * AddResultHandler returns result code 1 and finishes that screen.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;
import com.norlevik.activity.AddressManagerActivity;

public class OpenAddAddressClickListener implements View.OnClickListener {
	final AddressManagerActivity activity;

	public OpenAddAddressClickListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddAddressActivity.class);
        activity.startActivityForResult(intent, 1);
        // The transition is overridden right after starting the activity so that the new screen
        // slides in with the push-left animations.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
