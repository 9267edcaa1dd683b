/*
 * Shows one order's details. onCreate reads the order id from the launching intent and binds views
 * and listeners. If the network is up, it shows a blank placeholder and posts
 * OrderDetailLoadRunnable, so loading starts only after onCreate returns. The request goes through
 * HttpRequestTask with this activity as its ResponseListener, and onResponse routes request id 47
 * to parseOrder. parseOrder fills orderInfo and detailItems from the JSON, then sends
 * OrderDetailHandler a Message: what 0 on success or -1 on a non-zero errorid, with the server's
 * msg in its data Bundle. Without a network only a text notice is shown.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderDetailBackListener;
import unnamed.OrderDetailHandler;
import unnamed.OrderDetailLoadRunnable;
import unnamed.OrderDetailLogisticsListener;
import unnamed.ShopProductInfo;
import unnamed.OrderItem;
import unnamed.ResponseListener;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ApiRequest;

/**
 * Fields are public and are handed, together with this instance, to the handler, listener and
 * runnable helpers built in this class.
 */
public class OrderDetailActivity extends Activity implements ResponseListener {

	public Context context;
	/**
	 * Stays -1 when the launching intent carries no order_id extra.
	 */
	public int orderId;
	/**
	 * Raw list that parseOrder fills with OrderItem objects; it is only appended to in this class,
	 * never cleared.
	 */
	public ArrayList detailItems = new ArrayList();
	/**
	 * Built at field initialization with this activity; parseOrder stores the order, buyer and
	 * address strings in it through its setters.
	 */
	public ShopProductInfo orderInfo = new ShopProductInfo(this);
	public LinearLayout rootLayout;
	public ScrollView contentScroll;
	public ListView detailsList;

	public TextView orderSnView;
	public TextView postTimeView;
	public TextView orderStatusView;
	public TextView totalMoneyView;
	public TextView orderStatusNameView;
	public TextView countView;
	public TextView payMsgView;
	public TextView shopNameView;
	public TextView addressView;

	ImageView backView;
	Button actionButton;

	/**
	 * Created during construction, so it is bound to the looper of the thread that builds the
	 * activity; parseOrder reports its outcome by sending it a Message.
	 */
	Handler handler = new OrderDetailHandler(this);

	private void initViews() {
		rootLayout = (LinearLayout) this.findViewById(R.id.rootLayout);

		backView = (ImageView) this.findViewById(R.id.backView);
		contentScroll = (ScrollView) this.findViewById(R.id.contentScroll);
		actionButton = (Button) this.findViewById(R.id.action_button);
		orderSnView = (TextView) this.findViewById(R.id.order_sn);
		postTimeView = (TextView) this.findViewById(R.id.post_time);
		orderStatusView = (TextView) this.findViewById(R.id.order_status);
		totalMoneyView = (TextView) this.findViewById(R.id.total_money);
		orderStatusNameView = (TextView) this.findViewById(R.id.order_status_name);
		countView = (TextView) this.findViewById(R.id.count);
		payMsgView = (TextView) this.findViewById(R.id.pay_msg);
		shopNameView = (TextView) this.findViewById(R.id.shop_name);
		detailsList = (ListView) this.findViewById(R.id.detailsList);
		addressView = (TextView) this.findViewById(R.id.address);
	}

	/**
	 * Only constructs the task with this activity as listener and keeps no reference to it; the
	 * reply comes back through onResponse.
	 */
	private void loadDetail(int orderId) {
		ApiRequest request = ApiRequest.orderDetails(orderId);
		new HttpRequestTask(request, this);
	}

	/**
	 * start load
	 */
	public static void startLoad(OrderDetailActivity activity, int orderId) {
		// Static entry point because loadDetail is private; it loads the orderId passed in, not
		// the field.
		activity.loadDetail(orderId);
	}

	private void bindListeners() {
		backView.setOnClickListener(new OrderDetailBackListener(this));
		actionButton.setOnClickListener(new OrderDetailLogisticsListener(this));
	}

