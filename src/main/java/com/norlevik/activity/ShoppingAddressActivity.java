/*
 * Lists the user's shipping addresses. onCreate checks the network, shows a placeholder and posts
 * AddressLoadRunnable. The response to request code 32 is parsed into the shared
 * AppUtils.menuItems list, and ShoppingAddressHandler is told by message code whether that list is
 * full, empty or failed. Listener and handler classes call back through refreshList and
 * showErrorMessage to bind the list or show an error. The order and index passed in the intent are
 * kept in public fields for those classes.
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

import com.norlevik.application.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressAdapter;
import unnamed.AddAddressClickListener;
import unnamed.CloseClickListener2;
import unnamed.ShoppingAddressHandler;
import unnamed.AddressItemClickListener;
import unnamed.AddressLoadRunnable;
import unnamed.Address;
import unnamed.AppUtils;
import unnamed.ItemBundle;
import unnamed.ResponseListener;

public class ShoppingAddressActivity extends Activity implements
		ResponseListener
{
	
	/** listview的适配器 */
	AddressAdapter adapter;
	
	/** 添加地址的按钮 */
	public ImageView addButton;
	
	public ListView listView;
	/** 传递过来的订单 */
	public ItemBundle order;
	/** 传递过来的位置 */
	public int index;
	/** 当前Activity */
	ShoppingAddressActivity activity;
	/** 上下文 */
	public Context context;
	ImageView backButton;
	public LinearLayout messageLayout;

	/**
	 * Receives these message codes: 0 list loaded, 1 list empty, -1 server error, 2 no network at
	 * start, 3 request error with its text under "error".
	 */
	Handler handler = new ShoppingAddressHandler(this);

	private void initViews()
	{
		listView = (ListView) findViewById(R.id.mListView);
		messageLayout = (LinearLayout) findViewById(R.id.ll_msg);
		addButton = (ImageView) findViewById(R.id.iv_shoppingaddress_add);
		backButton = (ImageView) findViewById(R.id.back);
	}

	/** 供各个监听器类访问的方法 */
	public static void refreshList(ShoppingAddressActivity activity)
	{
		// initList rebuilds the adapter from AppUtils.menuItems each time, so it belongs after a
		// load has refilled that list.
		activity.initList();
	}

	public static void showErrorMessage(ShoppingAddressActivity activity, String text)
	{
		activity.showError(text);
	}

	/** 请求地址列表 */
	private void loadAddresses()
	{
		// The loader is posted to the current thread's looper, so it runs after the current
		// callback returns.
		new Handler().post(
				new AddressLoadRunnable(this));
	}

	private void showError(String text)
	{
		// Removes the placeholder or an earlier error first, so the new error view replaces it.
		messageLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_error, null);
		TextView textView = (TextView) view.findViewById(R.id.tv_error_text);
		textView.setText(text);
		LinearLayout.LayoutParams lp = AppUtils.createMatchParentParams();
		messageLayout.addView(view, lp);
	}
	
	/** 为添加按钮和返回按钮添加监听事件 */
	private void setListeners()
	{
		addButton.setOnClickListener(new AddAddressClickListener(this));
		backButton.setOnClickListener(new CloseClickListener2(this));

	}

	/** 为ListView添加适配器，并且设置点击监听 */
	private void initList()
	{

		// The adapter works directly on the shared AppUtils.menuItems list. It also receives the
		// add button and the message layout.
		adapter = new AddressAdapter(this.context, AppUtils.menuItems, activity);
		adapter.setViews(addButton, messageLayout);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));

	}
	

	/** 网络请求完后通过此方法回调 */
	@Override
	public void onResponse(int code, String response)
	{
		switch (code)
		{
		// Only code 32 is handled; results for other codes are dropped.
		case 32:
			try
			{
				JSONObject object = new JSONObject(response);
				int errorid = object.getInt("errorid");
				if (errorid == 0)
				{

					// Clears the shared list before refilling, so a reload does not duplicate
					// entries. A JSON error partway through leaves the list partly filled and
					// sends no message.
					if (AppUtils.menuItems.size() != 0)
					{
						AppUtils.menuItems.clear();
					}

					JSONArray array = object.getJSONArray("list");
					int length = array.length();
					for (int i = 0; i < length; i++)
					{
						JSONObject jsonData = array.getJSONObject(i);
						// Example:
						// {"errorid":0,"list":[{"address_id":12,"consignee":"A","mobile":"555"}]}
						// becomes one Address with id 12. The text fields go through
						// getStringOrEmpty, but a missing address_id throws.
						int id = jsonData.getInt("address_id");
						String name = AppUtils.getStringOrEmpty(jsonData,
								"consignee");
						String sheng = AppUtils.getStringOrEmpty(jsonData,
								"province_name");
						String shi = AppUtils.getStringOrEmpty(jsonData,
								"city_name");
						String xianqu = AppUtils.getStringOrEmpty(jsonData,
								"district_name");
						String address = AppUtils.getStringOrEmpty(jsonData,
								"address");
						String phone = AppUtils.getStringOrEmpty(jsonData,
								"mobile");
						AppUtils.menuItems.add(new Address(id, name, sheng,
								shi, xianqu, address, phone));
					}
					/** 列表为空 */
					if (length == 0)
					{
						// what 1 tells the handler the list came back empty; 0 means it has
						// entries.
						handler.sendEmptyMessage(1);
					} else
					{
						handler.sendEmptyMessage(0);
					}

				} else
				{
					handler.sendEmptyMessage(-1);
				}
			} catch (JSONException ex)
			{
				ex.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(String error)
	{
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("error", error);
		msg.setData(data);
		msg.what = 3;
		handler.sendMessage(msg);
	}

	/** 返回此界面时更新数据 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 with result code 1 reloads right away. Separately, result code -1
		// (Activity.RESULT_OK) reloads after a network check, whatever the request code. A single
		// call can match only one of the two, since they need different result codes.
		if (requestCode == 1)
		{
			if (resultCode == 1)
			{
				loadAddresses();
			}
		}
		switch (resultCode)
		{
		case -1:
			if (AppUtils.isNetworkAvailable(context))
			{
				/** 如果网络可用，显示占位界面，并且请求地址列表 */
				AppUtils.showBlankLayout(context, messageLayout);
				loadAddresses();
			} else
			{
				showError("网络连接故障！");
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_manage);
		MyApplication.getInstance().addActivity(this);
		context = this;
		activity = this;
		Intent intent = getIntent();
		// order is null and index is -1 when the caller passes no such extras.
		order = (ItemBundle) intent.getSerializableExtra("order");
		index = intent.getIntExtra("index", -1);
		initViews();
		setListeners();
		if (AppUtils.isNetworkAvailable(context))
		{
			/** 如果网络可用，显示占位界面，并且请求地址列表 */
			AppUtils.showBlankLayout(context, messageLayout);
			loadAddresses();
		} else
		{
			// Without network, the handler gets code 2 instead of the placeholder and the request.
			handler.sendEmptyMessage(2);
		}

	}
}
