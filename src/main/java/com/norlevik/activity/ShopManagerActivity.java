/*
 * Shows a shop's management view as four ViewPager pages (products, shop info, news and company
 * info), each fragment built for the "sid" intent extra. Tab texts switch pages through
 * ShopManagerTabClickListener, and ShopTabListener reacts to page swipes. Both listeners reach the
 * private cursor, offset, index and pager through the static accessors. It makes no network
 * requests itself.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.CompanyInfoFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.NewsListFragment2;
import unnamed.ProductListFragment2;
import unnamed.ShopInfoFragment2;
import unnamed.ShopManagerBackListener;
import unnamed.ShopTabListener;
import unnamed.ShopManagerTabClickListener;

public class ShopManagerActivity extends FragmentActivity
{


	ImageView backButton;
	
	/** Tab选项卡上的文字 */
	public TextView productTab, infoTab, newsTab, companyTab;
	/** 传递过来的商家ID */
	int shopId;
	
	Context context;
	/** ViewPager */
	private ViewPager viewPager;
	
	private ImageView cursor;
	/**
	 * Index of the selected page, 0 to 3. It is shared by the tab and page listeners through
	 * setCurrentIndex and getCurrentIndex.
	 */
	private int currentIndex = 0;
	/** 偏移量 */
	private int offset = 0;
	/** 滑块图片的宽度 */
	private int cursorWidth;
	/** 4个Fragment对象 */
	ProductListFragment2 productFragment;
	ShopInfoFragment2 infoFragment;
	NewsListFragment2 newsFragment;
	CompanyInfoFragment companyFragment;
	/** Fragment对象数组 */
	private ArrayList fragments;

	/** 供各个监听器类访问的方法 */
	public static int getOffset(ShopManagerActivity activity)
	{
		// These static accessors let the listener classes read private state, each through an
		// explicitly passed activity.
		return activity.offset;
	}

	public static void setCurrentIndex(ShopManagerActivity activity, int index)
	{
		activity.currentIndex = index;
	}

	public static int getCursorWidth(ShopManagerActivity activity)
	{
		return activity.cursorWidth;
	}

	public static int getCurrentIndex(ShopManagerActivity activity)
	{
		return activity.currentIndex;
	}

	public static ImageView getCursor(ShopManagerActivity activity)
	{
		return activity.cursor;
	}

	public static ViewPager getViewPager(ShopManagerActivity activity)
	{
		return activity.viewPager;
	}

	/** 为返回按钮添加点击事件 */
	private void setListeners()
	{
		backButton.setOnClickListener(new ShopManagerBackListener(this));
	}

	/** 获取各个控件 */
	private void initViews()
	{
		backButton = (ImageView) this.findViewById(R.id.back);

		productTab = (TextView) this.findViewById(R.id.tv_shop_detail_product);
		infoTab = (TextView) this.findViewById(R.id.tv_shop_detail_shopdetail);
		newsTab = (TextView) this.findViewById(R.id.tv_shop_detail_news);
		companyTab = (TextView) this.findViewById(R.id.tv_shop_detail_credential);
		cursor = (ImageView) this.findViewById(R.id.cursor);
		/** Tab文字下方的动画滑块 */
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.a_guide_2)
				.getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenW = dm.widthPixels;

		// Centres the cursor in the first quarter of the screen. For example, a 720 px screen and
		// a 40 px cursor give (180 - 40)/2 = 70 px. The listeners read this offset back through
		// getOffset.
		offset = (screenW / 4 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);

	}

	public void initViewPager()
	{
		/** ViewPager */
		viewPager = (ViewPager) findViewById(R.id.vp_shop);
		/** Fragment对象 */
		fragments = new ArrayList();
		// The fragment order fixes page indexes 0 to 3, and the tab listeners below must use the
		// same indexes.
		productFragment = ProductListFragment2.newInstance(shopId);
		infoFragment = ShopInfoFragment2.newInstance(shopId);
		newsFragment = NewsListFragment2.newInstance(shopId);
		companyFragment = CompanyInfoFragment.newInstance(shopId);

		fragments.add(productFragment);
		fragments.add(infoFragment);
		fragments.add(newsFragment);
		fragments.add(companyFragment);
		/** 分别给四个TextView添加点击监听 */
		productTab.setOnClickListener(new ShopManagerTabClickListener(this, 0));
		infoTab.setOnClickListener(new ShopManagerTabClickListener(this, 1));
		newsTab.setOnClickListener(new ShopManagerTabClickListener(this, 2));
		companyTab.setOnClickListener(new ShopManagerTabClickListener(this, 3));

		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
				fragments));
		// The page-change listener is attached before the initial page is selected.
		viewPager.setOnPageChangeListener(new ShopTabListener(this));
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_manager);
		context = ShopManagerActivity.this;

		Intent intent = getIntent();
		// A missing "sid" gives -1 here, and every fragment receives that value.
		shopId = intent.getIntExtra("sid", -1);

		// initViews must run first, because initViewPager and setListeners use the views it looks
		// up.
		initViews();
		initViewPager();
		setListeners();
	}

}
