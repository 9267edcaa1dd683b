/*
 * Closes the leave-message screen on back and sets the exit slide; overridePendingTransition comes
 * right after finish() so the animation applies to this exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

/**
 * 返回按钮侦听器
 */
public class LeaveMessageBackListener implements View.OnClickListener {

	// 所属界面
	final LeaveMessageActivity activity;
	
	// 监听器
	public LeaveMessageBackListener(LeaveMessageActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// 关闭会话
		activity.finish();
		// 窗口切换动画
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
	}

}
