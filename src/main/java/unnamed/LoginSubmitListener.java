/*
 * Validates the login form and starts a login: both inputs are trimmed, the username is checked
 * first, an empty field brings a toast, and otherwise the progress bar is shown and a
 * LoginRunnable posted.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.LoginActivity;

/**
 * 登录提交侦听器
 */
public class LoginSubmitListener implements View.OnClickListener {

	// 所属界面
    final LoginActivity activity;
    
    // 监听器
    public LoginSubmitListener(LoginActivity activity) {
    	this.activity = activity;
    }
	
	public void onClick(View v) {
		// 读取输入
		String username = activity.usernameEdit.getText().toString().trim();
		String password = activity.passwordEdit.getText().toString().trim();
		// 账号非空
		if(username.equals("")) {
			AppUtils.showToast(activity.context, "用户名不能为空！");
		}
		// 密码非空
		else if(password.equals("")) {
			AppUtils.showToast(activity.context, "密码不能为空！");
		}
		// 发送登录请求
		else {
			// 显示进度条
			activity.progressBar.setVisibility(View.VISIBLE);
			// 发送登录请求
			Handler mHandler = new Handler();
			// The Handler uses the click thread's looper, so login runs on the UI thread after
			// onClick returns.
			mHandler.post(new LoginRunnable(this, username, password));
		}
	}
	
}
