/*
 * WebView callbacks for WebResultFragment: once a page finishes loading, the fragment's content
 * layout is cleared and the web view is added back, replacing the blank placeholder. Links are
 * loaded in the same web view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {
	final WebResultFragment owner;
	
	PageLoadClient(WebResultFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		owner.contentLayout.removeAllViews();
		owner.contentLayout.addView(owner.webView);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
}
