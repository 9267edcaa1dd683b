/*
 * Lists the user's shipping addresses and reloads them after an add or edit returns. onCreate
 * shows a blank layout and posts AddressListFetchTask when a network is available; otherwise it
 * sends handler message 3 and makes no request. A reply with code 32 refills AppUtils.menuItems
 * and signals the handler: 0 when there are addresses, 1 when there are none, -1 on a server
 * error, and 2 on a network error with the text under "error". showAddressList and showMessage are
 * static and take the activity, so they can be called from outside it.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AddressListAdapter;
import unnamed.AddressListFetchTask;
import unnamed.AddressListHandler;
import unnamed.AppUtils;
import unnamed.ManagerBackClickListener;
import unnamed.OpenAddAddressClickListener;
import unnamed.ResponseListener;

/**
 * 地址管理：从个人中心进入，列出、添加、编辑、删除收货地址（请求码32）。
 */
public class AddressManagerActivity extends Activity implements ResponseListener {

	public Context context;
	public LinearLayout container;
	/** 地址列表 */
	public ListView contentView;
	/** 添加地址的按钮 */
	public ImageView emptyView;
	ImageView backButton;
	AddressListAdapter adapter;
	
	Handler handler = new AddressListHandler(this);
	
	public static void showAddressList(AddressManagerActivity activity) {
		// A new adapter is built on every call over the shared AppUtils.menuItems. bindViews hands
		// it emptyView and container.
		activity.adapter = new AddressListAdapter(activity.context, AppUtils.menuItems, activity);
		activity.adapter.bindViews(activity.emptyView, activity.container);
		activity.contentView.setAdapter(activity.adapter);
	}
	
	public static void showMessage(AddressManagerActivity activity, String text) {
		// Clearing first means repeated messages replace each other instead of stacking.
		activity.container.removeAllViews();
		View view = LayoutInflater.from(activity.context).inflate(R.layout.view_error, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_error_text);
		textView.setText(text);
		activity.container.addView(view, AppUtils.createMatchParentParams());
	}
	
	private void loadAddresses() {
		// The Handler binds to the calling thread's Looper, so the fetch runs after the current
		// call (for example onCreate) returns.
		new Handler().post(new AddressListFetchTask(this));
	}
	
	@Override
	public void onResponse(int code, String response) {
		if (code != 32)
			return;
		try {
			JSONObject object = new JSONObject(response);
			if (object.getInt("errorid") == 0) {
				// Cleared only after errorid 0, so a failed reload keeps the old addresses.
				AppUtils.menuItems.clear();
				JSONArray array = object.getJSONArray("list");
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject jsonData = array.getJSONObject(i);
					// A missing address_id throws JSONException, which is only printed, so the
					// handler gets no message. The other fields go through getStringOrEmpty.
					AppUtils.menuItems.add(new Address(jsonData.getInt("address_id"),
							AppUtils.getStringOrEmpty(jsonData, "consignee"),
							AppUtils.getStringOrEmpty(jsonData, "province_name"),
							AppUtils.getStringOrEmpty(jsonData, "city_name"),
							AppUtils.getStringOrEmpty(jsonData, "district_name"),
							AppUtils.getStringOrEmpty(jsonData, "address"),
							AppUtils.getStringOrEmpty(jsonData, "mobile")));
				}
				// For example, two addresses give 0 and an empty list gives 1.
				handler.sendEmptyMessage(length == 0 ? 1 : 0);
			} else {
				handler.sendEmptyMessage(-1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String error) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("error", error);
		msg.setData(data);
		msg.what = 2;
		handler.sendMessage(msg);
	}
	
	/** 添加或编辑成功后（结果码1）重新加载 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 returning result 1 reloads; a cancel or any other result leaves the list
		// as it is.
		if (requestCode == 1 && resultCode == 1)
			loadAddresses();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_manage);
		context = this;
		container = (LinearLayout) findViewById(R.id.ll_msg);
		contentView = (ListView) findViewById(R.id.mListView);
		emptyView = (ImageView) findViewById(R.id.iv_shoppingaddress_add);
		backButton = (ImageView) findViewById(R.id.back);
		emptyView.setOnClickListener(new OpenAddAddressClickListener(this));
		backButton.setOnClickListener(new ManagerBackClickListener(this));
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankLayout(context, container);
			loadAddresses();
		} else {
			handler.sendEmptyMessage(3);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 返回时主界面显示“我的”标签
		AppUtils.cityId = 4;
	}
}
