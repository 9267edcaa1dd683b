/*
 * Saves the trimmed remark on the order, using a default text when the remark is empty, and then
 * queues CommentRefreshTask.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.CheckPayInfo;

public class CommentSubmitListener implements View.OnClickListener {
	final CheckPayInfo activity;
	
	public CommentSubmitListener(CheckPayInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String remark = activity.remarkEdit.getText().toString().trim();
		if (remark == null || "".equals(remark)) {
			remark = "暂无留言";
		}
		activity.order.setRemark(remark);
		// A Handler created here binds to the clicking thread's looper, so the task runs on that
		// thread after onClick returns.
		Handler handler = new Handler();
		handler.post(new CommentRefreshTask(this));			
	}
}
