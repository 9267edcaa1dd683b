/*
 * Main screen with five bottom tabs (home, product, shop, news, member), each built from the same
 * item layout with its own icon selector and label. onCreate asks the update agent to check on any
 * network and registers with the application object. It then builds the tab indicators, calls
 * TabHost.setup and adds the tabs. Other screens set the static AppUtils.cityId; onStart selects
 * that tab index and onStop sets it back to 0. The show methods put the matching fragment into
 * main_tab_content under its tag.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.norlevik.application.MyApplication;
import com.umeng.update.UmengUpdateAgent;

import unnamed.MainTabChangeListener;
import unnamed.MainTabHandler;
import unnamed.PlatformDbHelper;
import unnamed.HomeFragment;
import unnamed.NewsListFragment;
import unnamed.ProfileFragment;
import unnamed.ProductListFragment;
import unnamed.ShopListFragment;
import unnamed.AppUtils;
import unnamed.EmptyTabContentFactory;

public class MainActivity extends FragmentActivity {

	/**
	 * Static, so every instance shares it; initTabs reassigns it on each onCreate.
	 */
	public static TabHost tabHost;

	/**
	 * One MainTabHandler shared by all instances, created when the class loads.
	 */
	public static Handler handler = new MainTabHandler();

	public int tabIndex = 0;

	public HomeFragment homeFragment;
	public ProductListFragment productFragment;
	public ShopListFragment shopFragment;
	public NewsListFragment newsFragment;
	public ProfileFragment memberFragment;

	public FragmentTransaction fragmentManager;

	TabWidget tabWidget;
	RelativeLayout homeTab;
	RelativeLayout productTab;
	RelativeLayout shopTab;
	RelativeLayout newsTab;
	RelativeLayout memberTab;

	TabHost.OnTabChangeListener tabChangeListener = new MainTabChangeListener(this);

	/**
	 * Milliseconds allowed between two back presses for the second to exit. lastBackPress starts
	 * at 0, so the first press always only shows the hint.
	 */
	long exitInterval = 2000;
	long lastBackPress = 0;

	/**
	 * Adds a new fragment when no reference is held, otherwise shows the held one. None of the
	 * shown code ever assigns these fields.
	 */
	public void showHome() {
		if (homeFragment == null) {
			// replace removes any fragment already in main_tab_content and adds a new one tagged
			// home.
			fragmentManager.replace(R.id.main_tab_content, new HomeFragment(),
					"home");
		} else {
			fragmentManager.show(homeFragment);
		}
	}

	public void showProduct() {
		if (productFragment == null) {
			fragmentManager.replace(R.id.main_tab_content,
					new ProductListFragment(), "product");
		} else {
			fragmentManager.show(productFragment);
		}
	}

	public void showShop() {
		if (shopFragment == null) {
			fragmentManager.replace(R.id.main_tab_content,
					new ShopListFragment(), "shop");
		} else {
			fragmentManager.show(shopFragment);
		}
	}

	public void showNews() {
		if (newsFragment == null) {
			fragmentManager.replace(R.id.main_tab_content,
					new NewsListFragment(), "news");
		} else {
			fragmentManager.show(newsFragment);
		}
	}

	public void showMember() {
		if (memberFragment == null) {
			fragmentManager.replace(R.id.main_tab_content,
					new ProfileFragment(), "member");
		} else {
			fragmentManager.show(memberFragment);
		}
	}

	public void initTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);

		// Relies on the layout order of activity_main: the tab host's first child is a
		// LinearLayout whose second child is the TabWidget used as parent when inflating the
		// items.
		LinearLayout wlayout = (LinearLayout) tabHost.getChildAt(0);
		TabWidget realWidget = (TabWidget) wlayout.getChildAt(1);

		// Inflated with the widget as parent for layout params but not attached, because addTabs
		// attaches each item as a tab indicator. In the item layout child 0 is the icon and child
		// 1 is the label.
		homeTab = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.common_tab_item_bottom, realWidget, false);
		TextView homeText = (TextView) homeTab.getChildAt(1);
		ImageView homeImage = (ImageView) homeTab.getChildAt(0);
		homeImage.setBackgroundResource(R.drawable.tab_home_selector);
		homeText.setText(R.string.main_tab_item_home);

		productTab = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.common_tab_item_bottom, realWidget, false);
		TextView productText = (TextView) productTab.getChildAt(1);
		ImageView productImage = (ImageView) productTab.getChildAt(0);
		productImage.setBackgroundResource(R.drawable.tab_product_selector);
		productText.setText(R.string.main_tab_item_product);

		shopTab = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.common_tab_item_bottom, realWidget, false);
		TextView shopText = (TextView) shopTab.getChildAt(1);
		ImageView shopImage = (ImageView) shopTab.getChildAt(0);
		shopImage.setBackgroundResource(R.drawable.tab_shop_selector);
		shopText.setText(R.string.main_tab_item_shop);

		newsTab = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.common_tab_item_bottom, realWidget, false);
		TextView newsText = (TextView) newsTab.getChildAt(1);
		ImageView newsImage = (ImageView) newsTab.getChildAt(0);
		newsImage.setBackgroundResource(R.drawable.tab_news_selector);
		newsText.setText(R.string.main_tab_item_news);

		memberTab = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.common_tab_item_bottom, realWidget, false);
		TextView memberText = (TextView) memberTab.getChildAt(1);
		ImageView memberImage = (ImageView) memberTab.getChildAt(0);
		memberImage.setBackgroundResource(R.drawable.tab_profile_selector);
		memberText.setText(R.string.main_tab_item_member);
	}

	public void addTabs() {
		// Tabs are added in order, so their indices are home 0, product 1, shop 2, news 3 and
		// member 4, the values AppUtils.cityId selects in onStart.
		TabHost.TabSpec specHome = tabHost.newTabSpec("home");
		specHome.setIndicator(homeTab);
		specHome.setContent(new EmptyTabContentFactory(getBaseContext()));
		tabHost.addTab(specHome);

		TabHost.TabSpec specProduct = tabHost.newTabSpec("product");
		specProduct.setIndicator(productTab);
		specProduct.setContent(new EmptyTabContentFactory(getBaseContext()));
		tabHost.addTab(specProduct);

		TabHost.TabSpec specShop = tabHost.newTabSpec("shop");
		specShop.setIndicator(shopTab);
		specShop.setContent(new EmptyTabContentFactory(getBaseContext()));
		tabHost.addTab(specShop);

		TabHost.TabSpec specNews = tabHost.newTabSpec("news");
		specNews.setIndicator(newsTab);
		specNews.setContent(new EmptyTabContentFactory(getBaseContext()));
		tabHost.addTab(specNews);

		TabHost.TabSpec specMember = tabHost.newTabSpec("member");
		specMember.setIndicator(memberTab);
		specMember.setContent(new EmptyTabContentFactory(getBaseContext()));
		tabHost.addTab(specMember);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);

		MyApplication.getInstance().addActivity(this);

		initTabs();
		// setup must run before addTabs, because TabHost needs its widget and content frame found
		// before tabs are added. The listener is set first so it also hears the selection of tab 0
		// that the first addTab makes.
		tabHost.setup();
		tabHost.setOnTabChangedListener(tabChangeListener);
		addTabs();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// does not call super, so no state is saved.
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: with lastBackPress 0, a back press at 10000 ms gives 10000 >= 2000, shows the
		// hint and stores 10000. A second press at 11500 gives 1500 and exits. Any other key goes
		// straight to super.
		long now = System.currentTimeMillis();
		boolean result;
		// the first back press only shows a hint; a second one within the
		// interval saves the items and exits.
		if (keyCode == KeyEvent.KEYCODE_BACK && now - lastBackPress >= exitInterval) {
			String appName = getResources().getString(R.string.app_slogan);
			AppUtils.showToast(this, "再按一次退出" + appName + "平台");
			lastBackPress = now;
			result = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				PlatformDbHelper dbHelper = new PlatformDbHelper(this);
				// Items are saved only when typeItems has entries and locationInfo, set by a
				// successful login, is present. The helper is closed in both cases before the app
				// exits, and the key still goes to super.
				if (AppUtils.typeItems.size() != 0
						&& AppUtils.locationInfo != null) {
					dbHelper.saveItems(AppUtils.locationInfo.getCode(),
							AppUtils.typeItems);
				}
				dbHelper.close();
				MyApplication.getInstance().exitApp();
			}
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// select the tab requested by other activities, e.g. the login screen.
		tabHost.setCurrentTab(AppUtils.cityId);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// reset the requested tab index.
		AppUtils.cityId = 0;
	}
}
