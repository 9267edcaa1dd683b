/*
 * Shows an introduction page in a WebView. onCreate binds views and the back listener. When a
 * network is available, it shows a blank placeholder in contentLayout and loads a fixed page
 * through HttpRequestTask.serverUrl; otherwise it shows a text notice. Page events go to
 * IntroWebViewClient and IntroChromeClient, both built with this activity.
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

import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.IntroChromeClient;
import unnamed.IntroCloseClickListener;
import unnamed.IntroWebViewClient;

public class PlatformIntroduceActivity extends Activity {

	Context context;
	ImageView backView;
	public WebView webView;
	public LinearLayout contentLayout;
	
	private void initViews() {
		backView = (ImageView)this.findViewById(R.id.backView);
		webView = (WebView)this.findViewById(R.id.webView);
		// The view with id contentScroll is bound here as a LinearLayout.
		contentLayout = (LinearLayout)this.findViewById(R.id.contentScroll);
	}
	
	private void showMessage(String message) {
		// Relies on context being set in onCreate; the layout is emptied so the notice replaces
		// whatever was shown.
		contentLayout.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.info_area,null);
		TextView infoView = (TextView)view.findViewById(R.id.infoView);
		infoView.setText(message);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		contentLayout.addView(view, params);
	}
	
	private void bindListeners() {
		backView.setOnClickListener(new IntroCloseClickListener(this));
	}
	
	
	/**
	 * Suppresses the lint warnings for enabling JavaScript and for newer APIs.
	 */
	@SuppressWarnings({ "NewApi", "SetJavaScriptEnabled" })
	private void loadPage(String url) {
		// Enables JavaScript, DOM storage and windows opened by script; LOAD_DEFAULT serves cached
		// content unless it has expired, and otherwise fetches from the network.
		webView.getSettings().setJavaScriptEnabled(true);   
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The page address passes through HttpRequestTask.serverUrl before loading, and both
		// clients are attached after loadUrl is called.
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new IntroWebViewClient(this));
		webView.setWebChromeClient(new IntroChromeClient(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_platform_introduce);
		context = this;
		initViews();
		bindListeners();
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, contentLayout);
			loadPage("http://www.portal.example/intro/index.php?type=hangye&cli_id=1267");
		} else {
			showMessage("网络连接故障");
		}
	}
}
