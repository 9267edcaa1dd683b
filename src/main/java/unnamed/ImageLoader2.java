/*
 * A single shared instance keeps a three-thread pool, a small bitmap cache and a map from each
 * view to the URL it waits for. display checks that map and the cache on the calling thread, then
 * fetches in the pool. The result is applied back on the main thread.
 */
package unnamed;

import com.norlevik.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads image URLs into ImageViews off the main thread, through the mall.server setting. The
 * placeholder shows while an image loads and stays when it fails. A view recycled for another
 * URL before its image arrives is left alone.
 */
public class ImageLoader2 {

	private static ImageLoader2 instance;

	private final SettingsStore defaults = new SettingsStore(R.drawable.loading);

	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * LruCache counts entries by default, so this keeps at most 32 bitmaps whatever their size.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	/** The URL each view waits for; touched on the main thread only. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public static synchronized ImageLoader2 getInstance() {
		if (instance == null) {
			instance = new ImageLoader2();
		}
		return instance;
	}

	public void display(String url, ImageView view) {
		display(url, view, defaults);
	}

	public void displayImage(String url, ImageView view) {
		display(url, view, defaults);
	}

	public void load(String url, ImageView view) {
		display(url, view, defaults);
	}

	public void display(final String url, final ImageView view, SettingsStore options) {
		// A repeat call for the URL a view already waits for does nothing, so a quick rebind does
		// not queue a second fetch.
		if (url != null && url.equals(pending.get(view))) {
			return;
		}
		Bitmap bitmap = url == null ? null : cache.get(url);
		if (bitmap != null) {
			// Dropping the view's pending entry stops an older fetch for that view from
			// overwriting this cached image when it arrives.
			pending.remove(view);
			view.setImageBitmap(bitmap);
			return;
		}
		view.setImageResource((options != null ? options : defaults).placeholder);
		// A null or empty URL leaves the placeholder showing and cancels any pending load for the
		// view.
		if (url == null || url.equals("")) {
			pending.remove(view);
			return;
		}
		pending.put(view, url);
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap fetched = fetch(url);
				if (fetched == null) {
					return;
				}
				handler.post(new Runnable() {
					public void run() {
						// The cache is filled even when the view has moved on, so the next request
						// for this URL finds it.
						cache.put(url, fetched);
						if (url.equals(pending.get(view))) {
							pending.remove(view);
							view.setImageBitmap(fetched);
						}
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(HttpRequestTask.serverUrl(url)).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				connection.disconnect();
				return null;
			}
			byte[] bytes = HttpRequestTask.read(connection.getInputStream());
			connection.disconnect();
			// decodeByteArray returns null for bytes it cannot decode, which the caller treats as
			// a failed fetch.
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}
}
