/*
 * Process-wide singleton that owns the guidance UI. attach() builds the panels inside a caller's
 * container, and most other methods forward bundles or mode flags to whichever panels exist,
 * skipping null ones. One Handler plus several Runnables let work be delayed, or moved to the UI
 * thread. The route-plan dialog counts down through handler message 1, while the plan, wait and
 * GPS dialogs are shown only when the activity is not finishing. destroyInstance() releases the
 * views and drops the singleton, so the next instance needs attach() again before its panels
 * exist.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class GuideManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile GuideManager instance = null;
    Activity activity;
    /**
     * Application context taken from attach; the assist and traffic panels are built with it, and
     * so are RouteDataLoader and the switch toast.
     */
    Context appContext;
    /**
     * Host callback set by attach and used by notifyBack and notifyFinish; null before attach and
     * after releaseViews.
     */
    private AssistHost callback;
    private ViewGroup container;
    GuideCardView routePanel = null;
    AssistIconPanel guidePanel = null;
    MapControlPanel trafficPanel = null;
    RasterGuideView topPanel = null;
    RouteGuidePopup hudPanel = null;
    private BottomPanel bottomPanel = null;
    private RouteGuidePanel sidePanel = null;
    private ReturnPanel toolPanel = null;
    private ConfirmDialog exitDialog = null;
    private ConfirmDialog confirmDialog = null;
    ConfirmDialog routeDialog = null;
    /**
     * Text view inflated by showPlanDialog; its text becomes the plan dialog's message.
     */
    TextView dialogText = null;
    /**
     * Seconds shown in the plan dialog; showPlanDialog resets it to 5 each time before formatting
     * the message.
     */
    int countdown = 5;
    private BaseDialog promptDialog = null;
    private WaitDialog waitDialog = null;
    /**
     * Gates refreshBottom; hidePanel clears it.
     */
    private boolean panelShown = false;
    private boolean ready = false;
    /**
     * Last flag passed to setNightMode; it starts as true.
     */
    private boolean nightMode = true;
    /**
     * Receives message 1 from showPlanDialog and runs the delayed Runnables below; all of them
     * share this one handler.
     */
    public Handler handler = new PlanCountdownHandler(this);
    /**
     * Posted by refreshDelayed and removed by cancelRefresh.
     */
    final Runnable hudTask = new HudUpdateRunnable(this);
    private Runnable hideTopTask = new TopHideRunnable(this);
    private Runnable centerTask = new CenterButtonRunnable(this);
    private Runnable hidePanelTask = new PanelHideRunnable(this);
    public AssistCloseListener routeSwitchListener = new RouteSwitchNotifier(this);

    /**
     * The plan dialog is dismissed and the field cleared only while the activity exists and is not
     * finishing; otherwise the reference is kept. A dismiss that throws is logged, and the field
     * is still cleared.
     */
    final void dismissPlanDialog() {
        if (this.routeDialog != null && this.activity != null && !this.activity.isFinishing()) {
            if (this.routeDialog.isShowing()) {
                try {
                    this.routeDialog.dismiss();
                } catch (Exception e) {
                    AppLog.log("test", e.toString());
                }
            }
            this.routeDialog = null;
        }
    }

    /**
     * Loads the data store first, then adds every RoutePlanModel item except index 0; with three
     * items, only indexes 1 and 2 are added.
     */
    final void loadRouteModels() {
        RouteDataLoader.from(this.appContext).load();
        for (int i = 1; i < RoutePlanModel.items.size(); i++) {
            RouteDataLoader.from(this.appContext).add(RoutePlanModel.items.get(i));
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from each building one.
     */
    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * Releases the views under the class lock, then clears the field, so the next getInstance
     * builds a fresh manager that has no panels.
     */
    public static void destroyInstance() {
        if (instance != null) {
            synchronized (GuideManager.class) {
                if (instance != null) {
                    instance.releaseViews();
                }
            }
        }
        instance = null;
    }

    /**
     * Maps pairs of turn-arrow drawables onto int resource-id literals. Several pairs share a
     * result: turn_cb/cc and turn_d2/d3 both give the same literal. Any other value, including 0,
     * is returned unchanged.
     */
    private int mapIconResId(int arrow) {
        if (arrow == R.drawable.navi_sdk_turn_bd || arrow == R.drawable.navi_sdk_turn_be) {
            return 2130837617;
        }
        if (arrow == R.drawable.navi_sdk_turn_bf || arrow == R.drawable.navi_sdk_turn_c0) {
            return 2130837618;
        }
        if (arrow == R.drawable.navi_sdk_turn_c1 || arrow == R.drawable.navi_sdk_turn_c2) {
            return 2130837619;
        }
        if (arrow == R.drawable.navi_sdk_turn_c5 || arrow == R.drawable.navi_sdk_turn_c6) {
            return 2130837621;
        }
        if (arrow == R.drawable.navi_sdk_turn_c9) {
            return 2130837623;
        }
        if (arrow == R.drawable.navi_sdk_turn_cb || arrow == R.drawable.navi_sdk_turn_cc) {
            return 2130837624;
        }
        if (arrow == R.drawable.navi_sdk_turn_cf || arrow == R.drawable.navi_sdk_turn_d4) {
            return 2130837625;
        }
        if (arrow == R.drawable.navi_sdk_turn_d0 || arrow == R.drawable.navi_sdk_turn_d1) {
            return 2130837626;
        }
        if (arrow == R.drawable.navi_sdk_turn_d2 || arrow == R.drawable.navi_sdk_turn_d3) {
            return 2130837624;
        }
        if (arrow == R.drawable.navi_sdk_turn_d5 || arrow == R.drawable.navi_sdk_turn_da) {
            return 2130837627;
        }
        if (arrow == R.drawable.navi_sdk_turn_d6 || arrow == R.drawable.navi_sdk_turn_d7) {
            return 2130837628;
        }
        if (arrow == R.drawable.navi_sdk_turn_d8 || arrow == R.drawable.navi_sdk_turn_d9) {
            return 2130837629;
        }
        if (arrow == R.drawable.navi_sdk_turn_dc || arrow == R.drawable.navi_sdk_turn_e1) {
            return 2130837630;
        }
        if (arrow == R.drawable.navi_sdk_turn_e2 || arrow == R.drawable.navi_sdk_turn_e7) {
            return 2130837633;
        }
        if (arrow == R.drawable.navi_sdk_turn_dd || arrow == R.drawable.navi_sdk_turn_de) {
            return 2130837631;
        }
        if (arrow == R.drawable.navi_sdk_turn_df || arrow == R.drawable.navi_sdk_turn_e0) {
            return 2130837632;
        }
        if (arrow == R.drawable.navi_sdk_turn_e3 || arrow == R.drawable.navi_sdk_turn_e4) {
            return 2130837634;
        }
        if (arrow == R.drawable.navi_sdk_turn_e5 || arrow == R.drawable.navi_sdk_turn_e6) {
            return 2130837635;
        }
        if (arrow == R.drawable.navi_sdk_turn_c3 || arrow == R.drawable.navi_sdk_turn_c4) {
            return 2130837620;
        }
        if (arrow == R.drawable.navi_sdk_turn_c7 || arrow == R.drawable.navi_sdk_turn_c8) {
            return 2130837622;
        }
        if (arrow == R.drawable.navi_sdk_turn_ee || arrow == R.drawable.navi_sdk_turn_ef) {
            return 2130837636;
        }
        return arrow;
    }

    public void onSuspend() {
    }

    public void onDataUpdate(Bundle data) {
    }

    /**
     * Builds the HUD bundle from a guidance bundle. The remaining distance is formatted into
     * hud_remaindist. A resid is translated through mapIconResId, and road_name is copied only
     * when present. hud_head_angle is always taken from HeadAngleModel.
     */
    public Bundle buildHudBundle(Bundle data) {
        AppLog.log("RouteGuide", "simpleGuideToHUD");
        Bundle hudBundle = new Bundle();
        data.getInt("updatetype");
        // Bundle.getInt gives 0 for a missing key, so a bundle without remain_dist still produces
        // a formatted zero distance.
        int distance = data.getInt("remain_dist");
        StringBuffer buffer = new StringBuffer();
        DistanceFormatter.format(distance, DistanceUnit.ZH, buffer);
        if (buffer != null) {
            AppLog.log("hud", "containKey RemainDist");
            hudBundle.putString("hud_remaindist", buffer.toString());
        }
        if (data.containsKey("resid")) {
            AppLog.log("hud", "containKey ResId");
            hudBundle.putInt("hud_resid", mapIconResId(data.getInt("resid")));
        }
        if (data.containsKey("road_name")) {
            AppLog.log("hud", "containKey RoadName");
            hudBundle.putString("hud_nextroad", data.getString("road_name"));
        }
        Bundle angleBundle = HeadAngleModel.getInstance().createHeadAngleBundle();
        hudBundle.putString("hud_head_angle", angleBundle.getString("hud_head_angle"));
        return hudBundle;
    }

    /**
     * Shows the traffic panel and slides in the road name at once, then restarts the HUD task.
     * Removing the pending run first leaves only the latest delay in effect: calls with 3000 and
     * then 1000 leave a single run after 1000 ms.
     */
    public void refreshDelayed(int delay) {
        if (this.trafficPanel != null) {
            this.trafficPanel.show();
        }
        if (this.routePanel != null) {
            this.routePanel.slideInRoadName();
        }
        if (this.handler != null && this.hudTask != null) {
            this.handler.removeCallbacks(this.hudTask);
            this.handler.postDelayed(this.hudTask, delay);
        }
    }

    public void onStateChanged(int state) {
    }

    /**
     * Any exception from the popup is caught and dropped, so a failing HUD update never reaches
     * the caller.
     */
    public void updateHudProgress(int current, int total) {
        try {
            if (this.hudPanel != null) {
                this.hudPanel.setDistanceInfo(current, total);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before the forwarding methods have any effect. It stores the activity, its
     * application context, the container and the callback, and creates the route, assist, traffic,
     * top and HUD panels. The bottom, side and tool panels are not created here, so their
     * forwarding methods stay no-ops until they are set.
     */
    public void attach(Activity activity, ViewGroup container, NaviOptions options, AssistHost callback) {
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.routePanel = new GuideCardView(this.activity, container, callback);
        this.guidePanel = new AssistIconPanel(this.appContext, container, callback);
        this.trafficPanel = new MapControlPanel(this.appContext, container, callback);
        this.topPanel = new RasterGuideView(this.activity, container, callback);
        this.hudPanel = new RouteGuidePopup(this.activity, options, callback);
        // TouchBlocker returns false, so touches on the container are never consumed here.
        this.container.setOnTouchListener(new TouchBlocker(this));
        // When the assist panel closes, RouteSwitchNotifier clears the ImageCache route and shows
        // a toast.
        this.guidePanel.setCloseListener(this.routeSwitchListener);
    }

    /**
     * On every page except SpaceSearch, the top and assist panels re-layout for the new
     * configuration, and the bottom panel also refreshes on the HUD page. The compass location is
     * updated on every page, SpaceSearch included.
     */
    public void onConfigChanged(Configuration config) {
        if (!"SpaceSearch".equals(MapViewState.getInstance().getCurrentPage())) {
            if (this.topPanel != null) {
                this.topPanel.onConfigurationChanged(config);
            }
            if ("HUD".equals(MapViewState.getInstance().getCurrentPage())) {
                refreshBottom();
            }
            if (this.guidePanel != null) {
                this.guidePanel.adjustLayout(config);
            }
        }
        RouteGuide.getInstance().updateCompassLocation(this.appContext);
    }

    public void updateHudRoad(String roadName) {
        try {
            if (this.hudPanel != null) {
                this.hudPanel.setMessage(roadName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the flag and pushes the same value to each existing panel; the traffic panel receives
     * it unchanged through setDayMode.
     */
    public void setNightMode(boolean dark) {
        this.nightMode = dark;
        if (this.routePanel != null) {
            this.routePanel.applyTheme(this.nightMode);
        }
        if (this.trafficPanel != null) {
            this.trafficPanel.setDayMode(this.nightMode);
        }
        if (this.sidePanel != null) {
            this.sidePanel.applyTheme(this.nightMode);
        }
        if (this.toolPanel != null) {
            this.toolPanel.setNightMode(this.nightMode);
        }
    }

    /**
     * Returns the top panel's result for loading the two named raster images, or false when no top
     * panel exists (before attach, or after release).
     */
    public boolean isPairValid(String name1, String name2) {
        if (this.topPanel != null) {
            return this.topPanel.loadRasterImages(name1, name2);
        }
        return false;
    }

    /**
     * The wait dialog is created once and reused. Each call replaces its message, makes it
     * cancelable, and shows it only if it is not already showing and the activity is live. A
     * failure to show is ignored, and the dialog is returned either way.
     */
    public WaitDialog showWaitDialog(String message) {
        if (this.waitDialog == null) {
            this.waitDialog = new WaitDialog(this.activity);
        }
        if (this.waitDialog != null) {
            this.waitDialog.setMessage(message).setCancelable(true);
        }
        if (!this.waitDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
            try {
                this.waitDialog.show();
            } catch (Exception e) {
            }
        }
        return this.waitDialog;
    }

    public void setMapLevel(int level) {
        // A level of -1 is ignored; any other value is boxed and sent to the route panel's speed
        // sign.
        if (level != -1 && this.routePanel != null) {
            this.routePanel.updateSpeedSign(Integer.valueOf(level));
        }
    }

    public void updateMapPanel(Bundle data) {
        if (this.routePanel != null) {
            this.routePanel.updateData(data);
        }
    }

    /**
     * Resets the countdown to 5 and formats it into the cruise text when AppConfig.uiStyle is 2,
     * or the normal text otherwise. It then replaces any earlier plan dialog, shows the new one
     * while the activity is live, and starts the one-second tick.
     */
    public void showPlanDialog() {
        this.countdown = 5;
        this.dialogText = (TextView) AppContextHolder.inflate(this.activity, 2130903047, null);
        int n = AppConfig.uiStyle == 2 ? R.string.navi_sdk_arrive_countdown_cruise : R.string.navi_sdk_arrive_countdown;
        String str = AppContextHolder.getResources().getString(n, Integer.valueOf(this.countdown));
        this.dialogText.setText(str);
        // The old dialog is dismissed before the field is overwritten; otherwise it would stay on
        // screen with nothing referring to it.
        dismissPlanDialog();
        this.routeDialog = new ConfirmDialog(this.activity).setBackCancelable(true).setTitleText(AppContextHolder.getResources().getString(R.string.navi_sdk_dialog_title)).setMessage(this.dialogText.getText().toString()).setPositiveText(AppContextHolder.getResources().getString(R.string.navi_sdk_close)).setPositiveListener(new PlanConfirmListener(this));
        if (!this.routeDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
            try {
                this.routeDialog.show();
            } catch (WindowManager.BadTokenException e) {
                AppLog.log("RouteGuide", "dialog show failed because activity is NOT running!");
            }
        }
        // Removing any pending message 1 first keeps a single countdown chain when the dialog is
        // shown again.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public void updateBottom(Bundle data) {
        if (this.bottomPanel != null) {
            this.bottomPanel.update(data);
        }
    }

    public void setSideMode(int poiType) {
        if (this.sidePanel != null) {
            this.sidePanel.selectPoi(poiType);
        }
    }

    public void notifyBack() {
        if (this.callback != null) {
            this.callback.onBackRequest();
        }
    }

    public void notifyFinish() {
        if (this.callback != null) {
            this.callback.onFinishRequest();
        }
    }

    public void updateGuide(Bundle data) {
        if (this.guidePanel != null) {
            this.guidePanel.dispatchBundle(data);
        }
    }

    public void showExitDialog() {
        if (this.activity != null) {
            // A new exit dialog is built on every call. Its close button runs ExitCancelListener,
            // and its confirm button runs ExitConfirmListener.
            this.exitDialog = new ConfirmDialog(this.activity).setBackCancelable(true).setTitleText(AppContextHolder.getResources().getString(R.string.navi_sdk_dialog_title)).setMessage(AppConfig.uiStyle == 2 ? AppContextHolder.getResources().getString(R.string.navi_sdk_exit_message_cruise) : AppContextHolder.getResources().getString(R.string.navi_sdk_exit_message)).setNegativeText(AppContextHolder.getResources().getString(R.string.navi_sdk_close)).setNegativeListener(new ExitCancelListener(this)).setPositiveText(AppContextHolder.getResources().getString(R.string.navi_sdk_confirm)).setPositiveListener(new ExitConfirmListener(this));
            if (!this.exitDialog.isShowing() && this.activity != null && !this.activity.isFinishing()) {
                this.exitDialog.show();
            }
        }
    }

    public void updateTop(Bundle data) {
        if (this.topPanel != null) {
            this.topPanel.onUpdate(data);
        }
    }

    public void showConfirmDialog() {
        if (this.confirmDialog == null) {
            // GPS-off prompt, built once and reused. The positive button runs GpsSettingsListener,
            // and the negative button runs CancelListener.
            this.confirmDialog = new ConfirmDialog(this.activity).setTitleText(AppContextHolder.getResources().getString(R.string.navi_sdk_dialog_title)).setMessage(AppContextHolder.getResources().getString(R.string.navi_sdk_gps_off)).setPositiveText(AppContextHolder.getResources().getString(R.string.navi_sdk_gps_settings)).setPositiveListener(new GpsSettingsListener(this)).setNegativeText(AppContextHolder.getResources().getString(R.string.navi_sdk_confirm)).setNegativeListener(new CancelListener(this));
        }
        // Unlike the plan and wait dialogs, isShowing is not checked before show here.
        if (this.activity != null && !this.activity.isFinishing()) {
            try {
                this.confirmDialog.show();
            } catch (Exception e) {
                AppLog.log("RouteGuide", "dialog show failed because activity is NOT running!");
            }
        }
    }

    /**
     * The field is cleared only while the activity is live, so a later showConfirmDialog rebuilds
     * the dialog from scratch.
     */
    public void dismissConfirmDialog() {
        if (this.confirmDialog != null && this.activity != null && !this.activity.isFinishing()) {
            if (this.confirmDialog.isShowing()) {
                this.confirmDialog.dismiss();
            }
            this.confirmDialog = null;
        }
    }

    public void onInit() {
    }

    public void cancelRefresh() {
        if (this.handler != null && this.hudTask != null) {
            this.handler.removeCallbacks(this.hudTask);
        }
    }

    /**
     * Reads the route parameters, merges the bundle built from them into the shared static
     * RouteOptions.options, and feeds it to the route panel. It then sets HUD progress and builds
     * a HUD bundle for the current item, if there is one. routePanel is used without a null check,
     * so attach must have run first.
     */
    public void startRoutePlan() {
        int routeMode = RouteParams.getInstance().getStartX();
        int startY = RouteParams.getInstance().getStartY();
        int mode = RouteParams.getInstance().getMode();
        String uidStr = RouteParams.getInstance().getName();
        int count = RouteParams.getInstance().getCount();
        RouteOptions.options.putAll(RouteOptions.getInstance().buildBundle(count, mode, uidStr, routeMode, routeMode));
        this.routePanel.updateFromBundle(RouteOptions.options);
        RoutePlanModel model = (RoutePlanModel) ModelRegistry.getInstance().get("RoutePlanModel");
        updateHudProgress(routeMode, startY);
        GuideItem currentItem = model.getCurrentItem();
        if (currentItem != null) {
            buildHudBundle(model.buildBundle(this.appContext, currentItem, false));
        }
        // Items are published to the static list before the worker thread is started.
        RoutePlanModel.items = model.getItems();
        new Thread(new RoutePlanRunnable(this)).start();
    }

    public void onResumeGuide() {
    }

    public void startVoice() {
        if (this.guidePanel != null) {
            this.guidePanel.show();
        }
    }

    /**
     * Runs TopHideRunnable on the activity's UI thread; the activity must be set, because only the
     * handler and task are checked.
     */
    public void hideTopOnUi() {
        if (this.handler != null && this.hideTopTask != null) {
            this.activity.runOnUiThread(this.hideTopTask);
        }
    }

    public void stopTraffic() {
        if (this.trafficPanel != null) {
            this.trafficPanel.refreshViews();
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    public void stopVoice() {
        if (this.guidePanel != null) {
            this.guidePanel.clearAssist();
        }
    }

    /**
     * Dismisses without clearing the field, so showWaitDialog reuses the same dialog next time.
     */
    public void dismissWaitDialog() {
        if (this.waitDialog != null && this.activity != null && !this.activity.isFinishing()) {
            this.waitDialog.dismiss();
        }
    }

    /**
     * Resets ImageCache, then shows the HUD popup 500 ms later through HudDelayRunnable; a failure
     * to post is logged.
     */
    public void stopGuide() {
        getInstance().onInit();
        ImageCache.getInstance().reset();
        try {
            this.handler.postDelayed(new HudDelayRunnable(this), 500L);
        } catch (Exception e) {
            AppLog.log("test", e.toString());
        }
    }

    public void hideSidePanel() {
        if (this.sidePanel != null) {
            this.sidePanel.enterViaMode();
        }
    }

    public void refreshBottom() {
        if (this.panelShown && this.bottomPanel != null) {
            this.bottomPanel.refresh();
        }
    }

    public void showSidePanel() {
        if (this.sidePanel != null) {
            this.sidePanel.handleBack();
        }
    }

    /**
     * The flag is cleared even when there is no bottom panel or the activity is finishing.
     */
    public void hidePanel() {
        if (this.bottomPanel != null && this.activity != null && !this.activity.isFinishing()) {
            this.bottomPanel.clear();
        }
        this.panelShown = false;
    }

    public boolean isPanelShown() {
        return this.panelShown;
    }

    public void hideToolPanel() {
        if (this.toolPanel != null) {
            this.toolPanel.onBackClicked();
        }
    }

    /**
     * Resets the route panel view 300 ms later. Pending runs are not removed first, so repeated
     * calls queue several resets.
     */
    public void hidePanelDelayed() {
        if (this.handler != null && this.hidePanelTask != null) {
            this.handler.postDelayed(this.hidePanelTask, 300L);
        }
    }

    /**
     * Runs under the class lock from destroyInstance. It lets each panel free its own resources,
     * then drops every panel, dialog, context and callback reference.
     */
    private void releaseViews() {
        this.activity = null;
        this.appContext = null;
        if (this.routePanel != null) {
            this.routePanel.clearCache();
            this.routePanel = null;
        }
        if (this.trafficPanel != null) {
            this.trafficPanel.onClear();
            this.trafficPanel = null;
        }
        if (this.topPanel != null) {
            this.topPanel.recycleBitmaps();
            this.topPanel = null;
        }
        this.hudPanel = null;
        if (this.sidePanel != null) {
            this.sidePanel.removeOverlay();
            this.sidePanel = null;
        }
        this.callback = null;
        if (this.routeDialog != null && this.activity != null && !this.activity.isFinishing()) {
            try {
                this.routeDialog.dismiss();
            } catch (Exception e) {
            }
        }
        this.routeDialog = null;
        this.dialogText = null;
        if (this.exitDialog != null && this.activity != null && !this.activity.isFinishing()) {
            if (this.exitDialog.isShowing()) {
                this.exitDialog.dismiss();
            }
            this.exitDialog = null;
        }
        if (this.waitDialog != null && this.activity != null && !this.activity.isFinishing()) {
            if (this.waitDialog.isShowing()) {
                this.waitDialog.dismiss();
            }
            this.waitDialog = null;
        }
        if (this.bottomPanel != null) {
            this.bottomPanel.clear();
        }
        this.bottomPanel = null;
        if (this.promptDialog != null && this.activity != null && !this.activity.isFinishing()) {
            this.promptDialog.dismiss();
        }
        this.promptDialog = null;
        if (this.toolPanel != null) {
            this.toolPanel.removeView();
            this.toolPanel = null;
        }
    }
}
