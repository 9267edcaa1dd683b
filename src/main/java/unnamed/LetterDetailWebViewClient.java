/*
 * Web view client for the letter detail page: links open in the same WebView, and a finished page
 * places the WebView into the content area.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlevik.activity.LetterDetailFragment;

/**
 * 信件详情页面WebViewClient
 */
public class LetterDetailWebViewClient extends WebViewClient {

    // 所属页面
    final LetterDetailFragment fragment;

    // 构造函数
    public LetterDetailWebViewClient(LetterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Called for each finished page, so this may repeat; clearing first stops a second addView of
     * the attached WebView from throwing.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // 移除子节点
        fragment.contentLayout.removeAllViews();
        // 插入内容布局
        fragment.contentLayout.addView(fragment.webView);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
