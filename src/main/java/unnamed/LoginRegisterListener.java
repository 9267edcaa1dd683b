/*
 * Opens the registration screen from login with a slide-up transition; login is not finished, so
 * it stays beneath the new screen and back returns to it.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.activity.RegisterActivity;

/**
 * 注册侦听器
 */
public class LoginRegisterListener implements View.OnClickListener {

	// 所属界面
    final LoginActivity activity;
    
    // 监听器
    public LoginRegisterListener(LoginActivity activity) {
    	this.activity = activity;
    }
	
	public void onClick(View v) {
		// 启动界面
		Intent intent = new Intent(activity.context, RegisterActivity.class);
		activity.startActivity(intent);
		// 窗口切换动画
		activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}
	
}
