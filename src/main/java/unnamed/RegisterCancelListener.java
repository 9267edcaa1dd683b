/*
 * Leaves registration on click: sets AppUtils.cityId to 4 first, then finishes with the left-push
 * exit animation.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterCancelListener implements View.OnClickListener{

	final RegisterActivity activity;
	public RegisterCancelListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppUtils.cityId = 4;
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
