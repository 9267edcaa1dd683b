/*
 * Chrome client attached to the platform introduction WebView. Its progress and title callbacks
 * only call WebChromeClient, so progress and page titles get default handling and nothing on the
 * activity changes.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.PlatformIntroduceActivity;

public class IntroChromeClient extends WebChromeClient {

	final PlatformIntroduceActivity activity;
	public IntroChromeClient(PlatformIntroduceActivity platformIntroduceActivity) {
		this.activity=platformIntroduceActivity;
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
