/*
 * Web client for the shop introduction page that swaps messageLayout's content for the screen's
 * web view once a page finishes loading, and loads clicked links in the same view.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.ShopIntroduceFragment;

public class ShopIntroduceWebViewClient extends WebViewClient {
    final ShopIntroduceFragment fragment;

    public ShopIntroduceWebViewClient(ShopIntroduceFragment shopIntroduceFragment) {
        this.fragment = shopIntroduceFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Clearing first leaves the web view as the layout's only child after each finished page.
        this.fragment.messageLayout.removeAllViews();
        this.fragment.messageLayout.addView(this.fragment.webView);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
