/*
 * Collects name, phone, email, address and message text and sends them as a LeaveMessageForm.
 * Sending goes through submitRequest, which posts a LeaveMessageRequestRunnable on the main
 * thread. The reply comes back to onResponse, which turns it into a Message for
 * LeaveMessageHandler carrying the server text. onError does nothing, so a failed request produces
 * no message.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LeaveMessageHandler;
import unnamed.LeaveMessageBackListener;
import unnamed.LeaveMessageSubmitListener;
import unnamed.LeaveMessageRequestRunnable;
import unnamed.LeaveMessageForm;
import unnamed.ResponseListener;
import unnamed.AppUtils;

/**
 * Form for leaving a message. The submit listener posts a LeaveMessageForm, and the reply reaches
 * onResponse.
 */
public class LeaveMessageActivity extends Activity implements ResponseListener {

	TextView submitButton;

	ImageView backButton;

	public Context context;

	public EditText nameEdit;
	public EditText phoneEdit;
	public EditText emailEdit;
	public EditText contactEdit;
	public EditText messageEdit;

	public ProgressBar progressBar;

	/**
	 * Built with this activity during field initialisation, before onCreate has bound any views.
	 */
	public LeaveMessageForm request = new LeaveMessageForm(this);

	Handler handler = new LeaveMessageHandler(this);

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.detail_back);
		submitButton = (TextView) findViewById(R.id.user_register_submit);
		progressBar = (ProgressBar) findViewById(R.id.user_login_progress);
		nameEdit = (EditText) findViewById(R.id.leave_message_name_edit);
		phoneEdit = (EditText) findViewById(R.id.leave_message_phone_edit);
		emailEdit = (EditText) findViewById(R.id.leave_message_email_edit);
		contactEdit = (EditText) findViewById(R.id.leave_message_address_edit);
		messageEdit = (EditText) findViewById(R.id.leave_message_content_edit);
		progressBar = (ProgressBar) findViewById(R.id.user_login_progress);
	}

	/**
	 * A new Handler bound to the calling thread's looper runs the runnable in a later loop turn,
	 * after the current click callback returns, rather than immediately.
	 */
	private void postRequest(LeaveMessageForm request) {
		Handler msgHandler = new Handler();
		msgHandler.post(new LeaveMessageRequestRunnable(this, request));
	}

	public static void submitRequest(LeaveMessageActivity activity,
			LeaveMessageForm form) {
		activity.postRequest(form);
	}

	private void setListeners() {
		backButton.setOnClickListener(new LeaveMessageBackListener(this));
		submitButton.setOnClickListener(new LeaveMessageSubmitListener(this));
	}

	@Override
	public void onResponse(int requestCode, String jsonData) {
		try {
			// Only replies tagged 45 are read. errorid 0 gives what 0 and any other value gives
			// what -1; for example errorid 3 with msg "x" sends what -1 with "x" under the key
			// msg. A reply without an integer errorid throws JSONException, which is printed, and
			// no message is sent.
			if (requestCode == 45) {
				JSONObject object = new JSONObject(jsonData);
				int errorId = object.getInt("errorid");
				String msg = AppUtils.getStringOrEmpty(object, "msg");
				Message message = new Message();
				Bundle data = new Bundle();
				data.putString("msg", msg);
				if (errorId == 0) {
					message.what = 0;
				} else {
					message.what = -1;
				}
				message.setData(data);
				handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorMessage) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_message);

		context = this;

		bindViews();
		setListeners();
	}
}
