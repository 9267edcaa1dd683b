/*
 * Shows the shared AppUtils.timeItems list for the order given by the "order_id" extra, or -1 when
 * it is absent. Item clicks go to WuliuItemClickListener, which gets the activity and so can read
 * orderId.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.AppUtils;
import unnamed.RecordListAdapter;
import unnamed.WuliuBackClickListener;
import unnamed.WuliuItemClickListener;

/** 选择物流公司 */
public class WuliuListActivity extends Activity {

	public Context context;
	/** 要发货的订单 */
	public int orderId;
	ImageView backButton;
	ListView wuliuList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wuliu_list);
		context = this;
		orderId = getIntent().getIntExtra("order_id", -1);
		// AppUtils.loadTimes runs before the adapter is built, because the adapter wraps
		// AppUtils.timeItems.
		AppUtils.loadTimes(this);
		backButton = (ImageView) findViewById(R.id.back);
		wuliuList = (ListView) findViewById(R.id.wuliu_list);
		wuliuList.setAdapter(new RecordListAdapter(this, AppUtils.timeItems));
		wuliuList.setOnItemClickListener(new WuliuItemClickListener(this));
		backButton.setOnClickListener(new WuliuBackClickListener(this));
	}
}
