/*
 * Web view client that reveals the product property content once a page has loaded.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyWebViewClient extends WebViewClient{
	
	final ProductPropertyActivity activity;
	public ProductPropertyWebViewClient(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// Clears errorLayout, puts the web view back inside it, then shows contentLayout; this
		// runs on every finished load, reloads included.
		activity.errorLayout.removeAllViews();
		activity.errorLayout.addView(activity.webView);
		activity.contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads the tapped URL in this same view instead of handing it to another app.
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	

}
