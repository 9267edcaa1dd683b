/*
 * An Activity that shows a shop's introduction page in a WebView. onCreate reads the "sid" extra.
 * If the network is up, it shows a blank placeholder in messageLayout and loads a page URL built
 * with that ID; otherwise it fills messageLayout with an error view.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ShopIntroduceBackListener;
import unnamed.ShopIntroduceChromeClient;
import unnamed.ShopIntroduceWebViewClient;

public class ShopIntroduceFragment extends Activity
{

	public WebView webView;
	ImageView backButton;
	/** 当页面为空或者加载失败时，显示提示语 */
	public LinearLayout messageLayout;
	/** 上下文 */
	Context context;
	/** 店铺ID */
	int shopId;

	/** 各个控件 */
	private void initViews()
	{
		webView = (WebView) findViewById(R.id.shop_item_details_webview);
		backButton = (ImageView) findViewById(R.id.iv_productdetail_back);
		messageLayout = (LinearLayout) findViewById(R.id.ll_msg);

	}

	private void loadPage(String url)
	{
		// JavaScript, DOM storage and script-opened windows are enabled before loading, so the
		// page's scripts work from the first load. LOAD_DEFAULT uses the cache by normal HTTP
		// rules.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		/** 加载webview并展示 */
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		/** 这里可以拦截webview的网页内容中的link */
		webView.setWebViewClient(new ShopIntroduceWebViewClient(this));
		// The web clients are attached after loadUrl, so page events are routed to these listener
		// classes.
		webView.setWebChromeClient(new ShopIntroduceChromeClient(this));

	}

	private void setListeners()
	{
		backButton.setOnClickListener(new ShopIntroduceBackListener(this));
	}

	/** 当页面数据为空或者加载错误时展示的提示页面 */
	private void showError(String text)
	{
		// Clears any placeholder or earlier error first, so only one message view is shown.
		messageLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_error, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_error_text);
		textView.setText(text);
		LinearLayout.LayoutParams lp = AppUtils.createMatchParentParams();
		messageLayout.addView(view, lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_item_details);
		MyApplication.getInstance().addActivity(this);
		// Set before anything else in onCreate, because showError and showBlankLayout inflate
		// views with it.
		context = this;
		/** 获取传递过来的值 */
		Intent intent = getIntent();
		// A missing "sid" gives 0, which is appended to the page URL unchanged.
		shopId = intent.getIntExtra("sid", 0);
		initViews();
		setListeners();
		if (AppUtils.isNetworkAvailable(context))
		{
			/** 如果网络可用，显示占位界面 */
			AppUtils.showBlankLayout(context, messageLayout);
			loadPage("http://www.shop.example/platform/ind_1000/index.php?type=shopdetails&sid="
					+ shopId);
		} else
		{
			showError("网络连接故障");
		}
	}
}