	/**
	 * parse data
	 */
	private void parseOrder(String content) {
		// Any JSONException is caught below, and then no Message is sent at all. Causes include a
		// missing errorid, details_list, buyer_info or address_info, or an item id that is not an
		// int.
		try {
			JSONObject jObject = new JSONObject(content);
			// getString throws when errorid is absent, unlike the optional fields, which are read
			// through AppUtils.getStringOrEmpty.
			String errid = jObject.getString("errorid");
			String msgs = AppUtils.getStringOrEmpty(jObject, "msg");
			Message message = new Message();
			Bundle data = new Bundle();
			// msg is attached on both branches, so the handler gets the server text for success
			// and failure alike.
			data.putString("msg", msgs);
			// Only the exact string "0" counts as success. For example, errorid "1" or "00" takes
			// the else branch and sends what -1 without reading any other field.
			if (errid.equals("0")) {
				String order_sn = AppUtils.getStringOrEmpty(jObject, "order_sn");
				orderInfo.setShopId(order_sn);
				String posttime = AppUtils.getStringOrEmpty(jObject, "posttime");
				orderInfo.setCity(posttime);
				String order_status = AppUtils.getStringOrEmpty(jObject, "order_status");
				orderInfo.setPrice(order_status);
				String totalmoney = AppUtils.getStringOrEmpty(jObject, "totalmoney");
				orderInfo.setDescription(totalmoney);
				String order_status_name = AppUtils.getStringOrEmpty(jObject, "order_status_name");
				orderInfo.setServiceHours(order_status_name);
				String count = AppUtils.getStringOrEmpty(jObject, "count");
				orderInfo.setDistrict(count);
				String paymsg = AppUtils.getStringOrEmpty(jObject, "paymsg");
				orderInfo.setFreight(paymsg);
				// details_list must be present; an empty array adds no items, and parsing
				// continues with buyer_info.
				JSONArray detail_list = jObject.getJSONArray("details_list");
				int count1 = detail_list.length();
				for (int i = 0; i < count1; i++) {
					JSONObject productJson = detail_list.getJSONObject(i);
					// getInt requires a numeric id; the remaining item fields fall back through
					// getStringOrEmpty.
					int id = productJson.getInt("id");
					String logo = AppUtils.getStringOrEmpty(productJson, "logo");
					String title = AppUtils.getStringOrEmpty(productJson, "title");
					String number = AppUtils.getStringOrEmpty(productJson, "number");
					String price = AppUtils.getStringOrEmpty(productJson, "price");
					String attribute = AppUtils.getStringOrEmpty(productJson, "attribute");
					OrderItem orderItem = new OrderItem(id, title, logo, price, number, attribute);
					detailItems.add(orderItem);
				}
				// buyer_info and address_info are required objects, and their fields go into the
				// same orderInfo as the order-level values.
				JSONObject userJson = jObject.getJSONObject("buyer_info");
				String user_name = AppUtils.getStringOrEmpty(userJson, "user_name");
				orderInfo.setPhone(user_name);
				String shop_name = AppUtils.getStringOrEmpty(userJson, "shop_name");
				orderInfo.setShopName(shop_name);
				String mobile = AppUtils.getStringOrEmpty(userJson, "mobile");
				orderInfo.setMobile(mobile);
				JSONObject addrJson = jObject.getJSONObject("address_info");
				String consignee = AppUtils.getStringOrEmpty(addrJson, "consignee");
				orderInfo.setStock(consignee);
				String mobile1 = AppUtils.getStringOrEmpty(addrJson, "mobile");
				orderInfo.setColor(mobile1);
				String address = AppUtils.getStringOrEmpty(addrJson, "address");
				orderInfo.setSales(address);
				// Reached only after every required part has parsed, so what 0 means orderInfo and
				// detailItems have been filled.
				message.what = 0;
			} else {
				message.what = -1;
			}
			message.setData(data);
			// sendMessage queues the message on the handler's thread, so the handler runs there
			// whatever thread onResponse ran on.
			handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showMessage(String message) {
		// A ScrollView holds at most one child, so the placeholder is removed before the notice
		// view is added.
		contentScroll.removeAllViews();
		// Relies on context having been set in onCreate.
		View view = LayoutInflater.from(context).inflate(R.layout.info_area, null);
		TextView infoView = (TextView) view.findViewById(R.id.infoView);
		infoView.setText(message);
		LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
		contentScroll.addView(view, params);
	}

	@Override
	public void onResponse(int requestId, String resultValue) {
		switch (requestId) {
			// Only request id 47 is handled; any other id is ignored.
			case 47 :
				parseOrder(resultValue);
		}
	}

	@Override
	public void onError(String errorMsg) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		context = this;
		orderId = this.getIntent().getIntExtra("order_id", -1);
		// Views must be bound before bindListeners and the network branch, which use backView,
		// actionButton and contentScroll.
		initViews();
		bindListeners();
		if (AppUtils.isNetworkAvailable(context)) {
			AppUtils.showBlankScroll(context, contentScroll);
			// A new Handler made on the main thread posts to its queue, so the load runnable runs
			// after onCreate returns, with the blank view already in place.
			new Handler().post(new OrderDetailLoadRunnable(this));
		} else {
			showMessage("暂无信息");
		}
	}
}
