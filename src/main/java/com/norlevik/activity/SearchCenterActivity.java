/*
 * Shows search results for a keyword as a two-page ViewPager, one goods page and one shop list
 * page, each fragment created with the keyword from the launching intent. A cursor image under the
 * tab titles is placed by a Matrix translation. The page-change and tab-click listeners reach the
 * private fields currentPage, cursorWidth, cursorOffset, cursorImage and viewPager through the
 * static accessors. The search box uses the shared comma-joined history in the "search"
 * SharedPreferences, shown in a drop-down popup and extended by saveHistory. onCreate must run
 * initViews before initPager and bindListeners, which use the views it finds.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.FragmentListPagerAdapter;
import unnamed.GoodsSearchFragment;
import unnamed.LabelAdapter;
import unnamed.SearchCenterBackListener;
import unnamed.SearchCenterFocusListener;
import unnamed.SearchCenterPageChangeListener;
import unnamed.SearchCenterPopupDismissListener;
import unnamed.SearchCenterSubmitListener;
import unnamed.SearchCenterSuggestClickListener;
import unnamed.SearchCenterTabClickListener;
import unnamed.ShopListFragment2;

public class SearchCenterActivity extends FragmentActivity {

	private ViewPager viewPager;
	private ArrayList fragments;
	private ImageView cursorImage;
	/**
	 * Starts at 0 to match setCurrentItem(0) in initPager; in this class only setCurrentPage
	 * changes it.
	 */
	private int currentPage = 0;
	private int cursorWidth;
	private int cursorOffset = 0;
	public GoodsSearchFragment goodsFragment;
	public ShopListFragment2 orderFragment;
	ImageView backButton;
	public LinearLayout searchBox;
	public EditText searchInput;
	public TextView goodsTab;
	public TextView ordersTab;
	public PopupWindow historyPopup;
	public ArrayList historyList;
	SearchCenterActivity selfRef;
	Context context;
	View popupView;
	ListView listView;
	public int currentTab;
	/**
	 * Overwritten in onCreate; getStringExtra returns null when the "keyword" extra is absent, so
	 * the fragments would then get null instead of this default.
	 */
	String keyword = "漏斗";
	private ImageView searchButton;
	
	public static ViewPager getViewPager(SearchCenterActivity activity) {
		return activity.viewPager;
	}
	
	private void showHistoryPopup(View anchorView) {
		if (historyPopup == null) {
			// Built once, so its width is searchBox's width at the first showing; the history list
			// inside is rebuilt on every showing.
			historyPopup = new PopupWindow(popupView, searchBox.getWidth(), LayoutParams.WRAP_CONTENT);
		}
		historyList = loadHistory();
		LabelAdapter adapter = new LabelAdapter(context, historyList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchCenterSuggestClickListener(this));
		historyPopup.setOutsideTouchable(true);
		historyPopup.setFocusable(true);
		historyPopup.setTouchable(true);
		ColorDrawable cd = new ColorDrawable(0);
		historyPopup.setBackgroundDrawable(cd);
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		historyPopup.showAsDropDown(anchorView);
		historyPopup.update();
		historyPopup.setOnDismissListener(new SearchCenterPopupDismissListener(this));
	}
	
	public static void setCurrentPage(SearchCenterActivity activity, int page) {
		activity.currentPage = page;
	}
	
	public static void showHistoryPopup(SearchCenterActivity cen, View anchorView) {
		cen.showHistoryPopup(anchorView);
	}
	
	public static void saveHistory(SearchCenterActivity ce, String keyword) {
		ce.saveHistory(keyword);
	}
	
	public static int getCursorOffset(SearchCenterActivity activity) {
		return activity.cursorOffset;
	}
	
	private void saveHistory(String keyword) {
		SharedPreferences prefs = context.getSharedPreferences("search", MODE_PRIVATE);
		String historyStr = prefs.getString("history", "");
		// The leading comma makes this match whole entries only. With "rice,tea," the keyword
		// "tea" is already present and nothing is written, while "ea" produces "ea,rice,tea,".
		if (!("," + historyStr).contains("," + keyword + ",")) { //判断字符串中是否包含某个字符串
			StringBuilder builder = new StringBuilder();
			builder.append(historyStr);
			builder.insert(0, keyword + ",");
			prefs.edit().putString("history", builder.toString()).commit();
		}
	}
	
	public static int getCursorWidth(SearchCenterActivity activity) {
		return activity.cursorWidth;
	}
	
	public static int getCurrentPage(SearchCenterActivity activity) {
		return activity.currentPage;
	}
	
	public static ImageView getCursorImage(SearchCenterActivity activity) {
		return activity.cursorImage;
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(new SearchCenterBackListener(this));
		searchInput.setOnFocusChangeListener(new SearchCenterFocusListener(this));
		searchButton.setOnClickListener(new SearchCenterSubmitListener(this));
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		searchBox = (LinearLayout) findViewById(R.id.search_layout);
		searchInput = (EditText) findViewById(R.id.input);
		goodsTab = (TextView) findViewById(R.id.first_list_title);
		ordersTab = (TextView) findViewById(R.id.second_list_title);
		cursorImage = (ImageView) findViewById(R.id.cursor);
		searchButton = (ImageView) findViewById(R.id.search_clear);
		popupView = View.inflate(context, R.layout.history_pop_layout, null);
		listView = (ListView) popupView.findViewById(R.id.listview);
		//初始化游标
		cursorWidth = BitmapFactory.decodeResource(getResources(), 
				R.drawable.recommend_cursor).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centers the cursor under the first of two equal tabs: half the screen width minus the
		// cursor width, halved. For example, a 720 px screen and a 60 px cursor give (360 - 60) /
		// 2 = 150.
		cursorOffset = (dm.widthPixels / 2 - cursorWidth) / 2;
		//设置初始游标位置
		Matrix matrix = new Matrix();
		// Places the cursor at cursorOffset, the position under the first tab.
		matrix.postTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);
	}
	
	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.second_view_pager);
		fragments = new ArrayList();
		goodsFragment = GoodsSearchFragment.newInstance(keyword);
		orderFragment = ShopListFragment2.newInstance(keyword);
		fragments.add(goodsFragment);
		fragments.add(orderFragment);
		//设置ViewPager页签被点击时的动作
		goodsTab.setOnClickListener(new SearchCenterTabClickListener(this, 0));
		ordersTab.setOnClickListener(new SearchCenterTabClickListener(this, 1));
		//设置适配器
		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		//设置ViewPager页签滑动时动作
		viewPager.setOnPageChangeListener(new SearchCenterPageChangeListener(this));
	}
	
	private ArrayList loadHistory() {
		SharedPreferences prefs = context.getSharedPreferences("search", MODE_PRIVATE);
		String historyStr = prefs.getString("history", "");
		// Parsed the same way as in SearchActivity: trailing empty strings are dropped, but an
		// empty history yields a single empty string.
		String[] splitted = historyStr.split(",");
		ArrayList result = AppUtils.toItemList(splitted);
		return result;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_batch_result);
		context = this;
		keyword = getIntent().getStringExtra("keyword");
		selfRef = this;
		initViews();
		initPager();
		bindListeners();
	}	
}
