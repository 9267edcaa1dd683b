/*
 * Shows a server web page inside a WebView, or a text message in its place when there is no
 * network. onCreate binds the back button, content area and WebView, then checks connectivity.
 * With a connection it puts a blank layout into the content area and starts loading a fixed query
 * address, which is passed through HttpRequestTask.serverUrl. Without one it replaces the content
 * area with a message. The two client objects set on the WebView receive its callbacks with this
 * activity.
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

import unnamed.InfoCheckBackListener;
import unnamed.InfoCheckChromeClient;
import unnamed.InfoCheckWebViewClient;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;

public class InfoCheckActivity extends Activity {

	ImageView backButton;

	public LinearLayout contentLayout;

	public WebView webView;

	Context context;

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.detail_back);
		contentLayout = (LinearLayout) findViewById(R.id.request_done_layout);
		webView = (WebView) findViewById(R.id.content_web_view);
	}

	private void loadWebPage(String url) {
		// JavaScript, DOM storage and the default cache mode are set before loadUrl, so the first
		// load already runs with them; scripts may also open windows without a user gesture.
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
 
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		// keep the scroll bars inside the content area.
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// assign two listeners to handle the callbacks.
		webView.setWebViewClient(new InfoCheckWebViewClient(this));
		webView.setWebChromeClient(new InfoCheckChromeClient(this));
	}

	private void setListeners() {
		backButton.setOnClickListener(new InfoCheckBackListener(this));
	}

	private void showMessage(String msg) {
		// Clearing first makes the message replace whatever the content area holds, such as the
		// blank layout, rather than sit beside it.
		contentLayout.removeAllViews();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.common_layout_message, null);
		((TextView) layout.findViewById(R.id.message_text)).setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		contentLayout.addView(layout, params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_check);

		context = this;

		bindViews();
		setListeners();

		if (AppUtils.isNetworkAvailable(context)) {			
			AppUtils.showBlankLayout(context, contentLayout);
			loadWebPage("http://www.portal.example/cxpt/ind_1000/index.php?type=hangye&cli_id=1267");
		} else {
			showMessage("网络连接故障");
		}
	}
}
