/*
 * Background loop that moves the product image gallery forward every three seconds until the
 * activity is destroyed. A touch pauses it through the static enabled flag, and after the finger
 * lifts it resumes once more than two seconds have passed.
 */
package unnamed;

import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class AutoScrollRunnable implements Runnable {
	final ProductDetailActivity activity;

	public AutoScrollRunnable(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}
		/** 图片循环 */
	@Override
	public void run() {

			while (!activity.isDestroyed()) {

				if (ProductDetailActivity.isEnabled()) {

					// Wraps the index into range before posting it: with imageCount 3, an index of
					// 3 becomes 0. imageCount must not be zero.
					ProductDetailActivity.setSelectedIndex(activity, (ProductDetailActivity.getSelectedIndex(activity) % activity.imageCount));
					Message msg = Message.obtain(ProductDetailActivity.getUpdateHandler(activity), 0, Integer.valueOf(ProductDetailActivity.getSelectedIndex(activity)));
					ProductDetailActivity.getUpdateHandler(activity).sendMessage(msg);
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
					ProductDetailActivity.setSelectedIndex(activity,ProductDetailActivity.getSelectedIndex(activity) +1);

				} else {

					if (ProductDetailActivity.getLoadingFlag(activity)) {

						// Both times are cut to int, and int subtraction wraps, so the gap between
						// them stays correct. Released at 1000 and now 3500 gives 2500 > 2000, so
						// scrolling resumes.
						ProductDetailActivity.setChoiceCount(activity,(int)System.currentTimeMillis());
						//两次操作间间隔超过2秒
						if (ProductDetailActivity.getChoiceCount(activity) - ProductDetailActivity.getStockCount(activity) > 2000) {
							ProductDetailActivity.setEnabled(true);
						}
					}

				}
			}
		}
}
