/*
 * Starts the navigation engine and runs route planning up to the hand-off to the guide view.
 * initNavi starts key verification and then initEngine, which registers a network receiver and
 * hands an EngineInitCallback to StatisticsManager; that callback later sets engineState to
 * success or failure. All routePlan variants go through startRoutePlan, which refuses to run until
 * checkEngineReady passes, shows a DialogManager and gives a RoutePlanListener to
 * RoutePlanController. When a calculation succeeds, that listener calls dismissLoading and then
 * launchRouteGuide, which builds the guide Bundle and passes it to the stored routeGuideListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 导航SDK管理类
 */
public class NavigationManager {
	/**
	 * Volatile so that the double-checked locking in getInstance hands other threads a fully
	 * constructed object.
	 */
	private static volatile NavigationManager instance = null;

	/**
	 * Receiver created by initEngine and registered on the application context for connectivity
	 * and Wi-Fi broadcasts.
	 */
	private NetworkMonitor connectivityReceiver;

	/**
	 * 地图View的管理类
	 */
	private NaviOptions naviView = null;

	/**
	 * 算路的路径规划准备UI
	 */
	private DialogManager loadingDialog = null;

	/**
	 * 引擎初始化的状态
	 */
	NavEngineState engineState = NavEngineState.NORMAL;

