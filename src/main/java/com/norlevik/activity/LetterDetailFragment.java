/*
 * An Activity that shows one letter's server page in a WebView. The letter id comes from the
 * intent extra id and is appended as the last query value of the page address, so extra 12 ends
 * the query with id=12. Without a network the content area shows a text message instead and no
 * page is requested. The two client classes receive the WebView callbacks with this activity.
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

import unnamed.LetterDetailBackListener;
import unnamed.LetterDetailChromeClient;
import unnamed.LetterDetailWebViewClient;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;

public class LetterDetailFragment extends Activity {

	ImageView backButton;

	public LinearLayout contentLayout;

	public WebView webView;

	Context context;

	int letterId;

	private void bindViews() {
		contentLayout = (LinearLayout) findViewById(R.id.request_done_layout);
		webView = (WebView) findViewById(R.id.content_web_view);
		backButton = (ImageView) findViewById(R.id.detail_back);
	}

	private void loadWebPage(String url) {
		// All settings are applied before loadUrl, so the first request already uses them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		// keep the scroll bars inside the content area.
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// assign two listeners to handle the callbacks.
		webView.setWebViewClient(new LetterDetailWebViewClient(this));
		webView.setWebChromeClient(new LetterDetailChromeClient(this));
	}

	private void setListeners() {
		backButton.setOnClickListener(new LetterDetailBackListener(this));
	}

	private void showMessage(String msg) {
		// Removing the blank layout or earlier views first keeps only the message in the content
		// area.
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
		setContentView(R.layout.activity_web_page);

		context = this;
		// -1 is used when the intent carries no id, and it is sent to the server unchanged.
		letterId = getIntent().getIntExtra("id", -1);

		bindViews();
		setListeners();

		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, contentLayout);
			loadWebPage("http://www.portal.example/cxpt/ind_1000/index.php?type=xin&id=" + letterId);
		} else {
			showMessage("网络连接故障");
		}
	}
}
