/*
 * Web view client for the news detail page: links open in the same WebView, and once a page
 * finishes the WebView is put into the activity's content area.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.NewsDetailActivity;

/**
 * 新闻详情页面WebViewClient
 */
public class NewsDetailWebViewClient extends WebViewClient {

    // 所属界面
    final NewsDetailActivity activity;

    // 构造函数
    public NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Runs for each finished page; clearing first keeps a repeat addView of the attached WebView
     * from throwing.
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
