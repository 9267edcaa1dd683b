/*
 * Recovers a forgotten password through phone verification. A valid phone number triggers a code
 * request, the server's reply stores the expected code and user id, and submitting compares the
 * typed code against it before opening AccountManagerActivity. The back, get-code and submit views
 * share one click handler that switches on the integer tag set in initViews. The code request runs
 * as a VerifyCodeTask, its reply enters through onResponse, and parseUser reports the outcome to
 * FindPwdHandler with message code 0 or 3.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlevik.view.TimeButton;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.FindPwdHandler;
import unnamed.ResponseListener;
import unnamed.VerifyCodeTask;

public class FindPwdActivity extends Activity implements View.OnClickListener, ResponseListener {

    ImageView backButton;
    TimeButton codeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView submitButton;
    
    /**
     * Public so VerifyCodeTask can read the number captured on the last get-code click.
     */
    public String phone = "";
    String userId = "";
    String inputCode = "";
    /**
     * Expected verification code from the server. It stays empty until parseUser succeeds, so
     * submit fails until then.
     */
    String snCode = "";
    
    /**
     * Reset to true at the start of each click. Every check then runs, so several toasts can
     * appear for one tap.
     */
    boolean valid = true;
    
    public Context context;
    
    private Handler handler = new FindPwdHandler(this);
    
    private void initViews(){
    	backButton = (ImageView)findViewById(R.id.back_button);
    	phoneEdit = (EditText)findViewById(R.id.register_phone_edit);
    	codeEdit = (EditText)findViewById(R.id.register_code_edit);
    	submitButton = (TextView)findViewById(R.id.register_button);
    	codeButton = (TimeButton)findViewById(R.id.get_code_button);
    	
    	// Tags 1, 2 and 3 select the branch in onClick. Any view routed there must carry an
    	// Integer tag.
    	backButton.setTag(1);
    	backButton.setOnClickListener(this);
    	codeButton.setTag(2);
    	// The setters chain. 60000L milliseconds gives a 60-second countdown before the button can
    	// request again.
    	codeButton.setCountdownText("秒后重新获取").setIdleText("点击获取验证码").setDuration(60000L);
    	codeButton.setOnClickListener(this);
    	submitButton.setTag(3);
    	submitButton.setOnClickListener(this);
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password);
		context = this;
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch ((Integer)v.getTag()) {
		case 1:
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			break;
			
		case 2:
			valid = true;
			phone = phoneEdit.getText().toString();
			if(!AppUtils.isNetworkAvailable(context)){
				valid = false;
				AppUtils.showToast(context, "没有网络，无法发送验证码");
			}
			if(phone.equals("") || phone.length() != 11){
				valid = false;
				AppUtils.showToast(context, "手机号码位数不正确");
			}
			if(phone.length() == 11){
				// matches() needs the whole string to fit one alternative. For example, 13 plus
				// nine digits passes, and so does 15, 17 or 18 followed by an allowed third digit
				// and eight more digits. 13812345678 passes; 12812345678 fails.
				if(!phone.matches("^13[0-9]{9}|15[0|1|2|3|5|6|7|8|9]\\d{8}|18[0|5|6|7|8|9]\\d{8}|17[0|1|2|3|5|6|7|8|9]\\d{8}$")){
					valid = false;
					AppUtils.showToast(context, "请输入正确的手机号");
				}
			}
			
			if(valid){
				requestCode();
			}
			break;
			
		case 3:
			valid = true;
			inputCode = codeEdit.getText().toString();
			phone = phoneEdit.getText().toString();
			if(!AppUtils.isNetworkAvailable(context)){
				valid = false;
				AppUtils.showToast(context, "没有网络，无法发送验证码");
			}
			// The typed code is checked locally against snCode. An empty snCode rejects every
			// input, including an empty one.
			if(snCode.equals("") || !inputCode.equals(snCode)){
				valid = false;
				AppUtils.showToast(context, "验证码错误");
			}
			if(phone.equals("") || phone.length() != 11){
				valid = false;
				AppUtils.showToast(context, "手机号码位数不正确");
			}
			if(phone.length() == 11){
				if(!phone.matches("^13[0-9]{9}|15[0|1|2|3|5|6|7|8|9]\\d{8}|18[0|5|6|7|8|9]\\d{8}|17[0|1|2|3|5|6|7|8|9]\\d{8}$")){
					valid = false;
					AppUtils.showToast(context, "请输入正确的手机号");
				}
			}
			
			if(valid){
				Intent intent = new Intent(context, AccountManagerActivity.class);
				// Passes the user id from the code reply, which is empty if no successful reply
				// arrived.
				intent.putExtra("user_id", userId);
				startActivity(intent);
			}
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Posts to a Handler on the current thread, so VerifyCodeTask runs after this click is
	 * handled.
	 */
	private void requestCode(){
		Handler handler = new Handler();
		handler.post(new VerifyCodeTask(this));
	}
	
	/**
	 * Sends what 0 after storing userId and snCode on errorid 0, otherwise what 3. A parse
	 * exception sends nothing.
	 */
	private void parseUser(String jsonString){
		try {
			JSONObject object = new JSONObject(jsonString);
			int error_id = object.getInt("errorid");
			if(error_id == 0){
				userId = AppUtils.getStringOrEmpty(object, "user_id");
				snCode = AppUtils.getStringOrEmpty(object, "sn_code");
				
				handler.sendEmptyMessage(0);
			}else{
				handler.sendEmptyMessage(3);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(int type, String response) {
		// Only type 5555 is handled. Other replies are ignored.
		if(type == 5555)
			parseUser(response);

	}

	@Override
	public void onError(String error) {
		
	}

}
