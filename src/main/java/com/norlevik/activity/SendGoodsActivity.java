/*
 * Lets the user confirm shipment of an order. It reads the order id and a serialized ItemEntry
 * from the intent, and postSubmit lets other classes start the request. The reply comes back
 * through onResponse, which turns the JSON into a Message for SendGoodsHandler with code 0 or -1
 * and the server text under "msg". A request failure in onError instead hides the progress bar and
 * shows the error text as a toast.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ItemEntry;
import unnamed.ResponseListener;
import unnamed.SendGoodsBackListener;
import unnamed.SendGoodsHandler;
import unnamed.SendGoodsRequestTask;
import unnamed.SendGoodsSubmitListener;

public class SendGoodsActivity extends Activity implements ResponseListener{

	ImageView backButton;
	public EditText remarkInput;
	TextView submitButton;
	public ProgressBar progressBar;
	public int orderId;
	public ItemEntry logisticsInfo;
	public Context context;
	//对网络请求的结果进行处理
	Handler resultHandler = new SendGoodsHandler(this);

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		remarkInput = (EditText) findViewById(R.id.remark_edt);
		submitButton = (TextView) findViewById(R.id.ok_code_btn);
		progressBar = (ProgressBar) findViewById(R.id.bottom_progress);
	}

	private void postSubmit(int orderId, String num, String wuliuId, String wuliuName) {
		// The task is queued on the looper of the calling thread and runs after the current
		// message finishes.
		new Handler().post(new SendGoodsRequestTask(this, orderId, num, wuliuId, wuliuName));
	}

	public static void postSubmit(SendGoodsActivity activity, int orderId, String num,
			String wuliuId, String wuliuName) {
		activity.postSubmit(orderId, num, wuliuId, wuliuName);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new SendGoodsBackListener(this));
		submitButton.setOnClickListener(new SendGoodsSubmitListener(this));
	}

	@Override
	public void onError(String arg0) {
		progressBar.setVisibility(View.INVISIBLE);
		AppUtils.showToast(context, arg0);
	}
	//解析请求返回的结果
	@Override
	public void onResponse(int tag, String josn) {
		// The tag is ignored, so every reply is read as a shipping result.
		try {
			JSONObject json = new JSONObject(josn);
			String errorid = json.getString("errorid");
			// msg is optional and becomes empty when absent, but a missing errorid throws, and
			// then no message reaches the handler.
			String msg = AppUtils.getStringOrEmpty(json, "msg");
			Message handlerMsg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			if (errorid.equals("0")) { //发货成功
				handlerMsg.what = 0;
			} else { //发货失败
				handlerMsg.what = -1;
			}
			handlerMsg.setData(bundle);
			resultHandler.sendMessage(handlerMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_goods);
		context = this;
		logisticsInfo = (ItemEntry) getIntent().getSerializableExtra("wuliu");
		// Set to -1 when the launching intent has no "order_id" extra.
		orderId = getIntent().getIntExtra("order_id", -1);
		initViews();
		bindListeners();
	}

}
