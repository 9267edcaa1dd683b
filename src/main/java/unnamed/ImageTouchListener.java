/*
 * Pauses the auto-scrolling gallery while a finger is on the image and records when the finger
 * lifts, so AutoScrollRunnable can restart scrolling two seconds later.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norlevik.activity.ProductDetailActivity;

public class ImageTouchListener implements View.OnTouchListener {
	final ProductDetailActivity activity;

	public ImageTouchListener(ProductDetailActivity productDetailActivity) {
		this.activity=productDetailActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Clearing the loading flag stops AutoScrollRunnable from checking the timer while the
			// touch lasts.
			ProductDetailActivity.setEnabled(false);
			ProductDetailActivity.setLoadingFlag(activity,false);
			break;

		case MotionEvent.ACTION_UP:
			//手指松开时记录现在的时间，代表上次操作的时间
			ProductDetailActivity.setStockCount(activity,((int) System.currentTimeMillis()));
			ProductDetailActivity.setLoadingFlag(activity,true);
			break;

		default:
			break;

		}
		// Returning false leaves the event to the view, so the view still scrolls.
		return false;
	}
}
