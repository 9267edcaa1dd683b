/*
 * Opens the main screen from the start-up activity with request code 1, so InitActivity's
 * onActivityResult hears back when MainActivity finishes, and plays the slide-up transition.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;

import com.norlevik.activity.InitActivity;
import com.norlevik.activity.MainActivity;

/**
 * APP初始化
 */
public class InitMainRunnable implements Runnable {

	// 所属界面
	final InitActivity activity;
	
	// 初始化
	public InitMainRunnable(InitActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// 启动界面
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivityForResult(intent, 1);
		// 窗口切换动画
		activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

}
