/*
 * Shows the outcome of a leave-message submission: every message hides the progress bar and toasts
 * the bundle's "msg" text, whatever msg.what is.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

/**
 * 留言提交通知
 */
public class LeaveMessageHandler extends Handler {
	
	// 所属界面
	final LeaveMessageActivity activity;
	
	// 构造
	public LeaveMessageHandler(LeaveMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String tips = msg.getData().getString("msg");
		// 提交成功
		if(msg.what == 0) {
			// 隐藏等待进度条
			activity.progressBar.setVisibility(View.INVISIBLE);
			// 提示信息
			if(tips.equals("success")) {
				// Only an exact "success" on code 0 is swapped for the local success text.
				tips = "留言成功";
			}
			AppUtils.showToast(activity.context, tips);
		}
		// 提交失败
		else {
			// 隐藏等待进度条
			activity.progressBar.setVisibility(View.INVISIBLE);
			// 提示信息
			AppUtils.showToast(activity.context, tips);
		}
	}

}
