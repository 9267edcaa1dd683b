/*
 * Login screen in which login, a static entry point, builds an ApiRequest.login request and hands
 * it to a new HttpRequestTask with this activity as listener. A reply tagged 21 is parsed. On
 * success the user's fields are stored in AppUtils.locationInfo and LoginHandler gets what 21; on
 * failure it gets what -21, each with the server text in Message.obj. Transport errors arrive at
 * onError and are sent as what -3, with the text in the bundle under error.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginHandler;
import unnamed.LoginBackListener;
import unnamed.LoginSubmitListener;
import unnamed.LoginFindPwdListener;
import unnamed.LoginRegisterListener;
import unnamed.PlatformRecord;
import unnamed.ResponseListener;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ApiRequest;

public class LoginActivity extends Activity implements ResponseListener {

	public EditText usernameEdit;
	public EditText passwordEdit;

	TextView loginButton;
	TextView forgotPasswordText;
	TextView quickRegisterText;
	public Context context;
	public ProgressBar progressBar;

	ImageView backButton;

	Handler handler = new LoginHandler(this);

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.detail_back);
		usernameEdit = (EditText) findViewById(R.id.user_login_username_edit);
		passwordEdit = (EditText) findViewById(R.id.user_login_password_edit);
		forgotPasswordText = (TextView) findViewById(R.id.user_login_find_password);
		// Html.fromHtml renders the u tags, so both link texts appear underlined.
		forgotPasswordText.setText(Html.fromHtml("<u>找回密码</u>"));
		quickRegisterText = (TextView) findViewById(R.id.user_login_quick_register);
		quickRegisterText.setText(Html.fromHtml("<u>手机快速注册</u>"));
		loginButton = (TextView) findViewById(R.id.user_login_submit);
		progressBar = (ProgressBar) findViewById(R.id.user_login_progress);
	}

	public static void login(LoginActivity activity, String u, String p) {
		activity.requestLogin(u, p);
	}

	private void requestLogin(String u, String p) {
		ApiRequest request = ApiRequest.login(u, p);
		new HttpRequestTask(request, this);
	}

	private void setListeners() {
		backButton.setOnClickListener(new LoginBackListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		forgotPasswordText.setOnClickListener(new LoginFindPwdListener(this));
		quickRegisterText.setOnClickListener(new LoginRegisterListener(this));
	}

	private void parseLoginResult(String jsonData) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			String errorStringId = jsonObject.getString("errorid");
			String msg = jsonObject.getString("msg");
			// Only the exact string "0" counts as success. For example errorid "0", msg "ok" and
			// user_id "7" store a record built from 7 and the other fields, and send what 21 with
			// obj "ok".
			if (errorStringId.equals("0")) {
				String userId = jsonObject.getString("user_id");
				String userName = jsonObject.getString("username");
				String companyName = jsonObject.getString("logo");
				String city = jsonObject.getString("end_time");
				// user_id must be a decimal integer; otherwise Integer.parseInt throws
				// NumberFormatException, which the JSONException catch does not handle. The logo
				// and end_time values become the record's third and fourth constructor arguments.
				AppUtils.locationInfo = new PlatformRecord(Integer
						.parseInt(userId), userName, companyName, city);
				Message message = new Message();
				message.obj = msg;
				message.what = 21;
				handler.sendMessage(message);
			} else {
				Message message = new Message();
				message.obj = msg;
				message.what = -21;
				handler.sendMessage(message);
			}
		} catch (JSONException e) {
			// A missing key or malformed reply is only printed, and no message reaches the
			// handler.
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(int requestCode, String jsonData) {
		if (requestCode == 21) {
			parseLoginResult(jsonData);
		}
	}

	@Override
	public void onError(String errorMessage) {
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("error", errorMessage);
		message.what = -3;
		message.setData(data);
		handler.sendMessage(message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		context = this;

		bindViews();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Index 4 is the fifth tab MainActivity adds, member, which its onStart selects.
			AppUtils.cityId = 4;
			finish();
			overridePendingTransition(R.anim.slide_not_change,
					R.anim.slide_out_left);
		}
		return super.onKeyDown(keyCode, event);
	}
}
