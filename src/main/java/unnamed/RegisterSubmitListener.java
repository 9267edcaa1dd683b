/*
 * Submits the registration once the typed code matches.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterSubmitListener implements View.OnClickListener{

	final RegisterActivity activity;
	public RegisterSubmitListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(AppUtils.isNetworkAvailable(activity.context)){
			String sn_code = activity.codeInput.getText().toString().trim();
			
			// These read the tags stored by RegisterSendCodeListener and the category id tag from
			// RegisterChildClickListener, not the current field text.
			String username = activity.usernameInput.getTag().toString().trim();
			String phone = activity.passwordInput.getTag().toString().trim();
			String password = activity.confirmInput.getTag().toString().trim();
			String category = activity.categoryView.getTag().toString().trim();
			
			// Requires pendingText from RegisterErrorHandler's code 20 and mode 0. Mode becomes 1
			// before posting, so repeat taps get the wait toast until RegisterResultHandler resets
			// it on failure.
			if(activity.pendingText.equals(sn_code) && activity.mode == 0){
				activity.mode = 1;
				RegisterActivity.postRegister(activity, username, phone, password, category);
			}else{
				if(activity.mode > 0){
					AppUtils.showToast(activity.context, "已经提交请耐心等待！");
				}else{
					AppUtils.showToast(activity.context, "短信验证码错误！ ");
				}
			}
		}else{
			activity.mainHandler.sendEmptyMessage(-1);
		}
		
	}

}