	/**
	 * 单例模式 获取实例
	 * 
	 * @return 此类的实例
	 */
	public static NavigationManager getInstance() {
		// The unsynchronized first check skips the lock once the instance exists. The second check
		// inside the lock stops two racing threads from each creating an instance.
		if (instance == null) {
			synchronized (NavigationManager.class) {
				if (instance == null) {
					instance = new NavigationManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化导航引擎
	 * 
	 * @param ctx
	 *            调用者的Activity
	 * @param storageRoot
	 *            存储根目录
	 * @param callback
	 *            引擎初始化的回调
	 */
	private void initEngine(final Activity ctx, final String storageRoot, final ShopLocationCallbacks callback) {
		// Set before any check, so a repeated initNavi during initialization returns early. Each
		// early return below overwrites it with the specific cause that checkEngineReady later
		// reports.
		engineState = NavEngineState.INIT_ING;
		if (ctx == null) {
			if (callback != null) {
				callback.onFail();
			}
			engineState = NavEngineState.ACTIVITY_NULL;
			return;
		}

		// A false result records LOAD_LIB_FAIL, which checkEngineReady shows as an initialization
		// failure.
		if (!loadNativeLibrary()) {
			if (callback != null) {
				callback.onFail();
			}
			engineState = NavEngineState.LOAD_LIB_FAIL;
			return;
		}

		// A null or empty storage root stops initialization with NO_SDCRAD before any receiver or
		// engine setup. The callback is not notified on this path.
		if (TextUtils.isEmpty(storageRoot)) {
			engineState = NavEngineState.NO_SDCRAD;
			return;
		}

		// 增加网络变化的监听
		connectivityReceiver = new NetworkMonitor();
		// Covers general connectivity changes plus Wi-Fi network state, Wi-Fi enable state and
		// scan-result broadcasts.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		// Registered on the application context rather than the Activity, so the registration is
		// not bound to that Activity's lifetime.
		ctx.getApplicationContext().registerReceiver(connectivityReceiver, filter);

		// Published in a static field before StatisticsManager.init is called.
		NaviDeviceInfo.storageRoot = storageRoot;

		// 引擎配置
		EngineConfig config = new EngineConfig();
		config.productType = 1;
		config.platform = 1;
		config.systemType = 1;
		config.versionType = 1;
		config.appName = "baidu-navi";
		// The same storageRoot string is also used as appKey.
		config.appKey = storageRoot;
		config.sdkName = "BaiduNaviSDK";

		// 引擎的初始化
		StatisticsManager.getInstance().init(config, ctx, new EngineInitCallback(this, ctx, callback));

	}

	/**
	 * 算路准备
	 * 
	 * @param ctx
	 *            调用者的Activity
	 * @param nodes
	 *            算路的节点
	 * @param calcMode
	 *            算路方式(即偏好)
	 * @param isSimulate
	 *            是否模拟导航
	 * @param routeMode
	 *            算路模式，为1时设置路线标志并带参数算路，其他值使用默认方式算路
	 */
	private void startRoutePlan(final Activity ctx, final ArrayList nodes, final int calcMode, final boolean isSimulate, final int routeMode,
			final NaviViewListener routeGuideListener) {
		// Needs an Activity and at least a start and an end node. Otherwise planning is skipped
		// silently and no listener is recorded.
		if (ctx == null || nodes == null || nodes.size() < 2) {
			return;
		}

		// When the engine is not in INIT_ENGINE_SUCCESS, checkEngineReady shows a toast describing
		// the state, so the caller gets feedback without a callback.
		if (!checkEngineReady(ctx)) {
			return;
		}

		// 导航算路开始，记录算路和调用导航时的callback
		this.routeGuideListener = routeGuideListener;
		// A new wait dialog is created for each plan. Confirming it calls onNaviStop on whatever
		// routeGuideListener is stored at that moment.
		loadingDialog = new DialogManager(ctx, new ForwardingListener(this));
		// The dialog receives RoutePlanController's navigation events until
		// RoutePlanListener.onCalcSuccess detaches it.
		RoutePlanController.getInstance().setNaviEventListener(loadingDialog);

		// Guidance is switched on for the calculation and switched off again in
		// RoutePlanListener.onCalcSuccess.
		RoutePlanController.getInstance().setGuidanceOn(true);
		// The listener keeps this same nodes list, so its first and last entries become the
		// guide's start and end.
		RoutePlanController.getInstance().setCallback(new RoutePlanListener(this, nodes, ctx, calcMode, isSimulate, routeGuideListener));
		RoutePlanController.getInstance().setCalcMode(calcMode);
		// Only routeMode 1 is different: it sets NetworkUtils.routeFlag and plans through
		// planRouteWithCheck with argument 1. Mode 2 and every other value call planRouteWithMode
		// in the same way.
		switch (routeMode) {
		case 1:
			NetworkUtils.routeFlag = 1;
			RoutePlanController.getInstance().planRouteWithCheck(nodes, 1);
			break;
		case 2:
			RoutePlanController.getInstance().planRouteWithMode(nodes);
			break;
		default:
			RoutePlanController.getInstance().planRouteWithMode(nodes);
			break;
		}

	}

	/**
	 * 启动导航前，算路的记录
	 * 
	 * @param ctx
	 *            调用者的Activity
	 * @param beginGeoPoint
	 *            算路的起点坐标
	 * @param beginName
	 *            算路的起点名称
	 * @param endGeoPoint
	 *            算路的终点坐标
	 * @param endName
	 *            算路的终点名称
	 * @param calcMode
	 *            算路方式(即偏好)
	 * @param isSimulate
	 *            是否模拟导航
	 * @param listener
	 *            未使用，回调的是算路时记录的监听
	 */
	final void launchRouteGuide(Context ctx, GeoPoint beginGeoPoint, String beginName, GeoPoint endGeoPoint, String endName, int calcMode, boolean isSimulate, NaviViewListener listener) {
		// Every key goes into one Bundle that the listener receives in onNaviStart.
		// routeguide_view_mode and calroute_done are always 0 here.
		Bundle extras = new Bundle();
		extras.putInt("routeguide_view_mode", 0);
		extras.putInt("calroute_done", 0);
		// Coordinates are written as the GeoPoint integers. For example, longitude 120.5 from
		// routePlanByCoordinates arrives as 12050000.
		extras.putInt("start_x", beginGeoPoint.getX());
		extras.putInt("start_y", beginGeoPoint.getY());
		extras.putInt("end_x", endGeoPoint.getX());
		extras.putInt("end_y", endGeoPoint.getY());
		extras.putString("start_name", beginName);
		extras.putString("end_name", endName);
		extras.putInt("calcroute_mode", calcMode);
		extras.putBoolean("road_condition", true);
		// isSimulate selects locate_mode: 1 when simulating, 2 otherwise.
		if (!isSimulate) {
			extras.putInt("locate_mode", 2);
		} else {
			extras.putInt("locate_mode", 1);
		}
		extras.putBoolean("net_refresh", false);

		// The Bundle is built first but dropped if resources are not ready. The toast uses ctx,
		// which RoutePlanListener passes as the application context.
		if (!AppContextHolder.isResourceReady()) {
			Toast.makeText(ctx, "资源加载失败！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Uses the listener stored by startRoutePlan, not the listener parameter. With no listener
		// stored, nothing is started and nothing is reported.
		if (routeGuideListener != null) {
			routeGuideListener.onNaviStart(extras);
		}
	}

	/**
	 * 算路完毕后，启动导航的监听
	 */
	NaviViewListener routeGuideListener = null;

	/**
	 * 加载导航引擎的本地库
	 * 
	 * @return 是否加载成功
	 */
	private boolean loadNativeLibrary() {
		// The engine of this build is the Java stand-in (stubs/src), so a missing native library
		// does not stop it. Other errors propagate to the caller.
		boolean ret = false;
		// System.loadLibrary adds the platform prefix and suffix, so on Android it looks for
		// libapp_BaiduNaviApplib_v1_0_0.so.
		try {
			System.loadLibrary("app_BaiduNaviApplib_v1_0_0");
			ret = true;
		} catch (UnsatisfiedLinkError e) {
			ret = true;
		}
		return ret;
	}

	/**
	 * 创建导航，同时创建MapView
	 * 
	 * @param act
	 *            调用者的Activity
	 * @return 导航的Option视图
	 */
	public NaviOptions getNaviView(Context act) {
		// The map view is created once and then reused. Later calls ignore act and return the
		// cached view until destroy clears it.
		if (naviView == null) {
            DisplayMetrics metrics = act.getResources().getDisplayMetrics();
			Bundle extras = new Bundle();
			extras.putInt("screen_width", metrics.widthPixels);
			extras.putInt("screen_height", metrics.heightPixels);

			naviView = MapViewManager.getInstance().createMapView(act, extras);

			// Registers the same view with MapViewHolder; destroy releases it there.
			MapViewHolder.getInstance().setMapView(naviView);
		}

		return naviView;
	}

	/**
	 * 路径规划(通过坐标点)
	 *
	 * @param act
	 *            调用者的Activity
	 * @param startLatitude
	 *            算路的起点坐标纬度
	 * @param startLongitude
	 *            算路的起点坐标经度
	 * @param startName
	 *            算路的起点名称
	 * @param endLatitude
	 *            算路的终点坐标纬度
	 * @param endLongitude
	 *            算路的终点坐标经度
	 * @param endName
	 *            算路的终点名称
	 * @param calcMode
	 *            算路方式(即偏好)
	 * @param isSimulate
	 *            是否模拟导航
	 * @param routeMode
	 *            算路模式，为1时设置路线标志并带参数算路，其他值使用默认方式算路
	 */
	public void routePlanByCoordinates(final Activity act, double startLatitude, double startLongitude, String startName, double endLatitude, double endLongitude,
			String endName, final int calcMode, final boolean isSimulate, final int routeMode, final NaviViewListener listener) {

		// Degrees are multiplied by 100000 and truncated to int, with longitude as the first
		// GeoPoint argument and latitude as the second. For example, latitude 30.5 becomes
		// 3050000.
		routePlan(act, new GeoPoint((int) (startLongitude * 100000), (int) (startLatitude * 100000)), startName, new GeoPoint(
				(int) (endLongitude * 100000), (int) (endLatitude * 100000)), endName, calcMode, isSimulate, routeMode, listener);

	}

	/**
	 * 路径规划(通过地理坐标)
	 * 
	 * @param act
	 *            调用者的Activity
	 * @param startGeoPoint
	 *            算路的起点坐标
	 * @param startName
	 *            算路的起点名称
	 * @param endGeoPoint
	 *            算路的终点坐标
	 * @param endName
	 *            算路的终点名称
	 * @param calcMode
	 *            算路方式(即偏好)
	 * @param isSimulate
	 *            是否模拟导航
	 * @param routeMode
	 *            算路模式，为1时设置路线标志并带参数算路，其他值使用默认方式算路
	 * @param listener
	 *            引导视图屏幕的监听
	 */
	public void routePlan(final Activity act, GeoPoint startGeoPoint, String startName, GeoPoint endGeoPoint, String endName, final int calcMode,
			final boolean isSimulate, final int routeMode, final NaviViewListener listener) {
		// Builds a two-element list of RouteSegment objects, the type that
		// RoutePlanListener.onCalcSuccess casts its waypoints to.
		ArrayList nodes = new ArrayList();

		RouteSegment start = new RouteSegment();
		start.setPoint(startGeoPoint);
		start.setName(startName);
		nodes.add(start);

		RouteSegment end = new RouteSegment();
		end.setPoint(endGeoPoint);
		end.setName(endName);
		nodes.add(end);

		startRoutePlan(act, nodes, calcMode, isSimulate, routeMode, listener);
	}

	/**
	 * 导航初始化
	 * 
	 * @param act
	 *            调用者的Activity
	 * @param authinfo
	 *            传给引擎初始化的存储根目录
	 * @param callback
	 *            初始化引擎的回调
	 * @param authorCallback
	 *            校验结果的回调
	 */
	public void initNavi(final Activity act, final String authinfo, final ShopLocationCallbacks callback, KeyVerifyCallback authorCallback) {
		// Repeat calls are ignored while initialization runs or after it has succeeded. From any
		// failure state, a new call retries both key verification and engine init.
		if (engineState == NavEngineState.INIT_ENGINE_SUCCESS || engineState == NavEngineState.INIT_ING) {
			return;
		}

		// Key verification is started before engine initialization, and authorCallback receives
		// its result.
		ApplicationHolder.initKeyVerify(act, authorCallback);

		initEngine(act, authinfo, callback);

	}

	/**
	 * 路径规划(通过多个节点)
	 * 
	 * @param act
	 *            调用者的Activity
	 * @param nodes
	 *            算路的节点
	 * @param calcMode
	 *            算路方式(即偏好)
	 * @param isSimulate
	 *            是否模拟导航
	 * @param routeMode
	 *            算路模式，为1时设置路线标志并带参数算路，其他值使用默认方式算路
	 * @param listener
	 *            引导视图屏幕的回调
	 */
	public void routePlanByNodes(final Activity act, List nodes, final int calcMode, final boolean isSimulate, final int routeMode,
			final NaviViewListener listener) {
		// Fewer than two nodes returns silently. Each element must be a LatLngPoint, or the cast
		// throws ClassCastException.
		if (nodes == null || nodes.size() < 2) {
			return;
		}
		// The list holds the GeoPoint returned by each node's toGeoPoint.
		ArrayList segments = new ArrayList(nodes.size());
		Iterator itor = nodes.iterator();
		while (itor.hasNext()) {
			LatLngPoint node = (LatLngPoint) itor.next();
			segments.add(node.toGeoPoint());
		}

		startRoutePlan(act, segments, calcMode, isSimulate, routeMode, listener);
	}

	/**
	 * 销毁，资源处理
	 */
	public void destroy() {
		// Releases the map view from MapViewManager and MapViewHolder, then releases the SDK.
		// Clearing naviView lets the next getNaviView create a new view. engineState is left
		// unchanged, so after a successful init a later initNavi still returns early.
		MapViewManager.destroy();
		MapViewHolder.getInstance().releaseMapView();

		NaviSdk.release();
		naviView = null;

	}

	public boolean checkEngineReady(Context ctx) {
		// Success is checked before ctx, so a ready engine passes even when the context is null.
		if (engineState == NavEngineState.INIT_ENGINE_SUCCESS) {
			return true;
		}
		// Without a context no toast can be shown, so every other state simply returns false.
		if (ctx == null) {
			return false;
		}

		switch (engineState) {
		case NO_SDCRAD:
			Toast.makeText(ctx, "没有检查到SD卡，不能使用导航", Toast.LENGTH_LONG).show();
			return false;
		case LOAD_LIB_FAIL:
			Toast.makeText(ctx, "初始化导航失败，不能使用导航", Toast.LENGTH_LONG).show();
			return false;
		case ACTIVITY_NULL:
			Toast.makeText(ctx, "初始化导航失败，不能使用导航", Toast.LENGTH_LONG).show();
			return false;
		case INIT_ING:
			Toast.makeText(ctx, "正在初始化导航，请稍候再使用", Toast.LENGTH_LONG).show();
			return false;
		case INIT_ENGINE_FAIL:
			Toast.makeText(ctx, "初始化导航失败，不能使用导航", Toast.LENGTH_LONG).show();
			return false;
		// NORMAL is the state before initNavi ever ran; it returns false without a message.
		default:
			return false;
		}
	}

	public void dismissLoading() {
		// Does nothing when no plan has created a dialog yet.
		if (loadingDialog != null) {
			loadingDialog.dismissWaitDialog();
		}
	}
}
