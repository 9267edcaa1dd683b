/*
 * Lists letters fetched from the server. onCreate binds the views; with a network it shows a blank
 * layout and posts a LetterLoadRunnable, and without one it sends message 2 to LetterHandler. A
 * reply tagged 42 is parsed into the shared AppUtils.photoItems list. Every outcome is reported to
 * LetterHandler as a Message code, with the server text or the error text in its bundle.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LetterHandler;
import unnamed.LetterItemClickListener;
import unnamed.LetterBackListener;
import unnamed.LetterLoadRunnable;
import unnamed.LetterItem;
import unnamed.ResponseListener;
import unnamed.AppUtils;

public class LetterActivity extends Activity implements ResponseListener {

	Handler handler = new LetterHandler(this);

	ImageView backButton;

	public LinearLayout contentLayout;

	public ListView listView;

	public Context context;

	public AdapterView.OnItemClickListener itemClickListener = new LetterItemClickListener(
			this);

	private void bindViews() {
		contentLayout = (LinearLayout) findViewById(R.id.request_done_layout);
		listView = (ListView) findViewById(R.id.photo_list);
		backButton = (ImageView) findViewById(R.id.detail_back);
	}

	/**
	 * Public static wrapper around the private displayMessage, which empties the content area and
	 * shows one message layout filling it.
	 */
	public static void showMessage(LetterActivity activity, String message) {
		activity.displayMessage(message);
	}

	private void setListeners() {
		backButton.setOnClickListener(new LetterBackListener(this));
	}

	private void displayMessage(String msg) {
		contentLayout.removeAllViews();
		View layout = LayoutInflater.from(context).inflate(
				R.layout.common_layout_message, null);
		((TextView) layout.findViewById(R.id.message_text)).setText(msg);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		contentLayout.addView(layout, params);
	}

	private void loadLetters() {
		Handler msgHandler = new Handler();
		msgHandler.post(new LetterLoadRunnable(this));
	}

	private void parseLetters(String jsonData) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			// errorid is compared as a string, so only the exact text "0" counts as success. msg
			// must be present, or JSONException ends parsing before any message is sent.
			String errorStringId = jsonObject.getString("errorid");
			String msg = jsonObject.getString("msg");

			Message message = new Message();
			Bundle data = new Bundle();
			data.putString("msg", msg);
			message.setData(data);
			if (errorStringId.equals("0")) {
				// The shared list is cleared before parsing. If a later entry throws, the list
				// keeps only the entries read so far and no message is sent.
				AppUtils.photoItems.clear();
				JSONArray array = jsonObject.getJSONArray("list");
				int count = array.length();
				for (int i = 0; i < count; i++) {
					JSONObject object = array.getJSONObject(i);
					int id = object.getInt("id");
					String title = AppUtils.getStringOrEmpty(object, "title");
					String addTime = AppUtils.getStringOrEmpty(object,
							"add_time");
					String name = AppUtils.getStringOrEmpty(object, "content");
					AppUtils.photoItems.add(new LetterItem(id, title, name,
							addTime));
				}
				// An empty list sends what 1 rather than 0. For example
				// {"errorid":"0","msg":"m","list":[]} leaves photoItems empty and sends what 1
				// with msg "m"; a non-zero errorid sends -1.
				if (count == 0) {
					message.what = 1;
					handler.sendMessage(message);
				} else {
					message.what = 0;
					handler.sendMessage(message);
				}
			} else {
				message.what = -1;
				handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(int requestCode, String jsonData) {
		if (requestCode == 42) {
			parseLetters(jsonData);
		}
	}

	@Override
	public void onError(String errorMessage) {
		// Failures reach the handler as what -2, with the text under the key error rather than
		// msg.
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("error", errorMessage);
		message.what = -2;
		message.setData(data);
		handler.sendMessage(message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);

		context = this;

		bindViews();
		setListeners();

		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, contentLayout);
			loadLetters();
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == 4) {
			// Closes the screen with a slide-out animation, back on the member tab as the back
			// button does; the event is still passed on to super afterwards.
			AppUtils.cityId = 4;
			finish();
			overridePendingTransition(R.anim.slide_not_change,
					R.anim.slide_out_left);
		}
		return super.onKeyDown(keyCode, event);
	}
}
