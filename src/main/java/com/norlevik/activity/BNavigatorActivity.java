/*
 * Hosts route guidance for a route that has already been planned. onCreate builds the guidance
 * view from the navigation map view and the intent extras, registers the guidance callbacks and
 * starts navigation. Resume, pause and configuration changes are forwarded to the RouteGuide
 * singleton. onDestroy destroys that singleton and clears the route planner's event listener, so
 * the controller no longer holds this activity.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import unnamed.CallbackDispatcher;
import unnamed.DialogManager;
import unnamed.NaviOptions;
import unnamed.NavigationManager;
import unnamed.NavigatorCallbackListener;
import unnamed.NavigatorEmptyListener;
import unnamed.NavigatorStubListener;
import unnamed.RouteGuide;
import unnamed.RoutePlanController;

/**
 * 导航界面：显示路线引导，返回键弹出退出对话框
 */
public class BNavigatorActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/** 创建地图View，再用算路的结果构建引导界面 */
		NaviOptions mapView = NavigationManager.getInstance().getNaviView(this);
		View view = RouteGuide.getInstance().initRouteGuide(this, getIntent().getExtras(), mapView);
		setContentView(view);
		RouteGuide.getInstance().setCallback(new NavigatorCallbackListener(this));
		RouteGuide.getInstance().startNav();
		CallbackDispatcher.setListener(new NavigatorEmptyListener(this));
		/** 导航中重新算路的对话框显示在本界面 */
		RoutePlanController.getInstance().setNaviEventListener(new DialogManager(this, new NavigatorStubListener(this)));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		RouteGuide.getInstance().onResumeView();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		RouteGuide.getInstance().onPauseView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		RouteGuide.getInstance().onConfigChanged(newConfig);
	}

	/** 退出由引导界面的退出对话框确认 */
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called, so Back never finishes the activity by itself.
		RouteGuide.getInstance().onBackAction();
	}

	@Override
	protected void onDestroy()
	{
		// The guide is torn down and the listener cleared before super.onDestroy.
		RouteGuide.destroyInstance();
		RoutePlanController.getInstance().setNaviEventListener(null);
		super.onDestroy();
	}
}
