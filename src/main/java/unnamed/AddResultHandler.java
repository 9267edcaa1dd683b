/*
 * Reacts to the outcome of an address submission. On what 0 it confirms with a toast, returns
 * result code 1 and closes the screen with the left-push animation. Any other code shows msg.obj
 * as the error. Both paths hide the submit progress bar.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class AddResultHandler extends Handler {
	final AddAddressActivity activity;

	public AddResultHandler(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// String.valueOf turns a null obj into the text "null", so this line never throws.
		String error = String.valueOf(msg.obj);
		if (msg.what == 0) {
			AppUtils.showToast(activity.context, "地址添加成功!");
			activity.submitProgress.setVisibility(View.INVISIBLE);
			
			Intent data = new Intent();
			// The result must be set before finish so that it reaches the screen that started this
			// one for a result.
			activity.setResult(1, data);
			activity.finish();
			activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
		} else {
			activity.submitProgress.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, error);
		}
	}
}
