/*
 * Chrome client for the letter detail page; both overrides only call the superclass, so progress
 * and title changes get default WebChromeClient handling and nothing is passed to the page.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlevik.activity.LetterDetailFragment;

/**
 * WebChromeClient侦听器类
 */
public class LetterDetailChromeClient extends WebChromeClient {

    // 所属页面
    final LetterDetailFragment fragment;

    // 构造函数
    public LetterDetailChromeClient(LetterDetailFragment fragment) {
        this.fragment = fragment;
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
