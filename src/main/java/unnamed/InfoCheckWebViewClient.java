/*
 * Web view client for the info-check page: links open in the same WebView, and a finished page
 * puts the WebView into the activity's content area.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.InfoCheckActivity;

/**
 * InfoCheck页面WebViewClient
 */
public class InfoCheckWebViewClient extends WebViewClient {

    // 所属界面
    final InfoCheckActivity activity;

    // 构造函数
    public InfoCheckWebViewClient(InfoCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Fires for each finished page; clearing first stops a repeat addView of the already attached
     * WebView from throwing.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // 移除子节点
        activity.contentLayout.removeAllViews();
        // 插入内容布局
        activity.contentLayout.addView(activity.webView);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
