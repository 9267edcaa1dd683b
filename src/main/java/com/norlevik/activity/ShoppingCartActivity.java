/*
 * Shows the shopping cart as an expandable list of groups backed by the shared AppUtils.typeItems
 * list, with every group expanded at start. initViews chooses the empty or non-empty layout from
 * that list's size. initList then hands both layouts and the select-all box to the ListPanel
 * adapter, and setListeners wires the back, select-all and checkout controls.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import unnamed.AppUtils;
import unnamed.ListPanel;
import unnamed.CartResetClickListener;
import unnamed.CartHomeClickListener;
import unnamed.GroupClickIgnoreListener;
import unnamed.CartRefreshHandler;
import unnamed.CartEditCheckedListener;
import unnamed.EmptyHandler;

/** 购物车  */
public class ShoppingCartActivity extends Activity
{
	/** 购物车列表 */
	public ListPanel cartAdapter;

	Context context;
	/** 返回按钮 */
	ImageView backButton;
	/** "全选"复选框 */
	public CheckBox selectAllBox;

	ShoppingCartActivity activity;
	/** 结算按钮 */
	TextView checkoutText;
	/** 购物车为空和不为空时显示的界面 */
	static LinearLayout emptyLayout, contentLayout;
	public Handler handler = new CartRefreshHandler(this);

	/**
	 * Static, so one handler is shared by every instance and can be reached without one.
	 */
	public static Handler sharedHandler = new EmptyHandler();

	private void initViews()
	{
		checkoutText = (TextView) findViewById(R.id.tv_cart_checkout);
		selectAllBox = (CheckBox) findViewById(R.id.cb_cart_select_all);
		// Made visible here, then hidden again below when the cart is empty.
		selectAllBox.setVisibility(View.VISIBLE);
		backButton = (ImageView) findViewById(R.id.back);
		// emptyLayout and contentLayout are static fields, so each new instance overwrites the
		// views stored by an earlier one.
		emptyLayout = (LinearLayout) findViewById(R.id.ll_cart_empty);
		contentLayout = (LinearLayout) findViewById(R.id.ll_cart_nonempty);

		// The visibility set here comes from AppUtils.typeItems at creation; later changes are
		// left to the adapter through setCartViews.
		if (AppUtils.typeItems.size() == 0)
		{
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			selectAllBox.setVisibility(View.GONE);
		} else
		{
			emptyLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			selectAllBox.setVisibility(View.VISIBLE);
		}
	}

	private void setListeners()
	{
		backButton.setOnClickListener(new CartResetClickListener(this));
		/** 添加复选按钮的点击监听 */
		selectAllBox.setOnCheckedChangeListener(new CartEditCheckedListener(this));
		/** 添加结算按钮的点击监听 */
		checkoutText.setOnClickListener(new CartHomeClickListener(this));
	}

	/** 为listview添加适配器 */
	private void initList()
	{

		// Must follow initViews, since setCartViews receives the layouts and box found there. The
		// activity field must already be set in onCreate.
		cartAdapter = new ListPanel(context, activity, AppUtils.typeItems);
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.mListView);
		cartAdapter.setCartViews(emptyLayout, contentLayout, selectAllBox);
		listView.setGroupIndicator(null);
		listView.setAdapter(cartAdapter);
		/** 配置默认展开 */
		int groupCount = cartAdapter.getGroupCount();
		for (int i = 0; i < groupCount; i++)
		{
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new GroupClickIgnoreListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);
		MyApplication.getInstance().addActivity(this);
		context = this;
		activity = this;
		initViews();
		initList();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			// Back finishes the screen with the back_enter and back_exit animations, and the key
			// event still goes to the superclass.
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
		}
		return super.onKeyDown(keyCode, event);
	}
}
