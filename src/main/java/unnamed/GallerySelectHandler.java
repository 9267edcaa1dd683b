/*
 * Moves the gallery to the position carried as an Integer in the message's obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ProductDetailActivity;

public class GallerySelectHandler extends Handler {
	final ProductDetailActivity activity;

	public GallerySelectHandler(ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Unboxing throws if obj is null or not an Integer.
		int index = (Integer) msg.obj;
		activity.gallery.setSelection(index);
	}
}
