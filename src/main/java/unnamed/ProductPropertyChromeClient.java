/*
 * Chrome client for the product property web view; both the progress and title callbacks go
 * straight to WebChromeClient's default behaviour, so nothing in the activity changes.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyChromeClient extends WebChromeClient{
	
	final ProductPropertyActivity activity;
	public ProductPropertyChromeClient(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
