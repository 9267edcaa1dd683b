/*
 * Shows a shop's address and prepares in-app navigation to it. onCreate reads the address and shop
 * coordinates from intent extras, initialises the navigation engine through NavigationManager and
 * builds the route end point. Listener classes then trigger route planning through the static
 * accessors in one of two ways: straight from the current AppUtils position to the shop, or
 * through a start point, the passNodes list and the end point.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CoordType;
import unnamed.LatLngPoint;
import unnamed.NavigationManager;
import unnamed.ShopLocationBackListener;
import unnamed.ShopLocationCallback;
import unnamed.ShopLocationCallbacks;
import unnamed.ShopLocationClickListener;
import unnamed.ShopLocationKeyCallback;
import unnamed.ShopLocationNavigationListener;
import unnamed.ShopLocationRouteListener;
import unnamed.ShopLocationTextListener;

public class ShopLocation extends Activity
{
	private TextView mapText;
	/** 地址 */
	private TextView addressText;
	private TextView cancelText;
	/**  地址名称  */
	String address;

	/** 该店铺的地理信息 */
	double shopLongitude, shopLatitude;
	Button backButton;
	public Context context;

	/** 起点 */
	private LatLngPoint startPoint = new LatLngPoint(AppUtils.longitude,
			AppUtils.latitude, "百度大厦", CoordType.GCJ02);
	/** 导航的终点 */
	private LatLngPoint endPoint;
	/** 途径点 */
	private List passNodes = new ArrayList();
	private boolean navigating = false;
	/** 导航回调 */
	private ShopLocationCallbacks navigationCallback = new ShopLocationCallback(this);

	/** 供各个监听器类访问的方法 */
	public static TextView getMapText(ShopLocation location)
	{
		return location.mapText;
	}

	public static void setNavigating(ShopLocation location, boolean navigating)
	{
		location.navigating = navigating;
	}

	public static List getPassNodes(ShopLocation location)
	{
		return location.passNodes;
	}

	public static void startCoordinateRoute(ShopLocation location)
	{
		location.planRouteByCoordinates();
	}

	public static void startNodeRoute(ShopLocation location)
	{
		location.planRouteByNodes();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// The public context field holds the application context, not this activity.
		context = getApplicationContext();
		/** 获取地址，经纬度 */
		Intent intent = getIntent();
		address = intent.getStringExtra("adress");
		// Missing coordinate extras fall back to these fixed defaults, so a route can still be
		// planned.
		shopLongitude = intent.getDoubleExtra("shopjindu", 116.3975);
		shopLatitude = intent.getDoubleExtra("shopweidu", 39.90882);
		setContentView(R.layout.activity_shop_location);

		backButton = (Button) findViewById(R.id.back);
		mapText = (TextView) findViewById(R.id.tv_location_map);
		addressText = (TextView) findViewById(R.id.tv_location_adress);
		cancelText = (TextView) findViewById(R.id.tv_location_cancel);
		/** 设置地址 */
		addressText.setText(address);

		/** 初始化导航引擎 */
		initNavigator();
		// Both route methods rely on address, the shop coordinates and endPoint, all of which are
		// set by the time onCreate returns.
		mapText.setOnClickListener(new ShopLocationTextListener(this));
		/** 构建终点Point对象，作为导航的终点 */
		endPoint = new LatLngPoint(shopLongitude, shopLatitude, address, CoordType.GCJ02);
		cancelText.setOnClickListener(new ShopLocationClickListener(this));
		backButton.setOnClickListener(new ShopLocationBackListener(this));
	}

	/** 初始化导航引擎 */
	private void initNavigator()
	{
		// getSdcardPath can return null when no storage is mounted, and that null is passed on to
		// the engine unchanged.
		NavigationManager.getInstance().initNavi(this, getSdcardPath(), navigationCallback,
				new ShopLocationKeyCallback(this));
	}

	/** 获取SD卡根目录，没有SD卡时返回null */
	private String getSdcardPath()
	{
		String sdcardPath = null;

		/** 通过EnvironmentState判断是否有SD卡 */
		boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		// Compares the state case-insensitively with MEDIA_MOUNTED. Read-only, removed or
		// unmounted storage leaves the path null.
		if (sdcardExist)
		{
			/** 获取SD卡根目录 */
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		}

		return sdcardPath;
	}

	/** 使用坐标系路径规划 */
	private void planRouteByCoordinates()
	{
		// Both ends are passed latitude first, unlike the LatLngPoint constructor, which takes
		// longitude first. The start uses AppUtils.latitude, AppUtils.longitude and
		// AppUtils.currentAddress as they stand at call time.
		NavigationManager.getInstance().routePlanByCoordinates(this, AppUtils.latitude,
				AppUtils.longitude, AppUtils.currentAddress, shopLatitude, shopLongitude, address, 2, true, 1,
				new ShopLocationNavigationListener(this));
	}

	/** 路径规划的所有途经点都加到传入的列表中 */
	private void planRouteByNodes()
	{
		// Builds the waypoints in the order start, passNodes, end; with no pass nodes the list
		// holds exactly two points. startPoint was fixed from the AppUtils coordinates when this
		// object was constructed, so later location updates do not move it.
		List<LatLngPoint> mPassNodes = new ArrayList<LatLngPoint>();
		
		mPassNodes.add(startPoint);
		mPassNodes.addAll(passNodes);
		mPassNodes.add(endPoint);

		NavigationManager.getInstance().routePlanByNodes(this, mPassNodes, 2, true, 1,
				new ShopLocationRouteListener(this));
	}
	
}
