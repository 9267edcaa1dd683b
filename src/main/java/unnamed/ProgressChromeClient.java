/*
 * WebChromeClient that WebResultFragment.loadPage attaches; both overrides only call the
 * superclass, so progress and title changes get the default handling.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final WebResultFragment owner;
	
	ProgressChromeClient(WebResultFragment owner) {
		this.owner = owner;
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
