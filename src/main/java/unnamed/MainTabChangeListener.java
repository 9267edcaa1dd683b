/*
 * Switches the visible bottom-tab page: on each change it looks up the five fragments by tag,
 * hides whichever exist, shows the one named by tabId, and commits, all in one transaction kept in
 * activity.fragmentManager. The chosen tab is remembered in activity.tabIndex as 1 to 5.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.widget.TabHost;

import com.norlevik.activity.MainActivity;

/**
 * 底部Tab切换侦听器
 */
public class MainTabChangeListener implements TabHost.OnTabChangeListener {

	// 所属界面
	final MainActivity activity;
	
	// 初始化
	public MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public void onTabChanged(String tabId) {
		FragmentManager manager = activity.getSupportFragmentManager();
		// The scan result page belongs to the home tab: any tab change closes it.
		manager.popBackStack();
		// 查找Fragment
		activity.homeFragment = (HomeFragment) manager.findFragmentByTag("home");
		// Tags that were never added give null, which the hide steps below skip.
		activity.productFragment = (ProductListFragment) manager.findFragmentByTag("product");
		activity.shopFragment = (ShopListFragment) manager.findFragmentByTag("shop");
		activity.newsFragment = (NewsListFragment) manager.findFragmentByTag("news");
		activity.memberFragment = (ProfileFragment) manager.findFragmentByTag("member");
		// 事务
		activity.fragmentManager = manager.beginTransaction();
		// 无论切到哪个Tab，都隐藏所有Fragment
		if(activity.homeFragment != null) {
			activity.fragmentManager.hide(activity.homeFragment);
		}
		if(activity.productFragment != null) {
			activity.fragmentManager.hide(activity.productFragment);
		}
		if(activity.shopFragment != null) {
			activity.fragmentManager.hide(activity.shopFragment);
		}
		if(activity.newsFragment != null) {
			activity.fragmentManager.hide(activity.newsFragment);
		}
		if(activity.memberFragment != null) {
			activity.fragmentManager.hide(activity.memberFragment);
		}
		// 按需显示Home页面
		if(tabId.equalsIgnoreCase("home")) {
			// Tab ids match case-insensitively, so "Home" and "home" both select this page.
			activity.showHome();
			activity.tabIndex = 1;
		}
		// 按需显示Product页面
		else if(tabId.equalsIgnoreCase("product")) {
			activity.showProduct();
			activity.tabIndex = 2;
		}
		// 按需显示Shop页面
		else if(tabId.equalsIgnoreCase("shop")) {
			activity.showShop();
			activity.tabIndex = 3;
		}
		// 按需显示NEWS页面
		else if(tabId.equalsIgnoreCase("news")) {
			activity.showNews();
			activity.tabIndex = 4;
		}
		// 按需显示Member页面
		else if(tabId.equalsIgnoreCase("member")) {
			activity.showMember();
			activity.tabIndex = 5;
		}
		// 其他按上次的Tab显示
		else {
			// 刷新页面Tab
			switch(activity.tabIndex) {
				// An unknown tabId re-shows the page for the last remembered tabIndex, so tabIndex
				// 3 brings back the shop page; a tabIndex outside 1 to 5 matches no case, leaving
				// every page hidden.
				case 1 :				// 显示
					activity.showHome();
					break;
				case 2 :				// 显示
					activity.showProduct();
					break;
				case 3 :				// 显示
					activity.showShop();
					break;
				case 4 :				// 显示
					activity.showNews();
					break;
				case 5 :				// 显示
					activity.showMember();
					break;
			}
		}
		// 提交事务
		activity.fragmentManager.commit();
	}

}
