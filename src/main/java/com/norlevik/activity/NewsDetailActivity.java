/*
 * Shows one news item's server page in a WebView. The item id comes from the intent extra nid and
 * is appended as the last query value, so nid 5 ends the query with nid=5. Without a network no
 * page is requested and the content area shows a text message. Settings are applied before
 * loadUrl, and the two client classes receive the WebView callbacks with this activity.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NewsDetailBackListener;
import unnamed.NewsDetailChromeClient;
import unnamed.NewsDetailWebViewClient;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;

public class NewsDetailActivity extends Activity {

	ImageView backButton;

	public LinearLayout contentLayout;

	public WebView webView;

	Context context;

	int newsId;

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.detail_back);
		contentLayout = (LinearLayout) findViewById(R.id.request_done_layout);
		webView = (WebView) findViewById(R.id.content_web_view);
	}

	private void showMessage(String msg) {
		// Clearing first leaves only the message in the content area, replacing the blank layout.
		contentLayout.removeAllViews();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.common_layout_message, null);
		((TextView) layout.findViewById(R.id.message_text)).setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		contentLayout.addView(layout, params);
	}

	private void setListeners() {
		backButton.setOnClickListener(new NewsDetailBackListener(this));
	}

	private void loadWebPage(String url) {
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
 
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		// keep the scroll bars inside the content area.
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// assign two listeners to handle the callbacks.
		webView.setWebViewClient(new NewsDetailWebViewClient(this));
		webView.setWebChromeClient(new NewsDetailChromeClient(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);

		context = this;
		bindViews();
		setListeners();

		// Read after bindViews and setListeners but before the address is built. An absent extra
		// gives -1, which is sent to the server unchanged.
		newsId = getIntent().getIntExtra("nid", -1);

		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, contentLayout);
			loadWebPage("http://www.portal.example/cxpt/ind_1000/index.php?type=newdetails&nid=" + newsId);
		} else {
			showMessage("网络连接故障");
		}
	}
}
