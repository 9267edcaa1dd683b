/*
 * Shows one shop in four ViewPager pages (products, shop details, news and shop info), each built
 * for the "sid" intent extra, with tab texts and a sliding cursor driven by outside listener
 * classes through the static accessors. Shop info, category list and collect requests go through
 * HttpRequestTask with this activity as ResponseListener. onResponse routes each result by code to
 * a parser, which turns the JSON into a Message for one of three Handlers that update the UI. The
 * category popup reads the shared AppUtils.cuisineItems list that parseCategories refills.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.HttpRequestTask;
import unnamed.AppUtils;
import unnamed.CategoryGroup;
import unnamed.FragmentListPagerAdapter;
import unnamed.LabelEntry;
import unnamed.PendingTask;
import unnamed.ProductListFragment2;
import unnamed.ResponseListener;
import unnamed.BrandAdapter;
import unnamed.ShopDetailChildClickListener;
import unnamed.ShopDetailCategoryClickListener;
import unnamed.ShopDetailFragment;
import unnamed.ShopDetailGroupClickListener;
import unnamed.ShopDetailLogoHandler;
import unnamed.ShopDetailMessageHandler;
import unnamed.ShopDetailBackListener;
import unnamed.ShopDetailPageChangeListener;
import unnamed.ShopDetailRefreshCallback;
import unnamed.ShopDetailRefreshRunnable;
import unnamed.ShopDetailShareClickListener;
import unnamed.ShopDetailTabClickListener;
import unnamed.ShopDetailToastHandler;
import unnamed.ShopInfoFragment;
import unnamed.NewsListFragment2;
import unnamed.ShopLocationCallbacks;

public class ShopDetailActivity extends FragmentActivity implements ResponseListener
{
	/** ViewPager */
	private ViewPager viewPager;
	/** Fragment对象数组 */
	private ArrayList fragments;
	
	ImageView backButton;
	/** Tab文字下方的滑块 */
	private ImageView cursor;
	/** Tab选项卡上的文字 */
	public TextView productTab, detailTab, newsTab, credentialTab;

	public ProgressBar progressBar;
	/** 4个Fragment对象 */
	public ProductListFragment2 productFragment;
	ShopDetailFragment detailFragment;
	NewsListFragment2 newsFragment;
	ShopInfoFragment infoFragment;
	private boolean stateFlag = false;

	TextView categoryText;

	TextView shareText;
	public View categoryView;

	public Context context;
	/** 传递过来的商家ID */
	public int shopId;
	private PendingTask pendingTask;
	public ImageView attentionImage;

	/**
	 * Index of the selected page, 0 to 3. It lives here so the tab and page-change listeners share
	 * one value through setCurrentIndex and getCurrentIndex.
	 */
	private int currentIndex = 0;
	/** 偏移量 */
	private int offset = 0;
	/** 滑块图片的宽度 */
	private int cursorWidth;
	/** 类目列表Popup */
	public PopupWindow categoryPopup;
	private ShopLocationCallbacks refreshCallback = new ShopDetailRefreshCallback(this);
	/** 收藏结果的handler */
	Handler collectHandler = new ShopDetailToastHandler(this);
	/** 类目列表结果的handler */
	Handler categoryHandler = new ShopDetailMessageHandler(this);
	/** 店铺信息结果的handler */
	Handler shopInfoHandler = new ShopDetailLogoHandler(this);

	/** 供各个监听器类访问的方法 */
	public static int getOffset(ShopDetailActivity activity)
	{
		// These static accessors let listener classes outside this class read and change private
		// state. Each one takes the activity instance explicitly.
		return activity.offset;
	}

	public static void setCurrentIndex(ShopDetailActivity activity, int index)
	{
		activity.currentIndex = index;
	}

	public static void openCategoryPopup(ShopDetailActivity activity, Context context, View view)
	{
		activity.showCategoryPopup(context, view);
	}

	public static void setStateFlag(ShopDetailActivity activity, boolean flag)
	{
		activity.stateFlag = flag;
	}

	public static int getCursorWidth(ShopDetailActivity activity)
	{
		return activity.cursorWidth;
	}

	public static void requestShopInfo(ShopDetailActivity activity, int sid)
	{
		activity.loadShopInfo(sid);
	}

	public static int getCurrentIndex(ShopDetailActivity activity)
	{
		return activity.currentIndex;
	}

	public static ImageView getCursor(ShopDetailActivity activity)
	{
		return activity.cursor;
	}

	public static ViewPager getViewPager(ShopDetailActivity activity)
	{
		return activity.viewPager;
	}

	public static void requestCategories(ShopDetailActivity activity)
	{
		activity.loadCategories();
	}

	public static void requestCollect(ShopDetailActivity activity)
	{
		activity.collectShop();
	}

	/** 获取店铺信息 */
	private void loadShopInfo(int sid)
	{
		// The request is built from the shopId field that onCreate read from the intent.
		ApiRequest request = ApiRequest.shopDetails(shopId);
		// No reference to the task is kept, so it cannot be cancelled from here. Any result
		// reaches onResponse, which dispatches by code.
		new HttpRequestTask(request, ShopDetailActivity.this);
	}
	/** 获取类目列表网络请求 */
	private void loadCategories()
	{
		ApiRequest request = ApiRequest.productCategoryList();
		new HttpRequestTask(request, ShopDetailActivity.this);
	}
	/** 收藏当前店铺 */
	private void collectShop()
	{
		// Pairs the user ID from AppUtils.locationInfo with this shop's ID. locationInfo must be
		// set before the collect action runs, or getId is called on null and throws.
		ApiRequest request = ApiRequest.collectShop(
				AppUtils.locationInfo.getId(), shopId);

		new HttpRequestTask(request, ShopDetailActivity.this);
	}

	/** 为各个控件添加监听事件 */
	private void setListeners()
	{
		// Must run after initViews, because these three views are only looked up there; a null
		// view here would throw.
		backButton.setOnClickListener(new ShopDetailBackListener(this));
		/** 展示类目列表的Popup */
		categoryText.setOnClickListener(new ShopDetailCategoryClickListener(this));
		shareText.setOnClickListener(new ShopDetailShareClickListener(this));
	}

	/** 初始化各个控件，设置滑块的初始位置 */
	private void initViews()
	{
		backButton = (ImageView) this.findViewById(R.id.back);

		// Inflates a separate, unattached view and keeps it in a public field so outside listeners
		// can reach it. showCategoryPopup looks up R.id.expand_listview inside whichever view it
		// is given.
		categoryView = View.inflate(context, R.layout.activity_shopdetail, null);

		progressBar = (ProgressBar) this.findViewById(R.id.pb_shoplist);
		attentionImage = (ImageView) this.findViewById(R.id.iv_shop_detail_attention);
		productTab = (TextView) this.findViewById(R.id.tv_shop_detail_product);
		detailTab = (TextView) this.findViewById(R.id.tv_shop_detail_shopdetail);
		newsTab = (TextView) this.findViewById(R.id.tv_shop_detail_news);
		credentialTab = (TextView) this.findViewById(R.id.tv_shop_detail_credential);
		/** 商品列表顶部选择商品类目的Tab */
		categoryText = (TextView) this.findViewById(R.id.tv_shopdetail_category);
		shareText = (TextView) this.findViewById(R.id.tv_shop_detail_share);
		cursor = (ImageView) this.findViewById(R.id.cursor);
		/** Tab文字下方的动画滑块 */
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.a_guide_2)
				.getWidth();

		// Measures the screen width in pixels so the cursor can be placed under the first of four
		// equal tabs.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenW = dm.widthPixels;

		// Centres the cursor in the first quarter of the screen. With a 1080 px screen and a 60 px
		// cursor: 1080/4 = 270, then (270 - 60)/2 = 105 px. Integer division drops remainders, and
		// a cursor wider than a quarter gives a negative offset.
		offset = (screenW / 4 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
	}

	/** 展示类目列表Popup  */
	private void showCategoryPopup(Context context, View view)
	{
		// The popup is created once and then reused. Its content view and width come from the
		// first call, while the list setup below runs again on the view passed in each time. The
		// width is the category tab's width plus 50 px, so the tab must be laid out before the
		// first call.
		if (categoryPopup == null)
		{
			categoryPopup = new PopupWindow(view, categoryText.getWidth() + 50,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Builds a new adapter over the shared AppUtils.cuisineItems on every call, so the popup
		// shows whatever parseCategories last stored. An empty list shows no groups.
		BrandAdapter adapter = new BrandAdapter(context,
				AppUtils.cuisineItems);
		/** 展示类目列表Popup  */
		ExpandableListView listView = (ExpandableListView) view
				.findViewById(R.id.expand_listview);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);

		// Expands every group so subcategories are visible without a tap.
		for (int i = 0; i < AppUtils.cuisineItems.size(); i++)
		{
			listView.expandGroup(i);
		}
		/** 当点击分组时 */
		listView.setOnGroupClickListener(new ShopDetailGroupClickListener(this));
		/** 当点击孩子时 */
		listView.setOnChildClickListener(new ShopDetailChildClickListener(this));

		// 设置可以获取焦点
		categoryPopup.setOutsideTouchable(true);
		// Focusable with outside touches enabled, together with the background set below, lets the
		// popup take key events and close on a tap outside it.
		categoryPopup.setFocusable(true);
		categoryPopup.setTouchable(true);
		// Colour value 0 has zero alpha, so this background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000);
		categoryPopup.setBackgroundDrawable(cd);
		int[] location = new int[2];
		categoryText.getLocationOnScreen(location);
		/** 在指定View下面展示Popup */
		categoryPopup.showAsDropDown(categoryText);

		// Applies the flag changes above to the popup while it is showing.
		categoryPopup.update();
	}

	/** 所有的网络请求的回调在此完成，并分发解析消息 */
	@Override
	public void onResponse(int code, String response)
	{
		// Request code 5 goes to parseCategories, 29 to parseCollectResult and 24 to
		// parseShopInfo. Any other code is ignored.
		switch (code)
		{
		case 5:
			parseCategories(response);
			break;
		case 29:
			parseCollectResult(response);
			break;
		case 24:
			parseShopInfo(response);
			break;
		default:
			break;
		}
	}

	private void parseCategories(String response)
	{
		try
		{
			JSONObject object = new JSONObject(response);

			// errorid is compared in its string form here, while the other parsers read it as an
			// int. A missing errorid or msg key throws JSONException, and then nothing is sent to
			// the handler.
			String errorid = object.getString("errorid");

			String msg = object.getString("msg");

			if (errorid.equals("0"))
			{
				// Clears the shared list before refilling, so a repeated request does not
				// duplicate groups.
				if (AppUtils.cuisineItems.size() != 0)
				{
					AppUtils.cuisineItems.clear();
				}

				// Example:
				// {"errorid":"0","msg":"","list":[{"pid":3,"title":"A","list":[{"id":7,"title":"B"}]}]}
				// becomes one CategoryGroup(3, "A") holding LabelEntry(7, "B"). A group without
				// "pid" or a nested "list" throws, leaving cuisineItems only partly refilled.
				JSONArray array = object.getJSONArray("list");
				int groupsize = array.length();

				for (int i = 0; i < groupsize; i++)
				{

					JSONObject jsonData = array.getJSONObject(i);

					int id = jsonData.getInt("pid");
					String name = AppUtils.getStringOrEmpty(jsonData, "title");
					JSONArray subarray = jsonData.getJSONArray("list");
					ArrayList<LabelEntry> listGroup = new ArrayList<LabelEntry>();
					// A group with an empty sub-list is still added, with no children.
					if (subarray.length() != 0)
					{
						for (int k = 0; k < subarray.length(); k++)
						{
							JSONObject arraydata = subarray.getJSONObject(k);
							int listid = arraydata.getInt("id");
							String listname = AppUtils.getStringOrEmpty(arraydata, "title");
							listGroup.add(new LabelEntry(listid, listname));
						}
					}
					AppUtils.cuisineItems.add(new CategoryGroup(id, name, listGroup));
				}
				// Sends what 5 for success and -5 for failure, with no data attached. The parsed
				// list itself is in AppUtils.cuisineItems.
				categoryHandler.sendEmptyMessage(5);
			} else
			{
				categoryHandler.sendEmptyMessage(-5);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	private void parseCollectResult(String response)
	{
		try
		{
			JSONObject object = new JSONObject(response);
			// Forwards the server's errorid unchanged as the message code and its msg as the
			// message object. collectHandler decides how each outcome is shown.
			int errorid = object.getInt("errorid");
			String msg = object.getString("msg");

			Message message = new Message();
			message.what = errorid;
			message.obj = msg;
			collectHandler.sendMessage(message);
		} catch (JSONException ex)
		{
			ex.printStackTrace();
		}
	}

	private void parseShopInfo(String response)
	{

		try
		{
			JSONObject object = new JSONObject(response);
			int errorid = object.getInt("errorid");
			String msg = AppUtils.getStringOrEmpty(object, "msg");
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			// Only the success branch attaches the bundle, so "title", "logo" and "msg" reach
			// shopInfoHandler with what 0. Failure sends what -1 with no data. A missing shopname
			// or logo throws, and then no message is sent.
			if (errorid == 0)
			{
				String title = object.getString("shopname");

				String logo = object.getString("logo");

				message.what = 0;
				bundle.putString("title", title);

				bundle.putString("logo", logo);
				message.setData(bundle);
				shopInfoHandler.sendMessage(message);
			} else
			{
				message.what = -1;
				shopInfoHandler.sendMessage(message);
			}

		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	/** 初始化ViewPager和各个Fragment */
	public void initViewPager()
	{
		/** ViewPager */
		viewPager = (ViewPager) findViewById(R.id.vp_shop);
		/** Fragment对象 */
		fragments = new ArrayList();
		// Every fragment gets the same shopId. The add order below fixes page indexes 0 to 3,
		// which must match the indexes given to the tab listeners.
		productFragment = ProductListFragment2.newInstance(shopId);
		detailFragment = ShopDetailFragment.newInstance(shopId);
		newsFragment = NewsListFragment2.newInstance(shopId);
		infoFragment = ShopInfoFragment.newInstance(shopId);

		fragments.add(productFragment);
		fragments.add(detailFragment);
		fragments.add(newsFragment);
		fragments.add(infoFragment);
		/** 分别给四个TextView添加点击监听 */
		productTab.setOnClickListener(new ShopDetailTabClickListener(this, 0));
		detailTab.setOnClickListener(new ShopDetailTabClickListener(this, 1));
		newsTab.setOnClickListener(new ShopDetailTabClickListener(this, 2));
		credentialTab.setOnClickListener(new ShopDetailTabClickListener(this, 3));

		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
				fragments));
		// Selects the first page, the products list, as the initial page.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ShopDetailPageChangeListener(this));
	}

	@Override
	public void onError(String error)
	{

	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopdetail_main);
		/** 加入到application的Activity队列中 */
		MyApplication.getInstance().addActivity(this);
		// context must be set before initViews, which inflates categoryView with it.
		context = ShopDetailActivity.this;

		Intent intent = getIntent();
		// A missing "sid" gives 0, and that value is passed to the fragments and the requests.
		shopId = intent.getIntExtra("sid", 0);
		// Order matters here: initViews finds the views that setListeners and initViewPager then
		// attach listeners to.
		initViews();
		setListeners();
		initViewPager();
		// Posting to a Handler created on the main thread runs the refresh runnable after onCreate
		// returns, once the current message is done.
		new Handler().post(new ShopDetailRefreshRunnable(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (pendingTask != null && pendingTask.isRunning())
		{
			pendingTask.cancel();
			pendingTask = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back finishes the screen with the back_enter and back_exit animations. The key event
			// is still passed on to the superclass.
			finish();
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
		}
		return super.onKeyDown(keyCode, event);
	}

}
