/*
 * Validates the registration form and asks for a verification code.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterSendCodeListener implements View.OnClickListener{

	final RegisterActivity activity;
	public RegisterSendCodeListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String username = activity.usernameInput.getText().toString().trim();
		// Each trimmed value is saved in its view's tag, so RegisterSubmitListener later sends
		// these values even if the fields are edited afterward.
		activity.usernameInput.setTag(username);
		String phone = activity.passwordInput.getText().toString().trim();
		activity.passwordInput.setTag(phone);
		String password = activity.confirmInput.getText().toString().trim(); 
		activity.confirmInput.setTag(password);
		//行业
		String category = activity.categoryView.getText().toString().trim();
		
		// Checks run in the order username, phone, password, category, and only the first empty
		// field is reported.
		if(username.equals("")){
			AppUtils.showToast(activity.context, "用户名不能为空！");
		}else if(phone.equals("")){
			AppUtils.showToast(activity.context, "手机号不能为空！");
		}else if(password.equals("")){
			AppUtils.showToast(activity.context, "密码不能为空！");
		}else if(category.equals("")){
			AppUtils.showToast(activity.context, "行业不能为空！");
		}else{
			if(AppUtils.isNetworkAvailable(activity.context)){
				activity.submitProgress.setVisibility(View.VISIBLE);
				// When online, the progress bar shows and the phone goes to
				// RegisterActivity.showToast; when offline, registerHandler gets -1.
				RegisterActivity.showToast(activity, phone);
			}else{
				activity.registerHandler.sendEmptyMessage(-1);
			}
		}
	}

}
