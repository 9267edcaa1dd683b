/*
 * Handles the registration submit result by msg.what.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.MainActivity;
import com.norlevik.activity.RegisterActivity;

public class RegisterResultHandler extends Handler{

	final RegisterActivity activity;
	
	public RegisterResultHandler(RegisterActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 19:
				activity.submitProgress.setVisibility(View.INVISIBLE);
				
				PlatformDbHelper helper = new PlatformDbHelper(activity.context);
				// Code 19 persists AppUtils.locationInfo through PlatformDbHelper and closes the
				// helper before moving to MainActivity.
				helper.saveRecord(AppUtils.locationInfo);
				helper.close();
				
				AppUtils.cityId = 4;
				Intent main = new Intent(activity.context, MainActivity.class);
				activity.startActivity(main);
				activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
				
				break;
			case -19:
				activity.submitProgress.setVisibility(View.INVISIBLE);
				// Resetting mode to 0 lets RegisterSubmitListener accept another submit after a
				// failure; the phone layout returns and msg.obj is shown as text.
				activity.mode = 0;
				activity.phoneLayout.setVisibility(View.VISIBLE);
				activity.emailLayout.setVisibility(View.INVISIBLE);
				AppUtils.showToast(activity.context, String.valueOf(msg.obj));
				break;
			case -2:
				AppUtils.showToast(activity.context, "网络连接故障！ ");
				break;
			case -1:
				AppUtils.showToast(activity.context, "您输入的手机号码不合法 ");
				// Code -1 reports an invalid phone number and makes passwordInput, which holds the
				// phone, focusable.
				activity.passwordInput.setFocusable(true);
				break;
			default:
				break;
		}

	}
	
}
