/*
 * Startup screen that records the display size in ViewConstants and posts InitDataRunnable, which
 * runs on the main thread once onCreate returns. It also schedules InitMainRunnable 500 ms later
 * on the handler field. Pressing back before then clears that handler's queue and exits the app.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.norlevik.application.MyApplication;

import unnamed.InitMainRunnable;
import unnamed.InitDataRunnable;
import unnamed.AppUtils;
import unnamed.ViewConstants;

public class InitActivity extends Activity {

	Handler handler = new Handler();

	private void saveScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Pixel width is stored in selectedIndex and pixel height in pageIndex.
		ViewConstants.selectedIndex = metrics.widthPixels;
		ViewConstants.pageIndex = metrics.heightPixels;
	}

	private void postStartup() {
		Handler msgHandler = new Handler();
		msgHandler.post(new InitDataRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			break;
		// A result for request 1 closes this screen and then resets AppUtils.cityId to 0; request
		// 0 and any other code do nothing beyond super.
		case 1:
			finish();
			AppUtils.cityId = 0;
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		MyApplication.getInstance().addActivity(this);
		saveScreenSize();
		postStartup();
		handler.postDelayed(new InitMainRunnable(this), 500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the back key. Only callbacks posted on the handler field, here the delayed
		// InitMainRunnable, are removed, and the event still reaches super.
		if (keyCode == 4) {
			handler.removeCallbacksAndMessages(null);
			MyApplication.getInstance().exitApp();
		}
		return super.onKeyDown(keyCode, event);
	}
}
