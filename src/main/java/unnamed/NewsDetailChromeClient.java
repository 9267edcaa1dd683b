/*
 * Chrome client for the news detail page; its two overrides only call the superclass, so progress
 * and title events get default WebChromeClient handling and reach nothing else.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.NewsDetailActivity;

/**
 * WebChromeClient侦听器类
 */
public class NewsDetailChromeClient extends WebChromeClient {

    // 所属界面
    final NewsDetailActivity activity;

    // 构造函数
    public NewsDetailChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView wv, int progress) {
        super.onProgressChanged(wv, progress);
    }

    @Override
    public void onReceivedTitle(WebView wv, String title) {
        super.onReceivedTitle(wv, title);
    }

}
