/*
 * Runs one turn-by-turn guidance session inside a host activity. It inflates the route guide
 * layout, wires up map, GPS, phone and quit listeners, restores saved settings, and hands the
 * container view back to the host. The class is a lazily created singleton, and initRouteGuide
 * must complete before startNav will do anything. During a session it receives guidance, gesture
 * and assist messages through the interfaces it implements and turns many of them into Bundles for
 * GuideManager. stopNav undoes the setup, saves volume, zoom level and map state to
 * PreferenceStore, records session statistics and detaches the views, and much of the session
 * state lives in static fields of AppConfig and GuideConstants that other classes share.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.GpsStatus;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Date;

/**
 * One object serves as the SDK listener, the map status, touch and layer listener, and the assist
 * host, so every guidance callback of a session lands on this instance.
 */
public class RouteGuide implements MapCallback, MapStatusListener,
		GuideStatusListener, MapLayerListener, AssistHost {
	/**
	 * Child positions inside mapContainer. They are static and non-final because attachMapView
	 * rewrites them per view mode: mode 0 keeps the nav view at 0 and the overlay at 1, while mode
	 * 1 shifts the overlay down to 0.
	 */
	public static int VIEW_INDEX_MAP = 0;
	public static int VIEW_INDEX_OVERLAY = 1;
	public static int VIEW_INDEX_SECOND = 2;
	public static int VIEW_INDEX_THIRD = 3;

	/**
	 * Delay in milliseconds before ScaleResetTask runs after a double tap or two-finger zoom
	 * gesture.
	 */
	public static int RESET_DELAY_MS = 500;

	private Activity activity;
	private NaviOptions navView;
	Context appContext;
	FrameLayout mapContainer = null;
	NaviViewCallback callback;
	private boolean initialized = false;
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly constructed
	 * object.
	 */
	private static volatile RouteGuide instance = null;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this singleton;
	 * scheduleScaleReset is its only user.
	 */
	Handler handler = new Handler();

	/**
	 * Receivers and listeners are created once per instance so that the same objects registered
	 * during init can be removed by identity in stopNav.
	 */
	private final BroadcastReceiver phoneStateReceiver = new PhoneStateReceiver(
			this);

	private final BroadcastReceiver quitReceiver = new QuitNaviReceiver(this);
	private NaviEventCallback dayNightListener = new NaviEventHandler(this);
	private ResultCallback locationListener = new RoutePositionForwarder(this);
	private GpsStatus.NmeaListener nmeaListener = new NmeaForwarder(this);
	private LocationDataCallback gpsListener = new GpsForwarder(this);

	private RouteGuideListener speechListener = new RouteGuideCallback(this);

	/**
	 * A null bundle means a fresh start, and AppConfig keeps its current values. Bundle.getInt
	 * returns 0 and getString returns null for absent keys, so those fields are always
	 * overwritten. The last three keys are guarded with containsKey, so a missing key leaves the
	 * existing AppConfig value in place.
	 */
	private void restoreStateFromBundle(Bundle prevState) {
		if (prevState == null)
			return;
		AppConfig.viewMode = prevState.getInt("routeguide_view_mode");
		AppConfig.calcRouteDone = prevState.getInt("calroute_done");
		AppConfig.startX = prevState.getInt("start_x");
		AppConfig.startY = prevState.getInt("start_y");
		AppConfig.endX = prevState.getInt("end_x");
		AppConfig.endY = prevState.getInt("end_y");
		AppConfig.startName = prevState.getString("start_name");
		AppConfig.endName = prevState.getString("end_name");
		AppConfig.calcRouteMode = prevState.getInt("calcroute_mode");
		AppConfig.locateMode = prevState.getInt("locate_mode");
		AppLog.d("RouteGuide", "pRGLocateMode = " + AppConfig.locateMode);
		if (prevState.containsKey("menu_type"))
			AppConfig.menuType = prevState.getInt("menu_type");
		if (prevState.containsKey("net_refresh"))
			AppConfig.netRefresh = prevState.getBoolean("net_refresh");
		if (prevState.containsKey("road_condition"))
			AppConfig.roadCondition = prevState.getBoolean("road_condition");
		AppLog.d("RouteGuide", "pRGMenuType = " + AppConfig.menuType);
	}

	private void disableAlwaysBright() {
		ScreenManager.setAlwaysBright(false);
	}

	/**
	 * The timer is stopped only when nightMode is false, which mirrors initDayNightMode: that
	 * method records whether the timer was already running and starts it only if it was not, so a
	 * timer started before this session keeps running.
	 */
	private void releaseDayNight() {
		DayNightModeManager.getInstance().removeListener(dayNightListener);
		if (!GuideConstants.nightMode) {
			DayNightModeManager.getInstance().stopTimer();
		}
	}

	/**
	 * The viewport is anchored at 0,0 and covers the screen width by the screen height minus the
	 * status bar; for example, a 1080x1920 screen with a 72 px bar gives a 1080x1848 viewport.
	 * Nothing changes when the SDK has no current route state.
	 */
	private void resizeGlSurfaceView() {
		AppLog.d("RouteGuide", "resizeGlSurfaceView");
		int target_width = ScreenUtil.getScreenWidth(appContext);
		int target_height = ScreenUtil.getScreenHeight(appContext)
				- ScreenUtil.getStatusBarHeight(activity);

		MapCenterState mapAnchor = NaviSdk.getInstance().getCurrentRoute();
		if (mapAnchor == null)
			return;
		mapAnchor.viewport.x = 0;
		mapAnchor.viewport.y = 0;
		mapAnchor.viewport.height = target_height;
		mapAnchor.viewport.width = target_width;

		NaviSdk.getInstance().setRoute(mapAnchor);
	}

	/**
	 * The always-bright setting defaults to true when the preference was never stored.
	 */
	private void applyAlwaysBright() {
		boolean isAlwaysBright = PreferenceStore.from(activity.getApplicationContext()).getBoolean(
				"NAVI_ALWAYS_BRIGHT", true);
		ScreenManager.setAlwaysBright(isAlwaysBright);
	}

	/**
	 * The callback notification is queued on GuideManager's handler rather than called directly,
	 * while stopNav runs immediately whether or not a callback is set.
	 */
	final void finishNavigation() {
		if (callback != null) {
			GuideManager.getInstance().handler.post(new CallbackRunnable(this));
		}
		stopNav();
	}

	private void applyNightMode(boolean isDaytime) {
		GuideManager.getInstance().setNightMode(isDaytime);
	}

	// Bridge used by NaviEventHandler to reach the private night mode switch
	static void applyNightMode(RouteGuide guide, boolean isDaytime) {
		guide.applyNightMode(isDaytime);
	}

	/**
	 * Preference codes: 2 forces display mode 2 with applyNightMode(true), 3 forces mode 3 with
	 * applyNightMode(false), and 1 (the default) follows DayNightModeManager. Any other stored
	 * value only adds the listener and leaves the display mode as it was.
	 */
	private void initDayNightMode() {
		DayNightModeManager.getInstance().addListener(dayNightListener);
		int mode = PreferenceStore.from(appContext).getInt("NAVI_MODE_DAY_AND_NIGHT", 1);
		if (mode == 2) {
			NaviSdk.getInstance().setDisplayMode(2);
			applyNightMode(true);
		} else if (mode == 3) {
			NaviSdk.getInstance().setDisplayMode(3);
			applyNightMode(false);
		} else if (mode == 1) {
			// nightMode records whether the timer was already running, so releaseDayNight stops it
			// only when this session started it.
			GuideConstants.nightMode = DayNightModeManager.getInstance()
					.isTimerRunning();

			if (!GuideConstants.nightMode) {
				DayNightModeManager.getInstance().startTimer();
			}
			// In automatic mode, daytime maps to display mode 2 and night to mode 3, the same
			// pairing the forced modes use.
			boolean isDay = DayNightModeManager.getInstance().isDaytime();
			applyNightMode(isDay);
			if (isDay) {
				NaviSdk.getInstance().setDisplayMode(2);
			} else {
				NaviSdk.getInstance().setDisplayMode(3);
			}
		}
	}

	/**
	 * Must run after mapContainer is inflated and after attachNavView, which may already have
	 * switched viewMode from 0 to 1 when no nav view was supplied. For view modes other than 0 and
	 * 1, no mapbase view is added.
	 */
	private void attachMapView(NaviOptions options) {
		if (AppConfig.viewMode == 0) {
			VIEW_INDEX_OVERLAY = 1;
			VIEW_INDEX_SECOND = 2;
			VIEW_INDEX_THIRD = 3;

			View mapBaseVw = AppContextHolder.inflate(activity,
					R.layout.routeguide_mapbase, null);
			mapContainer.addView(mapBaseVw, VIEW_INDEX_OVERLAY);
		} else if (1 == AppConfig.viewMode) {
			VIEW_INDEX_OVERLAY = 0;
			VIEW_INDEX_SECOND = 1;
			VIEW_INDEX_THIRD = 2;

			View mapBaseVw = AppContextHolder.inflate(activity,
					R.layout.routeguide_mapbase, null);
			mapContainer.addView(mapBaseVw, VIEW_INDEX_OVERLAY);
		}
		mapContainer.requestLayout();
		GuideManager.getInstance().attach(activity, mapContainer, options, this);

		registerLayoutListener();
		updateCompassLocation(appContext);
	}

	/**
	 * Setting mapContainer to null makes registerLayoutListener a no-op and lets the next
	 * initRouteGuide start from a freshly inflated container.
	 */
	private void detachViews() {
		if (mapContainer != null) {
			mapContainer.removeAllViews();
			mapContainer = null;
		}
		unregisterMapListeners();
	}

	private void registerLayoutListener() {
		if (mapContainer != null) {
			mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(
					new RouteGuideLayoutListener(this));
		}
	}

	private void onSetupStub() {
	}

	private void onTeardownStub() {
	}

	private void noopPrepare() {
	}

	/**
	 * Paired with unregisterMapListeners, which passes null for all three so ImageCache stops
	 * calling into this instance after teardown.
	 */
	private void registerMapListeners() {
		ImageCache.getInstance().setMapStatusListener(this);
		ImageCache.getInstance().setMapTouchListener(this);
		ImageCache.getInstance().setMapLayerListener(this);
	}

	private void unregisterMapListeners() {
		ImageCache.getInstance().setMapStatusListener(null);
		ImageCache.getInstance().setMapTouchListener(null);
		ImageCache.getInstance().setMapLayerListener(null);
	}

	/**
	 * Falls back to "Car3D" when nothing was saved; saveMapState writes the current state back
	 * during stopNav, so the next session resumes it.
	 */
	private void restoreMapState() {
		String savedState = PreferenceStore.from(appContext).getString(
				"sp_user_mapstate", "Car3D");
		MapViewState.getInstance().restoreState(savedState);
		MapViewState.getInstance().setViewModeCallback(
				new ViewModeForwarder(this));
	}

	private void saveMapState() {
		String saveState = MapViewState.getInstance().getSavedState();
		PreferenceStore.from(appContext).putString("sp_user_mapstate", saveState);
	}

	/**
	 * Bounds for the user zoom level. A saved 12 becomes LEVEL_DEFAULT 15, while a saved 21
	 * becomes 18 rather than LEVEL_MAX.
	 */
	private static final int LEVEL_MIN = 15;

	private static final int LEVEL_MAX = 19;

	private static final int LEVEL_DEFAULT = 15;

	/**
	 * Stops any guidance the SDK is still running before adding this as a listener. Voice is
	 * disabled here and turned back on in saveMapScale during stopNav, and the listener added here
	 * is removed there.
	 */
	private void initMapView() {

		NaviSdk.getInstance().stopNavi();
		NaviSdk.getInstance().addListener(this);
		NaviSdk.getInstance().setTipLevel(3);

		NaviSdk.getInstance().setVoiceEnabled(false);
		NaviSdk.getInstance().setFeatureEnabled(4, true);
		NaviSdk.getInstance().setFeatureEnabled(3, true);
		NaviSdk.getInstance().hasFeature(4);
		NaviSdk.getInstance().hasFeature(3);

		NaviSdk.getInstance().setFeatureEnabled(4, false);
		NaviSdk.getInstance().setFeatureEnabled(3, false);

		// Defaults to 18 when no level was saved, and is clamped into the 15..19 range below
		// before being applied to both ImageCache and NaviSdk.
		int userZoom = PreferenceStore.from(appContext).getInt("sp_rg_map_user_scale_level", 18);
		AppLog.d("RouteGuide", "initMapView: saved level " + userZoom);
		if (userZoom < LEVEL_MIN) {
			userZoom = LEVEL_DEFAULT;
		} else if (userZoom > LEVEL_MAX) {
			userZoom = 18;
		}
		// The cached level is compared against the SDK's index in onResumeView, which reapplies it
		// if the two drift apart.
		GuideConstants.zoomLevel = userZoom;
		ImageCache.getInstance().setZoomLevel(userZoom);
		NaviSdk.getInstance().setZoomLevel(userZoom);

		// The value stored in zoomStep is handed back to NaviSdk.setTipLevel in saveMapScale when
		// the session ends.
		GuideConstants.zoomStep = NaviSdk.getInstance().getRemainDistance();
		boolean naviItsOn = NaviItsSwitch.getInstance(
				ApplicationHolder.getApplication()).isNaviItsOn();
		MapViewManager.getInstance().setOptionEnabled(naviItsOn);

	}

	/**
	 * Restores voice and the tip level, resets the route state's mode, rotation and timestamps,
	 * then persists the SDK's current index clamped like initMapView (20 becomes 18, 10 becomes
	 * 15). It must run before NaviSdk.release in stopNav because it reads from the SDK.
	 */
	private void saveMapScale() {

		NaviSdk.getInstance().setVoiceEnabled(true);
		NaviSdk.getInstance().setTipLevel(GuideConstants.zoomStep);

		MapCenterState mapAnchor = NaviSdk.getInstance().getCurrentRoute();
		if (mapAnchor != null) {
			mapAnchor.mode = 1;
			mapAnchor.rotation = 0;
			mapAnchor.lastUpdate = 0;
			mapAnchor.lastTime = 0;
			NaviSdk.getInstance().setRoute(mapAnchor);
		}

		int curLevel = NaviSdk.getInstance().getCurrentIndex();
		AppLog.d("RouteGuide", "sMapScaleLevelByUser = " + curLevel);
		if (curLevel < LEVEL_MIN) {
			curLevel = LEVEL_DEFAULT;
		} else if (curLevel > LEVEL_MAX) {
			curLevel = 18;
		}
		PreferenceStore.from(appContext).putInt("sp_rg_map_user_scale_level", curLevel);
		NaviSdk.getInstance().removeListener(this);
	}

	private void saveVolume() {
		PreferenceStore.from(appContext).putInt("sp_user_volume",
				VolumeManager.getVolume(appContext));
	}

	/**
	 * Pointing volume control at STREAM_MUSIC makes the hardware keys adjust the stream that
	 * guidance uses. A stored -1 means no saved volume: a first run at 5 of 15 is raised to 15,
	 * whereas a saved 8 is applied as-is even if it is lower than the current volume.
	 */
	private void initVolume() {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		int soundLevel = PreferenceStore.from(appContext).getInt("sp_user_volume", -1);
		int curVolume = VolumeManager.getVolume(appContext);
		GuideConstants.guideStatus = curVolume;
		GuideConstants.guideMode = curVolume;
		int maxVolume = VolumeManager.getMaxVolume(appContext);
		if (soundLevel == -1) {
			if (curVolume < maxVolume) {
				VolumeManager.setVolume(appContext, maxVolume);
			}
		} else {
			VolumeManager.setVolume(appContext, soundLevel);
		}
	}

	/**
	 * locateMode values other than 1 or 2 leave ImageCache's locate mode unchanged. Both speak
	 * toggles default to true and the voice mode defaults to 0.
	 */
	private void initVoiceSettings() {
		if (AppConfig.locateMode == 1) {
			ImageCache.getInstance().setLocateMode(1);
		} else if (AppConfig.locateMode == 2) {
			ImageCache.getInstance().setLocateMode(2);
		}

		boolean speedSpeakToggle = PreferenceStore.from(appContext).getBoolean(
				"NAVI_OVERSPEED_SPEAK", true);
		ImageCache.getInstance().setOverspeedSpeak(speedSpeakToggle);

		boolean straightSpeakToggle = PreferenceStore.from(appContext).getBoolean(
				"NAVI_STRAIGHT_SPEAK", true);
		ImageCache.getInstance().setStraightSpeak(straightSpeakToggle);

		int voiceModeCode = PreferenceStore.from(appContext).getInt("NAVI_VOICE_MODE", 0);
		GuideManager.getInstance().onStateChanged(voiceModeCode);

		// The speech callback is set again in onResumeView and cleared in stopNav.
		RoutePlanController.getInstance().setCallback(speechListener);
	}

	/**
	 * Registered on the application context, so it stays live until unregisterReceivers runs in
	 * stopNav; Integer.MAX_VALUE gives it the highest priority for ordered broadcasts.
	 */
	private void registerPhoneReceiver() {

		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PHONE_STATE");
		intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
		intentFilter.setPriority(Integer.MAX_VALUE);
		appContext.registerReceiver(phoneStateReceiver, intentFilter);
	}

	private void registerQuitReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.baidu.navi.quitnavi");
		appContext.registerReceiver(quitReceiver, filter);
	}

	/**
	 * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
	 * registered; catching it lets stopNav finish its teardown when it runs a second time or
	 * without a prior init.
	 */
	private void unregisterReceivers() {
		try {
			if (phoneStateReceiver != null) {
				appContext.unregisterReceiver(phoneStateReceiver);
			}
			appContext.unregisterReceiver(quitReceiver);
		} catch (IllegalArgumentException e) {

		}
	}

	public static RouteGuide getInstance() {
		if (instance == null) {
			synchronized (RouteGuide.class) {
				if (instance == null) {
					instance = new RouteGuide();
				}
			}
		}
		return instance;
	}

	/**
	 * Only detaches the views of the current instance before dropping the reference, so the next
	 * getInstance builds a new RouteGuide.
	 */
	public static void destroyInstance() {
		if (instance != null) {
			synchronized (GuideManager.class) {
				if (instance != null) {
					instance.detachViews();
				}
			}
		}
		instance = null;
	}

	/**
	 * Adds the nav view at VIEW_INDEX_MAP, filling the container. In view mode 0 with a null nav
	 * view, it falls back to mode 1 so attachMapView places the overlay at index 0.
	 */
	private void attachNavView(NaviOptions navView) {
		if (AppConfig.viewMode == 0) {
			if (navView != null) {
				LinearLayout.LayoutParams navViewParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				mapContainer.addView(navView, VIEW_INDEX_MAP, navViewParams);
				mapContainer.requestLayout();
			} else {
				AppConfig.viewMode = 1;
			}
		}
	}

	/**
	 * The order matters: restoreStateFromBundle must precede the attach and GPS steps because they
	 * read viewMode and locateMode from AppConfig. initialized is cleared first and set only at
	 * the end, so startNav refuses to run during or after a failed setup. Returns the inflated
	 * container for the host to display.
	 */
	public View initRouteGuide(Activity activity, Bundle prevState,
			NaviOptions navView) {
		AppLog.d("RouteGuide", "init START");
		initialized = false;
		appContext = activity.getApplicationContext();
		this.activity = activity;
		this.navView = navView;

		NaviStatistics.recordEvent(appContext, "31010", "31010");
		// speedLevel holds the current orientation so onConfigChanged can tell when it actually
		// changes.
		GuideConstants.speedLevel = this.activity.getResources()
				.getConfiguration().orientation;
		// Empties a container left from a previous session before it is replaced.
		if (mapContainer != null) {
			mapContainer.removeAllViews();
		}
		mapContainer = (FrameLayout) AppContextHolder.inflate(this.activity,
				R.layout.routeguide, null);
		restoreStateFromBundle(prevState);
		attachNavView(navView);
		attachMapView(navView);
		noopPrepare();
		onSetupStub();
		registerMapListeners();
		initVoiceSettings();
		initGpsListeners();
		initVolume();
		registerPhoneReceiver();
		registerQuitReceiver();

		applyAlwaysBright();
		initDayNightMode();
		initMapView();
		restoreMapState();

		// A counter below 1 (0 when never stored) triggers GuideManager.onSuspend.
		int isFirstRun = PreferenceStore.from(appContext).getInt("sp_rg_newer_guide_cnt", 0);
		if (isFirstRun < 1) {
			GuideManager.getInstance().onSuspend();
		}
		initialized = true;
		AppLog.d("RouteGuide", "init END");
		return mapContainer;
	}

	/**
	 * GPS and location clients start only in locate mode 1; stopNav removes the listeners and
	 * stops the clients regardless of mode.
	 */
	private void initGpsListeners() {
		if (1 == AppConfig.locateMode) {
			NaviLocationManager.getInstance().startClient();

			GpsManager.getInstance().start(appContext);
			GpsManager.getInstance().addListener(gpsListener);
			LocationManager2.getInstance().start(appContext);
			LocationManager2.getInstance().addListener(locationListener);
			GpsManager.getInstance().addNmeaListener(nmeaListener);
		}
	}

	public void setCallback(NaviViewCallback listener) {
		this.callback = listener;
	}

	/**
	 * Places the control 30 dp from the right edge and 126 dp from the top; for example, with a
	 * 1080 px screen where dpToPx(30) yields 90, left is 990. speedMode keeps the screen width.
	 */
	public void updateCompassLocation(Context context) {
		GuideConstants.speedMode = ScreenUtil.getScreenWidth(appContext);

		int left = GuideConstants.speedMode - ScreenUtil.dpToPx(appContext, 30);
		int top = ScreenUtil.dpToPx(appContext, 126);
		MapViewManager.getInstance().setControlValue(left, top, -1);

		AppLog.d("RouteGuide", "updateCompassLocation sWidth="
				+ GuideConstants.speedMode + ",sHeight=" + GuideConstants.speedStep);
	}

	/**
	 * The viewport is resized on every call, but GuideManager is notified only when the
	 * orientation differs from speedLevel. speedLevel is updated here, so a repeated call with the
	 * same orientation is not forwarded again.
	 */
	public void onConfigChanged(Configuration newConfig) {
		resizeGlSurfaceView();
		registerLayoutListener();
		int newOrientation = newConfig.orientation;
		if (newOrientation != GuideConstants.speedLevel) {
			AppLog.d("RouteGuide", "Orientation changed!");
			GuideConstants.speedLevel = newOrientation;
			GuideManager.getInstance().onConfigChanged(newConfig);
			MapViewState.getInstance().recordAction("收到横竖屏变化消息");
		}
	}

	/**
	 * Gesture zooms schedule a reset 500 ms later on this instance's handler.
	 */
	private void scheduleScaleReset() {
		handler.postDelayed(new ScaleResetTask(this), RESET_DELAY_MS);
	}

	/**
	 * Builds an expanded-map bundle from the message arguments and pushes it straight to the top
	 * panel, with no image check.
	 */
	private void handleRasterUpdateMessage(Message msg) {

		Bundle bundle1 = ExpandMapModel.getInstance().createExpandMapBundle(
				true, msg.arg1, msg.arg2);
		GuideManager.getInstance().updateTop(bundle1);
	}

	private void handleRasterHideMessage(Message msg) {
		MapViewState.getInstance().recordAction("收到放大图隐藏消息");
		ExpandMapModel.getInstance().createExpandMapBundle(
				true, msg.arg1, msg.arg2);
	}

	private void handleEnlargeHideMessage(Message msg) {
		AppLog.d("RouteGuide", "HandleEnlargeRoadMapHideMsg");
		MapViewState.getInstance().recordAction("收到放大图隐藏消息");
		RouteGuideModel.getInstance()
				.createRouteGuideBundle(true, msg.arg1, msg.arg2);
	}

	/**
	 * The enlarged map is shown only when the background name is non-empty, ImageCache holds that
	 * image and GuideManager accepts the background/arrow pair; otherwise the message is dropped
	 * and no action is recorded.
	 */
	private void handleEnlargeShowMessage(Message msg) {
		Bundle bundle = ExpandMapModel.getInstance().createExpandMapBundle(
				false, msg.arg1, msg.arg2);
		String bgName = bundle.getString("bg_name");
		String arrowName = bundle.getString("arrow_name");
		if (!TextUtils.isEmpty(bgName) && ImageCache.getInstance().hasImage(bgName)
				&& GuideManager.getInstance().isPairValid(bgName, arrowName)) {
			GuideManager.getInstance().updateTop(bundle);
			MapViewState.getInstance().recordAction("收到放大图显示消息");
		}
	}

	private void handleEnlargeUpdateMessage(Message msg) {
		AppLog.d("RouteGuide", "HandleEnlargeRoadMapUpdateMsg");
		Bundle bundle = RouteGuideModel
				.getInstance()
				.createRouteGuideBundle(true, msg.arg1, msg.arg2);
		GuideManager.getInstance().updateTop(bundle);
	}

	/**
	 * subType 1 carries map events and subType 2 carries gestures; any other subType, and any code
	 * not listed, is ignored.
	 */
	@Override
	public void onEvent(NaviEvent ev, int subType, int code, Object object) {

		if (1 == subType) {

			switch (code) {
			case 257:
			case 274: {
				GuideManager.getInstance().stopTraffic();
				NaviSdk.getInstance().hasFeature(10);
				NaviSdk.getInstance().isGuiding();
				break;
			}
			case 262: {
				MapViewState.getInstance().recordAction("指南针点击");
				NaviStatistics.recordEvent(appContext, "10130", "10130");
				break;
			}
			case 265: {
				// For code 265 the object must be a LayerInfo, otherwise the cast throws
				// ClassCastException.
				String layerID = ((LayerInfo) object).layerId;
				AppLog.d("RouteGuide", "layerID = " + layerID);

				int sideType = PoiSearchManager.getInstance().getSuggestType(
						layerID);
				// A negative suggest type leaves the side mode unchanged.
				if (sideType >= 0)
					GuideManager.getInstance().setSideMode(sideType);
				break;
			}
			}
		}

		if (2 == subType) {
			switch (code) {
			// Both the double tap (513) and the two-finger zoom (520) schedule the delayed scale
			// reset.
			case 513: {
				AppLog.d("RouteGuide", "TYPE_GESTURE: EVENT_DOUBLE_TAP");
				scheduleScaleReset();
				break;
			}
			case 514: {

				RouteParams.getInstance().onTouchMap(appContext);
				MapViewState.getInstance().recordAction("触碰地图");
				break;
			}
			case 515: {
				AppLog.d("RouteGuide", "EVENT_DOWN");
				break;
			}
			case 519: {
				AppLog.d("RouteGuide", "EVENT_SCROLL");
				MapViewState.getInstance().recordAction("拖动地图");
				break;
			}
			case 520: {
				AppLog
						.d("RouteGuide",
								"TYPE_GESTURE: EVENT_DOUBLE_FINGER_ZOOM");
				scheduleScaleReset();
				break;
			}
			}
		}
	}

	@Override
	public void handleGpsStatus(Message msg) {
		if (callback != null) {
			callback.onTipChanged(msg.arg1);
		}
		AppLog.d("RouteGuide", "onGpsStatusChange");
	}

	@Override
	public void handleGpsService(Message msg) {
		AppLog.d("RouteGuide", "onGpsServiceProcess");
		if (!GpsManager.getInstance().isGpsReady()
				&& AppConfig.locateMode == 1) {
			GuideManager.getInstance().showConfirmDialog();
		} else {
			GuideManager.getInstance().dismissConfirmDialog();
		}
	}

	@Override
	public void handleRemainDistUpdate(Message msg) {
		AppLog.d("RouteGuide", "onRemainDistTimeUpdate");
		GuideManager.getInstance().updateMapPanel(
				RouteOptions.getInstance().createBundle(2, msg.arg1,
						msg.arg2));
	}

	@Override
	public void handleAssistShow(Message msg) {
		AppLog.d("RouteGuide", "Assist SHOW");
		Bundle bundle = new Bundle();
		bundle = SpeedBundleFactory.getInstance().createSpeedBundle(
				1, msg.arg1, msg.arg2);
		GuideManager.getInstance().updateGuide(bundle);
		if (!"SpaceSearch".equals(MapViewState
				.getInstance().getCurrentState())) {
			GuideManager.getInstance().startVoice();
		}
	}

	@Override
	public void handleAssistUpdate(Message msg) {
		AppLog.d("RouteGuide", "Assist UPDATE");
		Bundle bundle = new Bundle();
		bundle = SpeedBundleFactory.getInstance().createSpeedBundle(
				2, msg.arg1, msg.arg2);
		GuideManager.getInstance().updateGuide(bundle);
	}

	@Override
	public void handleAssistHide(Message msg) {
		AppLog.d("RouteGuide", "Assist HIDE");
		Bundle bundle = new Bundle();
		bundle = SpeedBundleFactory.getInstance().createSpeedBundle(
				3, msg.arg1, msg.arg2);
		GuideManager.getInstance().updateGuide(bundle);
	}

	/**
	 * Returns false before initRouteGuide completes or after stopNav clears the flag. With
	 * calcRouteDone at 0, it starts route planning, records the route count and stores the start
	 * time that stopNav later uses for the elapsed duration; any other value just returns true.
	 */
	public boolean startNav() {
		if (!initialized) {
			AppLog.d("RouteGuide", "startNav failed.");
			return false;
		}

		if (AppConfig.calcRouteDone == 0) {
			GuideManager.getInstance().startRoutePlan();
			GuideManager.getInstance().stopGuide();

			int routeNums = ((RoutePlanModel) ModelRegistry.getInstance()
					.getModel("RoutePlanModel")).getRouteCount();
			NaviStatistics.recordEventDuration(appContext, "20183", "20183",
					routeNums);

			NaviTimer.startTime = new Date().getTime();
			NaviStatistics.recordStartEvent(appContext, "20182", "20182");
		} else if (1 == AppConfig.calcRouteDone) {
		}
		return true;
	}

	/**
	 * Listeners and callbacks are detached first so nothing calls back during teardown. A voice
	 * mode of 2 is reset to 0 in both ImageCache and preferences. The save steps run before
	 * NaviSdk.release and MapViewState.clear because they read from those objects.
	 */
	public void stopNav() {

		ImageCache.getInstance().clearGuide();
		RoutePlanController.getInstance().clearCallback();
		RoutePlanController.getInstance().cancelCalcRequest();
		unregisterMapListeners();

		if (PreferenceStore.from(appContext).getInt("NAVI_VOICE_MODE", 0) == 2) {
			ImageCache.getInstance().setVoiceMode(0);
			PreferenceStore.from(appContext).putInt("NAVI_VOICE_MODE", 0);
		}

		unregisterReceivers();
		releaseDayNight();
		saveVolume();
		saveMapScale();
		saveMapState();
		GpsManager.getInstance().removeListener(gpsListener);
		GpsManager.getInstance().removeNmeaListener(nmeaListener);
		LocationManager2.getInstance().removeListener(locationListener);
		LocationManager2.getInstance().stop();
		GpsManager.getInstance().stop();
		NaviLocationManager.getInstance().stopClient();

		disableAlwaysBright();
		AppConfig.reset();
		GuideManager.destroyInstance();

		NaviSdk.release();
		MapViewState.clear();
		onTeardownStub();
		initialized = false;

		GuideManager.getInstance().onResumeGuide();

		String mapLevel = ControlPanel.formatZoomLevel(MapViewManager
				.getInstance().getZoomLevel())
				+ AppContextHolder.getContext().getString(R.string.shuzi);
		NaviStatistics.recordEvent(appContext, "10131", mapLevel);
		// Elapsed time is whole seconds, for example 90500 ms since start gives 90.
		NaviTimer.elapsed = (long) (new Date().getTime() - NaviTimer.startTime) / 1000;

		String timerBld = null;
		// When formatElapsed returns 125, the fixed over-one-hour string is recorded; otherwise
		// its result is followed by the minutes suffix.
		if (NaviTimer.formatElapsed(NaviTimer.elapsed) == 125) {
			timerBld = AppContextHolder.getContext().getString(
					R.string.navi_total_time_morethen_one_hour);
		} else {
			timerBld = NaviTimer.formatElapsed(NaviTimer.elapsed)
					+ AppContextHolder.getContext().getString(R.string.fenzhong);
		}
		NaviStatistics.recordEvent(appContext, "20169", timerBld);
		NaviStatistics.recordEndEvent(appContext, "20182", "20182");

		// detachViews runs last, which also clears the map listeners once more and drops the
		// container.
		new DataLoadThread(this);
		detachViews();
	}

	/**
	 * Missing keys in the filled bundle read as 0. The raw bundle is kept in
	 * RouteOptions.lastBundle, and the type 1 panel bundle built from it goes to the bottom panel
	 * only when that panel is shown and to onDataUpdate only when GuideManager is ready.
	 */
	@Override
	public void onSimpleGuideUpdate(Message msg) {
		AppLog.d("RouteGuide", "onSimpleGuideInfoUpdate");
		Bundle tempBundle = new Bundle();
		ImageCache.getInstance().fillSimpleGuide(tempBundle);
		int remainDistStart = tempBundle.getInt("remain_dist");
		int remainDistEnd = tempBundle.getInt("start_dist");

		RouteOptions.lastBundle = tempBundle;

		Bundle bundle1 = RouteOptions.getInstance().createBundle(
				1, remainDistStart, remainDistEnd);
		GuideManager.getInstance().updateMapPanel(bundle1);
		if (GuideManager.getInstance().isPanelShown()) {
			GuideManager.getInstance().updateBottom(
					GuideManager.getInstance().buildHudBundle(bundle1));
		}

		if (GuideManager.getInstance().isReady()) {
			GuideManager.getInstance().onDataUpdate(bundle1);
		}
	}

	/**
	 * The back action depends on the map state: SpaceSearch reopens the side panel, PickPoint
	 * hides the tool panel, and anything else opens the exit dialog, recording statistics only
	 * while the activity is still alive.
	 */
	public void onBackAction() {
		boolean isTracking = PreferenceStore.from(appContext).getBoolean("track_locate_guide", false);
		if (isTracking) {
		}

		if ("SpaceSearch".equals(MapViewState
				.getInstance().getCurrentState())) {
			GuideManager.getInstance().showSidePanel();
		} else if ("PickPoint".equals(MapViewState.getInstance()
				.getCurrentState())) {
			GuideManager.getInstance().hideToolPanel();
		} else {
			GuideManager.getInstance().showExitDialog();
			if (activity != null && !activity.isFinishing()) {
				NaviStatistics.recordEvent(activity.getApplicationContext(),
						"20171", "20171");
			}
		}
	}

	/**
	 * Returns early without an activity or while it is finishing. The cached zoom is reapplied if
	 * the SDK's index drifted while paused, and ending with onConfigChanged catches any
	 * orientation change that happened while paused.
	 */
	public void onResumeView() {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (navView != null) {
			navView.onResume();
		}
		MapViewManager.getInstance().onResume();

		int curLevel = NaviSdk.getInstance().getCurrentIndex();
		if (GuideConstants.zoomLevel != curLevel) {
			AppLog.d("RouteGuide", "resume: curLevel " + curLevel
					+ ", cached level " + GuideConstants.zoomLevel);
			int zoomlevel = GuideConstants.zoomLevel;
			ImageCache.getInstance().setZoomLevel(zoomlevel);
			NaviSdk.getInstance().setZoomLevel(zoomlevel);
		}
		RoutePlanController.getInstance().setCallback(speechListener);

		if (!GpsManager.getInstance().isGpsReady()
				&& AppConfig.locateMode == 1) {
			GuideManager.getInstance().showConfirmDialog();
		} else {
			GuideManager.getInstance().dismissConfirmDialog();
		}
		String statStr = MapViewState.getInstance().getCurrentState();
		AppLog.d("RouteGuide", "resume, current state = " + statStr);

		// From the RouteDetail or RoutePlan states, the map goes back a step on resume.
		if ("RouteDetail".equals(statStr) || "RoutePlan".equals(statStr)) {
			ImageCache.getInstance().goBack();
			MapViewState.getInstance().recordAction("[返回]按钮点击");
		}

		if (!"SpaceSearch".equals(statStr)) {
			NaviSdk.getInstance().setTipLevel(3);
		}

		onConfigChanged(activity.getResources().getConfiguration());
	}

	/**
	 * Counterpart of onResumeView; it pauses the nav view only when one was supplied.
	 */
	public void onPauseView() {
		if (navView != null) {
			navView.onPause();
		}

		MapViewManager.getInstance().onPause();
	}

	/**
	 * The callback receives locateMode before stopNav calls AppConfig.reset, so it sees the
	 * session's value; onFinishRequest follows the same order.
	 */
	@Override
	public void onBackRequest() {
		if (callback != null) {
			callback.onDataChanged(1, AppConfig.locateMode);
		}
		stopNav();
	}

	@Override
	public void onFinishRequest() {
		if (callback != null) {
			callback.onDataChanged(1, AppConfig.locateMode);
		}
		stopNav();
	}

	@Override
	public void onEnlargeShow(Message message) {
		handleEnlargeShowMessage(message);
	}

	@Override
	public void onEnlargeHide(Message message) {
		handleEnlargeHideMessage(message);
	}

	@Override
	public void onExpandShow(Message message) {
		handleRasterExpandShowMessage(message);
	}

	/**
	 * Same gating as handleEnlargeShowMessage, but the bundle comes from RouteGuideModel instead
	 * of ExpandMapModel.
	 */
	private void handleRasterExpandShowMessage(Message msg) {
		AppLog.d("RouteGuide", "HandleRasterExpandMapShowMsg");
		Bundle bundle = RouteGuideModel
				.getInstance()
				.createRouteGuideBundle(false, msg.arg1, msg.arg2);
		String bgName = bundle.getString("bg_name");
		String arrowName = bundle.getString("arrow_name");
		if (!TextUtils.isEmpty(bgName) && ImageCache.getInstance().hasImage(bgName)
				&& GuideManager.getInstance().isPairValid(bgName, arrowName)) {
			GuideManager.getInstance().updateTop(bundle);
			MapViewState.getInstance().recordAction("收到放大图显示消息");
		}
	}

	@Override
	public void onRasterUpdate(Message msg) {
		handleRasterUpdateMessage(msg);
	}

	@Override
	public void onRasterHide(Message msg) {
		handleRasterHideMessage(msg);
	}

	@Override
	public void onVectorExpandShow(Message message) {
		AppLog.d("RouteGuide", "!# VectorExpandMapShow");
		Bundle bundle = new Bundle();
		bundle.putInt("get_image", 1);
		if (ImageCache.getInstance().getExpandMapInfo(bundle)) {

			bundle.putBoolean("updateprogress", false);
			bundle.putString("raster_type", "raster_vector");
			GuideManager.getInstance().updateTop(bundle);
			MapViewState.getInstance().recordAction("收到放大图显示消息");
		} else {
			AppLog.d("RouteGuide", "!# getVectorExpandMapInfo failed!");
		}
	}

	@Override
	public void onVectorExpandUpdate(Message message) {
		AppLog.d("RouteGuide", "!# VectorExpandMapUpdate, args: "
				+ message.arg1 + ", " + message.arg2);
		Bundle bundle = new Bundle();
		bundle.putInt("get_image", 0);
		if (ImageCache.getInstance().getExpandMapInfo(bundle)) {
			bundle.putBoolean("updateprogress", true);
			bundle.putString("raster_type", "raster_vector");
			GuideManager.getInstance().updateTop(bundle);
		} else {
			AppLog.d("RouteGuide", "!# getVectorExpandMapInfo failed!");
		}
	}

	@Override
	public void onVectorExpandHide(Message message) {
		AppLog.d("RouteGuide", "!# VectorExpandMapHide");
		MapViewState.getInstance().recordAction("收到放大图隐藏消息");
	}

	@Override
	public void onRoadNameUpdate(Message message) {
		AppLog.d("RouteGuide", "onCurRoadNameUpdate");
	}

	@Override
	public void onHudUpdate(Message message) {
		AppLog.d("RouteGuide", "onHUDUpdate");
	}

	@Override
	public void onGuideStateChange(Message msg) {
		if (5 == msg.arg1 && callback != null) {
			callback.onGuideStarted();
		}
	}

	@Override
	public void onDeviationStart(Message msg) {

		MapViewState.getInstance().recordAction("收到偏航开始的消息");
		GuideManager.getInstance().stopVoice();
		NaviStatistics.recordEvent(appContext, "10168", "10168");

		if (!"SpaceSearch".equals(MapViewState
				.getInstance().getCurrentState())) {
			GuideManager.getInstance().showWaitDialog(
					AppContextHolder.getContext().getString(R.string.recal_route))
					.setOnCancelListener(new NavCancelListener(this));
		}
		if (callback != null) {
			callback.onRouteCleared();
		}
	}

	@Override
	public void onRouteSuccess(Message msg) {
		MapViewState.getInstance().recordAction("收到偏航算路成功消息");
		GuideManager.getInstance().dismissWaitDialog();
		if (callback != null) {
			callback.onGuideStopped();
		}
	}

	@Override
	public void onArriveDest(Message msg) {
		AppLog.d("RouteGuide", "onArriveDest");
		GuideManager.getInstance().showPlanDialog();
	}

	@Override
	public void onArriveDestNear(Message msg) {
		AppLog.d("RouteGuide", "onArriveDestNear");
	}

	@Override
	public void onPopupShow() {

	}

	@Override
	public void onRasterTouched() {
		MapViewState.getInstance().recordAction("触碰放大图");
	}

	@Override
	public void onStubMessage(Message message) {

	}

	@Override
	public void onRasterLayoutChanged() {

	}

	@Override
	public void onRasterShowStart() {

	}

	@Override
	public void onRasterHidden() {

	}

	@Override
	public void onDismissed() {
		MapViewState.getInstance().resetState();
	}

	@Override
	public void onStubEvent(Message message) {

	}

	@Override
	public void onEnlargeUpdate(Message message) {
		handleEnlargeUpdateMessage(message);
	}

}
