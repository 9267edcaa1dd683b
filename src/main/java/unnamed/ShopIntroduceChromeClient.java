/*
 * WebChromeClient for the shop introduction screen whose progress and title overrides only call
 * the base methods, so progress and titles get default handling.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.ShopIntroduceFragment;

public class ShopIntroduceChromeClient extends WebChromeClient {
    final ShopIntroduceFragment fragment;

    public ShopIntroduceChromeClient(ShopIntroduceFragment shopIntroduceFragment) {
        this.fragment = shopIntroduceFragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }
}
