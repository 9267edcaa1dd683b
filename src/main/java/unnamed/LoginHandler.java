/*
 * Acts on a login result by msg.what: 21 saves AppUtils.locationInfo, confirms, and swaps the
 * login screen for MainActivity; -21 and -3 hide the progress bar and toast the server text; -1
 * and -2 toast fixed texts; other codes are ignored.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.LoginActivity;
import com.norlevik.activity.MainActivity;

/**
 * 登录通知
 */
public class LoginHandler extends Handler {
	
	// 所属界面
	final LoginActivity activity;
	
	// 构造
	public LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			case 21 :
				// 写库
				PlatformDbHelper dbHelper = new PlatformDbHelper(activity.context);
				dbHelper.saveRecord(AppUtils.locationInfo);
				dbHelper.close();
				// 隐藏等待进度条
				activity.progressBar.setVisibility(View.INVISIBLE);
				// 提示登录成功
				AppUtils.showToast(activity.context, "登录成功！");
				// 恢复地区ID
				AppUtils.cityId = 4;
				// 启动界面
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
				// 窗口切换动画
				activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
				break;
			case -21 :
				// 隐藏等待进度条
				activity.progressBar.setVisibility(View.INVISIBLE);
				// 获取服务器下发的错误信息
				String errorMsg = String.valueOf(msg.obj);
				AppUtils.showToast(activity.context, errorMsg);
				break;
			// -1 and -2 leave the progress bar as it is.
			case -1 :
				AppUtils.showToast(activity.context, "您输入的手机号码不合法 ");
				break;
			case -2 :
				AppUtils.showToast(activity.context, "网络连接故障！ ");
				break;
			case -3 :
				// 隐藏等待进度条
				activity.progressBar.setVisibility(View.INVISIBLE);
				// 获取服务器下发的错误信息
				String error = msg.getData().getString("error");
				AppUtils.showToast(activity.context, error);
				break;
		}
	}

}
