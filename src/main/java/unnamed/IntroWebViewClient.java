/*
 * Keeps links inside the introduction WebView and swaps the finished page into the activity's
 * content area.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.PlatformIntroduceActivity;

public class IntroWebViewClient extends WebViewClient {
	final PlatformIntroduceActivity activity;

	public IntroWebViewClient( PlatformIntroduceActivity platformIntroduceActivity) {

		this.activity=platformIntroduceActivity;
	}

	 @Override 
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		// Loading the URL in this view keeps navigation inside the app instead of handing it to an
		// external browser.
		view.loadUrl(url);
	 return super.shouldOverrideUrlLoading(view, url);
	 }
	
	@Override
	public void onPageFinished(WebView view, String url) {

		// Clearing first matters because onPageFinished can run more than once, and addView
		// rejects a child that still has a parent.
		activity.contentLayout.removeAllViews();
		activity.contentLayout.addView(activity.webView);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
