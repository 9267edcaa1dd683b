/*
 * Application-wide state: onCreate stores the instance for getInstance and starts the
 * NaviLocationManager client. Activities register with addActivity, and exitApp finishes every
 * registered activity that is not already finishing, then empties the list.
 */
package com.norlevik.application;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;

import com.norlevik.R;

import unnamed.NaviLocationManager;
import unnamed.SettingsStore;

/**
 * The application: keeps the open activities so that leaving the app can finish them all.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		// null until onCreate has run.
		return instance;
	}

	/** How images show while they load: the loading placeholder. */
	public static SettingsStore getDisplayOptions() {
		// A new SettingsStore is built on every call, with R.drawable.loading as the placeholder.
		return new SettingsStore(R.drawable.loading);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		NaviLocationManager.getInstance().init(this);
		NaviLocationManager.getInstance().startClient();
	}

	public void addActivity(Activity activity) {
		// Duplicates are not checked; an activity added twice appears twice, and isFinishing skips
		// its second finish.
		activities.add(activity);
	}

	public void exitApp() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Emptied so the finished activities are no longer referenced.
		activities.clear();
	}
}
