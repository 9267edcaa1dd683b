/*
 * Resets the password of the user named by the "user_id" extra. The back and submit views share
 * one click handler and are told apart by their integer view tags. Submit checks the two typed
 * passwords, shows the progress bar and sends the reset request with this activity as listener.
 * The reply arrives in onResponse, which hides the progress bar and shows the server's msg; on
 * errorid 0 it finishes, and reopens the login screen first when AppUtils.locationInfo is null.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ResponseListener;

/**
 * Sets a new password for the user named by the "user_id" extra: the logged-in user (member
 * menu) or the user found by phone (FindPwdActivity). The reply to forget_pwd (31) is shown as a
 * toast; after a recovery the login screen comes back.
 */
public class AccountManagerActivity extends Activity implements View.OnClickListener, ResponseListener {

	ImageView backButton;
	TextView userText;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	TextView submitButton;
	ProgressBar progressBar;

	/**
	 * An empty string means no user: onCreate replaces it only with a non-null extra, and submit
	 * refuses to send while it stays empty.
	 */
	String userId = "";

	public Context context;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		userText = (TextView) findViewById(R.id.account_user_text);
		newPasswordEdit = (EditText) findViewById(R.id.account_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.account_confirm_password);
		submitButton = (TextView) findViewById(R.id.account_submit);
		progressBar = (ProgressBar) findViewById(R.id.account_progress);

		// userId is set in onCreate before initViews runs, so the label already shows the id.
		userText.setText("会员ID：" + userId);
		// Tags 1 and 2 are the keys onClick switches on, so every view given this listener needs
		// an Integer tag.
		backButton.setTag(1);
		backButton.setOnClickListener(this);
		submitButton.setTag(2);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manager);
		context = this;
		if (getIntent().getStringExtra("user_id") != null)
			userId = getIntent().getStringExtra("user_id");
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch ((Integer) v.getTag()) {
		case 1:
			// Sets the same AppUtils.cityId value that AddressManagerActivity sets when it pauses.
			AppUtils.cityId = 4;
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;

		case 2:
			// Both fields are trimmed, so a password of only spaces counts as empty, and spaces
			// around the new password are not sent.
			String password = newPasswordEdit.getText().toString().trim();
			String confirm = confirmPasswordEdit.getText().toString().trim();
			// The checks run in this order and only the first failure is shown; for example, an
			// empty password with a non-empty confirmation shows only the empty-password toast.
			if (userId.equals("")) {
				AppUtils.showToast(context, "用户信息不存在");
			} else if (password.equals("")) {
				AppUtils.showToast(context, "新密码不能为空！");
			} else if (!password.equals(confirm)) {
				AppUtils.showToast(context, "两次输入的密码不一致");
			} else if (!AppUtils.isNetworkAvailable(context)) {
				AppUtils.showToast(context, "网络连接故障！");
			} else {
				// The bar stays visible until onResponse (code 31) or onError hides it.
				progressBar.setVisibility(View.VISIBLE);
				new HttpRequestTask(ApiRequest.resetPassword(userId, password), this);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResponse(int requestCode, String json) {
		// A reply with any other code is ignored and leaves the progress bar as it is.
		if (requestCode != 31)
			return;
		progressBar.setVisibility(View.INVISIBLE);
		try {
			JSONObject object = new JSONObject(json);
			// msg is shown on success and on failure alike; a missing "msg" or "errorid" throws
			// JSONException, which is only printed, so the screen stays open.
			AppUtils.showToast(context, object.getString("msg"));
			if (object.getInt("errorid") == 0) {
				// Recovered while logged out: go back to the login screen.
				if (AppUtils.locationInfo == null) {
					Intent intent = new Intent(context, LoginActivity.class);
					// CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and
					// finishes the activities above it, instead of stacking a new login screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				AppUtils.cityId = 4;
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String error) {
		// After an error the bar hides and the form stays filled in, so the user can submit again.
		progressBar.setVisibility(View.INVISIBLE);
		AppUtils.showToast(context, error);
	}
}
