/*
 * Lists the user's orders page by page in an expandable list. onCreate requests the first page
 * through QueryOrderLoadRunnable. A reply with code 41 is parsed into OrderGroup entries in the
 * static AppUtils.reviewItems, after which handler receives what 0 on success or 3 on a non-zero
 * errorid. fillOrderPage copies at most ten of those groups into orders, while syncOrders appends
 * all of them after the groups already shown. The scroll callbacks detect the list's end and
 * either send what 1 to handler or show an end-of-list text once orders holds totalCount entries.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.OrderExpandableAdapter;
import unnamed.OrderGroup;
import unnamed.OrderItem;
import unnamed.QueryOrderBackListener;
import unnamed.QueryOrderFirstTabListener;
import unnamed.QueryOrderHandler;
import unnamed.QueryOrderLoadRunnable;
import unnamed.QueryOrderSecondTabListener;
import unnamed.QueryOrderTypeFiveListener;
import unnamed.QueryOrderTypeOneListener;
import unnamed.QueryOrderTypeTwoListener;
import unnamed.QueryOrderTypeZeroListener;
import unnamed.ResponseListener;

public class QueryOrderActivity extends Activity implements AbsListView.OnScrollListener,ResponseListener {

	public Context context;
	ImageView backButton;
	public ExpandableListView orderList;
	public OrderExpandableAdapter orderAdapter;
	public LinearLayout contentLayout;
	public View footerView;
	public TextView footerText;
	public ProgressBar loadingBar;
	TextView allTab;
	TextView pendingTab;
	TextView shippedTab;
	TextView doneTab;
	public TextView payTab;
	public TextView receiveTab;
	/**
	 * Second argument of the first load. This class never assigns it, so it starts at 0.
	 */
	public int pageIndex;
	/**
	 * Order total taken from the reply's count. It is compared with orders.size() to decide
	 * whether more can be requested.
	 */
	private int totalCount;
	/**
	 * Set by onScroll when the last row is visible, and cleared once onScrollStateChanged has
	 * acted on it.
	 */
	private boolean reachedBottom;
	public QueryOrderActivity self;
	/**
	 * Groups currently shown. fillOrderPage resets it, and syncOrders appends to it.
	 */
	public ArrayList orders = new ArrayList();
	private final int pageSize = 10;
	public int currentPage = 1;
	public int pageNumber = 1;
	private int groupCount;
	/**
	 * Receives what 0 after a parsed page, 3 for a non-zero errorid, and 1 when scrolling should
	 * fetch more.
	 */
	private Handler handler = new QueryOrderHandler(this);
	
	public static int getTotalCount(QueryOrderActivity paramQueryOrderActivity){
		return paramQueryOrderActivity.totalCount;
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(new QueryOrderBackListener(this));
		payTab.setOnClickListener(new QueryOrderFirstTabListener(this));
		receiveTab.setOnClickListener(new QueryOrderSecondTabListener(this));
		allTab.setOnClickListener(new QueryOrderTypeZeroListener(this));
		pendingTab.setOnClickListener(new QueryOrderTypeOneListener(this));
		shippedTab.setOnClickListener(new QueryOrderTypeTwoListener(this));
		doneTab.setOnClickListener(new QueryOrderTypeFiveListener(this));
		
	}
	/**
	 * Posts a QueryOrderLoadRunnable with the two values on a Handler of the calling thread.
	 * onCreate passes currentPage and pageIndex.
	 */
	private void loadOrders(int paramInt1, int paramInt2) {
		Handler localHandler = new Handler();
		localHandler.post(new QueryOrderLoadRunnable(this, paramInt1, paramInt2));
	}

	public static void setGroupCount(QueryOrderActivity paramQueryOrderActivity, int paramInt){
		paramQueryOrderActivity.groupCount = paramInt;
	}
	
	public static void loadOrdersFrom(QueryOrderActivity paramQueryOrderActivity, int paramInt1, int paramInt2){
		paramQueryOrderActivity.loadOrders(paramInt1, paramInt2);
	}
	
	
    public static void showMessageFrom(QueryOrderActivity paramQueryOrderActivity, String paramString){
    	paramQueryOrderActivity.showMessage(paramString);
    }
    
	/**
	 * context must be set before this runs, because the footer view is inflated with it; onCreate
	 * sets it first.
	 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.btn_product_detail_back);
		orderList = (ExpandableListView) findViewById(R.id.list_view);
		contentLayout = (LinearLayout)findViewById(R.id.sv_product_detail_content);
		footerView = View.inflate(context, R.layout.end_list_item, null);
        footerText = (TextView)footerView.findViewById(R.id.txv_end);
        loadingBar = (ProgressBar)footerView.findViewById(R.id.pgb_end);
        allTab = (TextView)findViewById(R.id.tv_order_all);
        pendingTab = (TextView)findViewById(R.id.tv_query_order_pending);
        shippedTab = (TextView)findViewById(R.id.tv_order_shipped);
        doneTab  = (TextView)findViewById(R.id.tv_order_done);
        payTab  = (TextView)findViewById(R.id.tv_order_pay);
        receiveTab = (TextView)findViewById(R.id.tv_order_receive);
	}

	
    // 处理当前页的order数据
	public static void fillOrderPageFrom(QueryOrderActivity paramQueryOrderActivity){
		paramQueryOrderActivity.fillOrderPage();
	}
	
	/**
	 * Clears AppUtils.reviewItems before reading the list, so after a success it holds only this
	 * reply's groups. A missing or non-numeric count, order_id, sid or order_number, or a missing
	 * list or order_details, throws a JSONException that is only printed. Groups parsed so far
	 * then stay in reviewItems, and no message goes to handler.
	 */
	private void parseOrderJson(String paramString) {
		try{
			JSONObject localJSONObject = new JSONObject(paramString);
			String str1 = localJSONObject.getString("errorid");
			String str2 = localJSONObject.getString("msg");
			// getString returns a numeric errorid as text, so a zero compares equal to "0".
			if(str1.equals("0")){
			    AppUtils.reviewItems.clear();
			    this.totalCount = localJSONObject.getInt("count");
			    JSONArray localJSONArray1 = localJSONObject.getJSONArray("list");
			    int i = localJSONArray1.length();
			    int j = 0;
			    while(j<i){
			    	JSONObject localJSONObject1 = localJSONArray1.getJSONObject(j);
			    	int k = localJSONObject1.getInt("order_id");
			    	int i1 = localJSONObject1.getInt("sid");
			    	// Text fields are read through AppUtils.getStringOrEmpty. The numeric fields
			    	// use getInt, which throws when the key is absent.
			    	String str3 = AppUtils.getStringOrEmpty(localJSONObject1,"name");
			    	String str4 = AppUtils.getStringOrEmpty(localJSONObject1,"order_status");
			    	String str5 = AppUtils.getStringOrEmpty(localJSONObject1, "order_price");
			    	int i2 = localJSONObject1.getInt("order_number");
			    	JSONArray localJSONArray2 = localJSONObject1.getJSONArray("order_details");
			    	ArrayList localArrayList = new ArrayList();
			    	int i3 = 0;
			    	while(i3 < localJSONArray2.length()){
			    		JSONObject localJSONObject2 = localJSONArray2.getJSONObject(i3);
			    		String str6 = AppUtils.getStringOrEmpty(localJSONObject2,"logo");
			    		String str7 = AppUtils.getStringOrEmpty(localJSONObject2,"title");
			    		String str8 = AppUtils.getStringOrEmpty(localJSONObject2,"number");
			    		String str9 = AppUtils.getStringOrEmpty(localJSONObject2,"price");
			    		String str10 = AppUtils.getStringOrEmpty(localJSONObject2,"cate");
			    		String str11 = AppUtils.getStringOrEmpty(localJSONObject2,"attribute");
			    		// The constructor takes its arguments in a different order from the reads:
			    		// title, logo, price, cate, number, then attribute.
			    		OrderItem localOrderItem = new OrderItem(str7, str6, str9,str10,str8, str11);
			    		localArrayList.add(localOrderItem);
			    		i3++;
			    		
			    	}
			    	String str12 = AppUtils.getStringOrEmpty(localJSONObject1,"paymsg");
			    	String str13 = AppUtils.getStringOrEmpty(localJSONObject1,"mailprice");
			    	// The group takes order_id, name, status, price, order_number, the item list,
			    	// paymsg and mailprice; sid is set afterwards as the shop id.
			    	OrderGroup localOrderGroup = new OrderGroup(k, str3, str4, str5, i2, localArrayList, str12, str13);
			    	localOrderGroup.setShopId(i1);
			    	AppUtils.reviewItems.add(localOrderGroup);
			    	j++;
			    	
			    }
			   handler.sendEmptyMessage(0);
			}else{
				handler.sendEmptyMessage(3);
			}
		}catch(JSONException localJSONException){
			localJSONException.printStackTrace();
		}
	}
	
	// 取第一页数据
	private void fillOrderPage() {
		// Copies the first min(10, size) groups, where 10 equals pageSize. 23 parsed groups give
		// 10, 4 give 4, and none leaves orders empty.
		int i = AppUtils.reviewItems.size() >= 10 ? 10 : AppUtils.reviewItems.size();
		orders.clear();
		for(int j =0;j<i;j++){
			OrderGroup localOrderGroup = (OrderGroup) AppUtils.reviewItems.get(j);
		    orders.add(localOrderGroup);
		}
	}
	
	public static void syncOrdersFrom(QueryOrderActivity paramQueryOrderActivity){
		paramQueryOrderActivity.syncOrders();
	}
	
	private void showMessage(String paramString) {
		contentLayout.removeAllViews();
		View messageLayout = LayoutInflater.from(context).inflate(R.layout.layout_message, null);
		TextView messageView = (TextView) messageLayout.findViewById(R.id.tv_message_content);
		messageView.setText(paramString);
		LinearLayout.LayoutParams layoutParams = AppUtils.createMatchParentParams();
		contentLayout.addView(messageLayout, layoutParams);
	}

	public static int getGroupCount(QueryOrderActivity paramQueryOrderActivity){
		return paramQueryOrderActivity.groupCount;
	}
	 
	/**
	 * Requires orderAdapter to be set. Every group in reviewItems is appended after those already
	 * in orders, and groupCount becomes the new size: 10 shown plus 10 parsed gives 20.
	 */
	private void syncOrders() {
		int i = 0;
		groupCount = orderAdapter.getGroupCount();
		int j = AppUtils.reviewItems.size();
		while(i<j){
			OrderGroup localOrderGroup = (OrderGroup) AppUtils.reviewItems.get(i);
			orders.add(localOrderGroup);
			i++;
		}
		groupCount = orders.size();
	}

	/**
	 * Only code 41 is handled; any other code is ignored.
	 */
	@Override
	public void onResponse(int paramInt, String paramString) {
	    if (paramInt == 41)
	    	
	        parseOrderJson(paramString);
	 }

	  
	/**
	 * Errors replace the list area with the error text.
	 */
	@Override
	public void onError(String paramString)
	{
		 showMessage(paramString);
    }

	// 画面初次生成时被调用
	  @Override
	  public void onCreate(Bundle paramBundle)
	  {
	    // context and self are set before bindViews, which inflates the footer with context. The
	    // first request passes currentPage 1 and pageIndex 0.
	    super.onCreate(paramBundle);
	    setContentView(R.layout.activity_order);
	    this.context = this;
	    this.self = this;
	    bindViews();
	    bindListeners();
	    if (AppUtils.isNetworkAvailable(context)){
	    	AppUtils.showBlankLayout(context, contentLayout);
	    	loadOrders(this.currentPage, this.pageIndex);
	      }
	    else
	    	showMessage("暂无信息");
	   }
	  
	  /**
	   * Key code 4 is KeyEvent.KEYCODE_BACK. The activity finishes with a custom transition, and
	   * the event is still passed on to super.
	   */
	  @Override
	  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent){
		  if(paramInt == 4){
			  finish();
			  overridePendingTransition(R.anim.push_in, R.anim.push_out);
		  }
		  return super.onKeyDown(paramInt, paramKeyEvent);		  
	  }
	  
	  /**
	   * Each pause writes 4 to the static AppUtils.cityId, which other classes can read.
	   */
	  @Override
	  protected void onPause(){
		  super.onPause();
		  AppUtils.cityId = 4;
	  }
	  
	  /**
	   * The last row is visible when the first visible index plus the visible count equals the
	   * total: a first index of 12 with 8 rows visible and 20 items gives 20 == 20. An empty list
	   * never counts as the bottom.
	   */
	  @Override
	  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
	  {
	    if ((paramInt1 + paramInt2 == paramInt3) && (paramInt3 > 0))
	      reachedBottom = true;
	  }

	  /**
	   * Acts only when scrolling stops (state 0, SCROLL_STATE_IDLE) after the bottom was reached.
	   * With 20 of 35 orders shown, the footer appears and handler gets what 1; with 35 of 35, the
	   * progress bar is hidden and the end text is shown. The flag is cleared either way, so one
	   * stop gives one request.
	   */
	  @Override
	  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	  {
	    if (reachedBottom && paramInt == 0)
	    {
	      if (orders.size() < totalCount)
	      {
	        footerView.setVisibility(View.VISIBLE);
	        handler.sendEmptyMessage(1);
	      }
	      else
	      {
	        loadingBar.setVisibility(View.INVISIBLE);
	        footerText.setText("所有的订单都在这里！");
	      }
	      reachedBottom = false;
	    }
	  }
}
