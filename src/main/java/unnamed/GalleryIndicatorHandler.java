/*
 * Main-thread handler that redraws the gallery dots. The dot at the index carried in the message
 * is switched on, all others are switched off, and that index becomes the selected index.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class GalleryIndicatorHandler extends Handler {
	final ProductDetailActivity activity;

	public GalleryIndicatorHandler(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.dotViews != null) {
			
			for (int i = 0, size = activity.dotViews.length; i < size; i++) {
				
				// msg.obj must be an Integer. An index outside dotViews matches no dot, so every
				// dot turns off and the selected index stays unchanged.
				if (i == ((Integer) msg.obj).intValue()) {
					
					activity.dotViews[((Integer) msg.obj).intValue()].setImageResource(R.drawable.dot_on);
					ProductDetailActivity.setSelectedIndex(activity, ((Integer)msg.obj).intValue());
					
				} else {
					activity.dotViews[i].setImageResource(R.drawable.dot_off);
				}
			}
		}
	}
}
