/*
 * Runnable posted by CommentSubmitListener. It shows the order screen's progress bar and calls
 * CheckPayInfo.postUpdateOf with the ID from AppUtils.locationInfo and the ID of the chosen
 * address.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.CheckPayInfo;

import org.json.JSONException;

class CommentRefreshTask implements Runnable {
	final CommentSubmitListener listener;

	CommentRefreshTask(CommentSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.progressBar.setVisibility(View.VISIBLE);
		CheckPayInfo.postUpdateOf(listener.activity, AppUtils.locationInfo.getId(),
				listener.activity.address.getId());
	}
}
