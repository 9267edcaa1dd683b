/*
 * Shows the logistics of the order whose id comes from the "order_id" extra, or -1 when it is
 * absent. onCreate finds the views and posts LogisticsLoadRunnable to run once creation returns;
 * requestLogistics sends the tracking request with this activity as listener. A successful reply
 * fills the shared LogisticsInfo and sends handler message 0. A failed one shows the server's msg.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.LogisticsBackClickListener;
import unnamed.LogisticsInfo;
import unnamed.LogisticsInfoHandler;
import unnamed.LogisticsLoadRunnable;
import unnamed.ResponseListener;

/** 查看物流 */
public class ViewLogisticsActivity extends Activity implements ResponseListener {

	/**
	 * The three views are public, so outside helpers such as LogisticsInfoHandler can fill them.
	 */
	public TextView statusView, waybillView, companyView;
	public LogisticsInfo logistics = new LogisticsInfo(this);
	public int orderId;
	ImageView backButton;
	Handler handler = new LogisticsInfoHandler(this);

	public static void requestLogistics(ViewLogisticsActivity activity, int orderId) {
		new HttpRequestTask(ApiRequest.logisticsTrack(orderId), activity);
	}

	@Override
	public void onResponse(int requestCode, String json) {
		try {
			JSONObject jObject = new JSONObject(json);
			// getString turns a numeric 0 into "0", so both a number and a string errorid count as
			// success.
			if (jObject.getString("errorid").equals("0")) {
				logistics.setOrderNo(AppUtils.getStringOrEmpty(jObject, "order_sn"));
				logistics.setOrderCount(AppUtils.getStringOrEmpty(jObject, "count"));
				logistics.setWaybillNo(AppUtils.getStringOrEmpty(jObject, "wuliu_code"));
				logistics.setCompany(AppUtils.getStringOrEmpty(jObject, "wuliu"));
				handler.sendEmptyMessage(0);
			} else {
				// The toast is shown from onResponse, so it needs to be called on the main thread.
				AppUtils.showToast(this, AppUtils.getStringOrEmpty(jObject, "msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_logistics);
		orderId = getIntent().getIntExtra("order_id", -1);
		backButton = (ImageView) findViewById(R.id.back);
		statusView = (TextView) findViewById(R.id.logistics_order);
		waybillView = (TextView) findViewById(R.id.logistics_waybill);
		companyView = (TextView) findViewById(R.id.logistics_company);
		backButton.setOnClickListener(new LogisticsBackClickListener(this));
		// The Handler binds to the calling thread's Looper, so loading starts after onCreate
		// returns.
		new Handler().post(new LogisticsLoadRunnable(this));
	}
}
