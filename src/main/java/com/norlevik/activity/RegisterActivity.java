/*
 * Drives a registration screen: it finds the form widgets, wires click listeners, and shows a
 * drop-down of business categories taken from AppUtils.cuisineItems. Server replies arrive through
 * onResponse, which picks a parser by request tag. Each parser reads the JSON, checks whether
 * errorid is "0", and reports the outcome as a Message to one of three Handlers. Categories are
 * also written into AppUtils.cuisineItems and user data into AppUtils.locationInfo. Static
 * forwarders give the separate listener and handler classes access to the private helpers.
 * onCreate must set context before initViews, because the popup layout is inflated with it.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BrandAdapter;
import unnamed.CategoryGroup;
import unnamed.LabelEntry;
import unnamed.PlatformRecord;
import unnamed.ProfileRequestTask;
import unnamed.RegisterCancelListener;
import unnamed.RegisterChildClickListener;
import unnamed.RegisterErrorHandler;
import unnamed.RegisterHandler;
import unnamed.RegisterInitRunnable;
import unnamed.RegisterLoginListener;
import unnamed.RegisterPickerListener;
import unnamed.RegisterResultHandler;
import unnamed.RegisterSendCodeListener;
import unnamed.RegisterSubmitListener;
import unnamed.RegisterSubmitRunnable;
import unnamed.ResponseListener;

public class RegisterActivity extends Activity implements ResponseListener{

	public String pendingText = "";
	public Context context;
	//界面上的控件
	public EditText usernameInput;
	public EditText passwordInput;
	public EditText confirmInput;
	public EditText codeInput;
	public LinearLayout phoneLayout;
	public LinearLayout emailLayout;
	public TextView categoryView;
	public PopupWindow categoryPopup;
	public TextView protocolView;
	public ProgressBar loadingBar;
	public View popupView;
	public ProgressBar submitProgress;
	public int mode = 0;
	ImageView backButton;
	TextView loginLink;
	TextView submitButton;
	TextView getCodeButton;
	/**
	 * Each of the three Handlers takes this activity, and each parser uses its own one.
	 * mainHandler gets category results (5 / -5). resultHandler gets tag 20 results (20 / -20) in
	 * a Bundle. registerHandler gets tag 19 results (19 / -19) with the server message in obj.
	 */
	public Handler mainHandler = new RegisterHandler(this);
	Handler resultHandler = new RegisterErrorHandler(this);
	public Handler registerHandler = new RegisterResultHandler(this);

	/***
	 * 初始化界面上的控件
	 ***/
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		loginLink = (TextView) findViewById(R.id.activity_bottom_txt);
		// The underline comes from the HTML u tag, which Html.fromHtml turns into a styled span.
		String html = "<u>已有账号登陆</u>";
		loginLink.setText(Html.fromHtml(html));
		// Inflated once here and reused as the content view every time the category popup is
		// shown; inflating needs context to be set already.
		popupView = View.inflate(context, R.layout.include_pop, null);
		categoryView = (TextView) findViewById(R.id.spinner_tv);
		submitButton = (TextView) findViewById(R.id.button1);
		usernameInput = (EditText) findViewById(R.id.login_user_edt);
		passwordInput = (EditText) findViewById(R.id.psw);
		confirmInput = (EditText) findViewById(R.id.psw_again);
		codeInput = (EditText) findViewById(R.id.ok_code_edt);
		getCodeButton = (TextView) findViewById(R.id.ok_code_btn);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
		emailLayout = (LinearLayout) findViewById(R.id.email_layout);
		protocolView = (TextView) findViewById(R.id.information);
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		submitProgress = (ProgressBar) findViewById(R.id.bottom_progress);
	}

	/***
	 * 显示经营种类的弹出框
	 ***/
	private void showCategoryPopup(Context context, View view) {
		//先判断是否已创建了弹出框
		if (categoryPopup == null) { //未创建
			// The popup is built only on the first call, so its width stays fixed at
			// categoryView's width at that moment; later calls reuse the same window.
			categoryPopup = new PopupWindow(view, categoryView.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		//显示弹出框
		BrandAdapter adapter = new BrandAdapter(context, AppUtils.cuisineItems);
		ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new RegisterChildClickListener(this));
		categoryPopup.setOutsideTouchable(true);
		categoryPopup.setFocusable(true);
		categoryPopup.setTouchable(true);
		// A background drawable, here fully transparent (color 0), is what lets the popup be
		// dismissed by outside touches on older Android versions.
		ColorDrawable cd = new ColorDrawable(0);
		categoryPopup.setBackgroundDrawable(cd);
		int[] location = new int[2];
		categoryView.getLocationOnScreen(location);
		categoryPopup.showAsDropDown(categoryView);
		categoryPopup.update();
	}

	public static void hideCategoryPopup(RegisterActivity activity) {
		// Only delegates to dismissLoading, which posts a RegisterInitRunnable; categoryPopup
		// itself is not touched here.
		activity.dismissLoading();
	}

	/***显示弹出框***/
	public static void showCategoryPopup(RegisterActivity activity, Context context, View view) {
		activity.showCategoryPopup(context, view);
	}

	public static void showToast(RegisterActivity activity, String msg) {
		activity.showToast(msg);
	}

	public static void postRegister(RegisterActivity activity, String username, String personname,
			String password, String category) {
		activity.postRegister(username, personname, password, category);
	}

	private void postRegister(String username, String personname, String password, String category) {
		//延迟2秒执行一个Runnable
		Handler handler = new Handler();
		// The runnable runs two seconds later on the looper of the thread that calls this method.
		handler.postDelayed(new RegisterSubmitRunnable(this, username, personname, password, category), 2 * 1000);
	}

	/***绑定点击监听***/
	private void bindListeners() {
		backButton.setOnClickListener(new RegisterCancelListener(this));
		loginLink.setOnClickListener(new RegisterLoginListener(this));
		//选择经营种类监听
		categoryView.setOnClickListener(new RegisterPickerListener(this));
		// Each listener receives the activity, so it can reach the public fields and the static
		// forwarders.
		submitButton.setOnClickListener(new RegisterSendCodeListener(this));
		getCodeButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	private void showToast(String msg) {
		Handler handler = new Handler();
		// Posting instead of acting directly defers the work to a later turn of this thread's
		// message loop.
		handler.post(new ProfileRequestTask(this, msg));
	}

	private void dismissLoading() {
		Handler handler = new Handler();
		handler.post(new RegisterInitRunnable(this));
	}
	/*******************
	 ***用于处理http请求的返回结果
	 *************************/
	@Override
	public void onError(String arg0) {
	}

	@Override
	public void onResponse(int tag, String josn) {
		// Tags not listed here are ignored, so a reply with any other tag produces no message at
		// all.
		switch (tag) {
		case 5:
			parseCategories(josn);
			break;
		case 20:
			//解析从服务器返回的结果
			parseSnCode(josn);
			break;
		case 19:
			//解析处理结果
			parseUserInfo(josn);
			break;
		}
	}

	private void parseCategories(String josn) {
		try {
			JSONObject json = new JSONObject(josn);
			// getString throws JSONException when a key is missing, so a reply lacking errorid or
			// msg ends in the catch block and no Handler message is sent.
			String errorid = json.getString("errorid");
			String msg = json.getString("msg");
			if (errorid.equals("0")) { //获取数据成功
				//往全局变量里填数据
				AppUtils.cuisineItems.clear();
				JSONArray cuisineList = json.getJSONArray("list");
				for (int i = 0, count = cuisineList.length(); i < count; i++) {
					JSONObject cuisineJson = cuisineList.getJSONObject(i);
					int pid = cuisineJson.getInt("pid");
					String title = AppUtils.getStringOrEmpty(cuisineJson, "title");
					// Each group's nested "list" becomes its LabelEntry children; a group with an
					// empty array gets an empty label list.
					JSONArray lebanList = cuisineJson.getJSONArray("list");
					ArrayList<LabelEntry> labels = new ArrayList<LabelEntry>();
					for (int j = 0; j < lebanList.length(); j++) {
						JSONObject lebanJson = lebanList.getJSONObject(j);
						int id = lebanJson.getInt("id");
						String label = AppUtils.getStringOrEmpty(lebanJson, "title");
						labels.add(new LabelEntry(id, label));
					}
					AppUtils.cuisineItems.add(new CategoryGroup(pid, title, labels));
				}
				// Only the what code is sent; the handler has to read the refreshed data from
				// AppUtils.cuisineItems.
				mainHandler.sendEmptyMessage(5);
			} else { //获取数据失败
				mainHandler.sendEmptyMessage(-5);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/************************
	 ***获取用户信息、商家信息、vip到期时间
	 ************************/
	private void parseUserInfo(String josn) {
		try {
			JSONObject json = new JSONObject(josn);
			String errorid = json.getString("errorid");
			String msg = json.getString("msg");
			if (errorid.equals("0")) {
				int id = json.getInt("user_id");
				String logo = json.getString("username");
				String thumb_url = json.getString("logo");
				String end_time = json.getString("end_time");
				//生成主体
				AppUtils.locationInfo = new PlatformRecord(id, logo, thumb_url, end_time);
				Message handlerMsg = new Message();
				// Unlike parseSnCode, this parser passes the server message in obj rather than in
				// a Bundle.
				handlerMsg.obj = msg;
				handlerMsg.what = 19;
				registerHandler.sendMessage(handlerMsg);
			} else {
				Message handlerMsg = new Message();
				handlerMsg.obj = msg;
				handlerMsg.what = -19;
				registerHandler.sendMessage(handlerMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void parseSnCode(String josn) {
		try {
			JSONObject json = new JSONObject(josn);
			String errorid = json.getString("errorid");
			String msg = json.getString("msg");
			if (errorid.equals("0")) {
				// sn_code is read only on success; if the key is missing, the exception is thrown
				// before any message is sent.
				String sn_code = json.getString("sn_code");
				Message handlerMsg = new Message();
				handlerMsg.what = 20;
				//将数据保存到Bundle中
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				bundle.putString("sn_code", sn_code);
				handlerMsg.setData(bundle);
				resultHandler.sendMessage(handlerMsg);
			} else {
				Message handlerMsg = new Message();
				handlerMsg.what = -20;
				//将数据保存到Bundle中
				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				handlerMsg.setData(bundle);
				resultHandler.sendMessage(handlerMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/***************
	 * 最先被执行
	 ****************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Must come before initViews, which inflates the popup layout with context.
		context = this;
		//初始化界面上的控件
		initViews();
		//绑定监听
		bindListeners();
	}
	/***
	 *监听返回键的操作
	 ***/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { //点击返回键
			finish();
			// Called after finish so the slide animation replaces the default exit transition; the
			// key event is still passed on to super afterwards.
			overridePendingTransition(R.anim.right_in, R.anim.left_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
