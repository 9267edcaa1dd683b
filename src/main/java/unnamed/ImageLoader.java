/*
 * The context passed in is dropped. Every call goes to the ImageLoader2 singleton, so all
 * instances share one cache and one thread pool.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader the profile and shop screens make with their context; it hands on to the
 * shared ImageLoader2.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void displayImage(String url, ImageView view) {
		ImageLoader2.getInstance().displayImage(url, view);
	}
}
