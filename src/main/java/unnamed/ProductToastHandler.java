/*
 * Shows the obj of any message as a toast on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class ProductToastHandler extends Handler {
	final ProductDetailActivity activity;

	public ProductToastHandler(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		// String.valueOf turns a null obj into "null" and a number such as 2 into "2".
		AppUtils.showToast(activity.context, String.valueOf(msg.obj));
	}
}
