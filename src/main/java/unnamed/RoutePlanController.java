/*
 * Singleton that validates a list of route points, picks a route mode from saved preferences and
 * network state, and starts a calculation on a RouteGuideController. insertRoutePoint and
 * planRouteWithMode go through checkPoints and planRoute into calcRoute; planRouteWithCheck uses
 * checkPoints and its own net-mode switch before calcRoute. calcRoute sets the start and
 * destinations, records statistics and stores the request id. Some preference cases defer to a
 * confirmation dialog whose listener later calls setRouteMode and calcRoute itself. attach must
 * run first, since planning and RoutePlanHandler do nothing without a live context. isCalculating
 * is set when a request starts and cleared by the handler's result message or by
 * cancelCalcRequest.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RoutePlanController extends AbstractNavComponent {
    private static volatile RoutePlanController instance = null;
    /**
     * Weak so the singleton does not keep the attached Context alive. It is null until attach, and
     * planRoute, calcRoute and RoutePlanHandler do nothing when it is null or cleared.
     */
    WeakReference contextRef = null;
    /**
     * RoutePlanHandler notifies these alongside callback on every calculation or recalculation
     * result.
     */
    ArrayList listeners = new ArrayList();
    /**
     * Single listener set by setCallback. Unlike listeners, it also receives onCalcRouteStart and
     * onCalcRouteCancel.
     */
    RouteGuideListener callback = null;
    private RouteGuideController routeGuide = null;
    /**
     * setRouteMode pairs 0/2 with net mode 0 and 1/3 with net mode 1. calcRoute, syncRouteMode and
     * the handler's statistics all branch on that pairing.
     */
    int routeMode = 0;
    /**
     * setCalcMode stores only 1, 4, 8 or 32. RoutePlanHandler fetches results for whatever value
     * calcRoute last stored here.
     */
    int calcMode = 1;
    /**
     * Id returned by the last startCalcRoute call, -1 before any; cancelCalcRequest passes it on
     * unchanged.
     */
    private int calcRequestId = -1;
    private ArrayList pendingList = new ArrayList();
    /**
     * Sent as the tip of RouteTipInfo notifications; checkPoints resets it whenever it accepts a
     * list.
     */
    private String tipText = "";
    RoutePlanModel routePlanModel = null;
    /**
     * Started by planRoute and stopped by the handler on a first-time success, which gives the
     * duration statistics.
     */
    Stopwatch stopwatch = new Stopwatch();
    /**
     * Set once a request id is obtained. While it is true, calcRoute still sets start and
     * destinations but issues no new request.
     */
    boolean isCalculating = false;
    /**
     * Registered with MessageRegistry in the constructor so result message 4099 reaches
     * RoutePlanHandler.
     */
    private UniqueIntHandler handler = new RoutePlanHandler(this);

    private RoutePlanController() {
        if (this.routeGuide == null) {
            this.routeGuide = new RouteGuideController();
        }
        MessageRegistry.register(this.handler);
    }

    /**
     * Returns the engine's request id, or -1 without a guide controller. calcRoute treats any
     * negative value as failure code 8.
     */
    private int startCalcRoute(int mode, boolean flag, RouteParams routeParams) {
        if (this.routeGuide == null) {
            return -1;
        }
        return this.routeGuide.calcRoute(mode, flag, routeParams);
    }

    // Bridge used by RoutePlanHandler to reach the private result lookup
    static Bundle fetchRouteResult(RoutePlanController controller, int mode) {
        return controller.getRouteResult(mode);
    }

    // Bridge used by RoutePlanHandler to reach the private failure statistics
    static void recordFailure(RoutePlanController controller, Context context, int code) {
        controller.recordFailureEvent(context, code);
    }

    /**
     * Maps each result code to a statistics event id. Codes not listed leave the string empty, so
     * nothing is recorded; nothing is recorded without a context either.
     */
    private void recordFailureEvent(Context context, int code) {
        String str = "";
        switch (code) {
            case -2147483647:
                str = "30033";
                break;
            case -2147483646:
                str = "30034";
                break;
            case -2147483645:
                str = "30035";
                break;
            case -2147483644:
                str = "30036";
                break;
            case -2147483643:
                str = "30037";
                break;
            case -2147483642:
                str = "30038";
                break;
            case -2147483641:
                str = "30039";
                break;
            case -2147483632:
                str = "30040";
                break;
            case 1:
                str = "30021";
                break;
            case 2:
                str = "30022";
                break;
            case 3:
                str = "30023";
                break;
            case 4:
                str = "30024";
                break;
            case 5:
                str = "30025";
                break;
            case 6:
                str = "30026";
                break;
            case 16777216:
                str = "30027";
                break;
            case 268435456:
                str = "30028";
                break;
            case 536870912:
                str = "30029";
                break;
            case 805306368:
                str = "30030";
                break;
            case 1073741824:
                str = "30031";
                break;
            case 1342177280:
                str = "30032";
                break;
            default:
                break;
        }
        if (context != null && StringUtils.isNotEmpty(str)) {
            NaviStatistics.recordEvent(context, str, str);
        }
    }

    /**
     * Defers the calculation: the captured arguments ride in an OnlineDialogListener inside a
     * DialogHolder posted with notifyState(2, 8, ...). calcRoute runs only when that listener is
     * clicked.
     */
    private void showOnlineDialog(Context context, ArrayList points, int mode, boolean saveHistory) {
        DialogHolder dialogHolder = new DialogHolder();
        dialogHolder.listener = new OnlineDialogListener(this, points, mode, saveHistory, context);
        notifyState(2, 8, dialogHolder);
    }

    /**
     * Chooses the route mode for a checked list from the two dialog preferences, NAVI_RP_NET_MODE
     * (default 0) and NetworkUtils.connectState. It then stops with a notification, hands off to a
     * dialog, or continues to calcRoute. The stopwatch restarts on every call, even when no
     * context is attached and nothing else happens.
     */
    private void planRoute(ArrayList points, int mode, boolean saveHistory) {
        this.stopwatch.start();
        if (this.contextRef != null && this.contextRef.get() != null) {
            Context context = (Context) this.contextRef.get();
            PreferenceStore preferenceStore = PreferenceStore.getInstance(context.getApplicationContext());
            boolean onlineDialogEnabled = preferenceStore.getBoolean("routeplan_show_online_dialog", true);
            boolean avoidJamDialogEnabled = preferenceStore.getBoolean("routeplan_show_avoid_trafficjam_dialog", true);
            int netMode = preferenceStore.getInt("NAVI_RP_NET_MODE", 0);
            int check = checkPoints(points);
            RouteStatus routeStatus = new RouteStatus();
            // A rejected list (1) or too-close points (4) stop here with a status built from the
            // matching route text.
            switch (check) {
                case 1:
                    routeStatus.code = 1;
                    routeStatus.message = getRouteText(1);
                    notifyState(1, 6, routeStatus);
                    return;
                // Usable list. Net modes 1 and 3 set route mode 1 when connected and post a tip
                // when offline. Net modes 0 and 2 show the online dialog while its preference is
                // still true; once a dialog listener has cleared it, they behave like 1 and 3. Any
                // other net mode keeps the current route mode and calculates.
                case 2:
                    if (netMode != 0 && netMode != 2) {
                        if (netMode != 1 && netMode != 3) {
                            break;
                        }
                        if (NetworkUtils.connectState == 0) {
                            RouteTipInfo routeTipInfo = new RouteTipInfo();
                            routeTipInfo.tip = this.tipText;
                            notifyState(4, 8, routeTipInfo);
                            return;
                        }
                        setRouteMode(1);
                        break;
                    }
                    if (!onlineDialogEnabled) {
                        if (NetworkUtils.connectState == 0) {
                            RouteTipInfo routeTipInfo = new RouteTipInfo();
                            routeTipInfo.tip = this.tipText;
                            notifyState(4, 8, routeTipInfo);
                            return;
                        }
                        setRouteMode(1);
                        break;
                    }
                    showOnlineDialog(context, points, mode, saveHistory);
                    return;
                case 3:
                    if (netMode != 0 && netMode != 2) {
                        if (netMode != 1 && netMode != 3) {
                            break;
                        }
                        if (NetworkUtils.connectState == 0) {
                            if (mode != 32) {
                                routeStatus.code = 4;
                                routeStatus.message = getRouteText(4);
                                notifyState(1, 6, routeStatus);
                                setRouteMode(0);
                                break;
                            }
                            routeStatus.code = 3;
                            routeStatus.message = getRouteText(3);
                            notifyState(1, 6, routeStatus);
                            return;
                        }
                        setRouteMode(1);
                        break;
                    }
                    if (mode == 32) {
                        if (avoidJamDialogEnabled) {
                            showAvoidJamDialog(context, points, mode, saveHistory);
                            return;
                        }
                        if (NetworkUtils.connectState == 0) {
                            routeStatus.code = 3;
                            routeStatus.message = getRouteText(3);
                            notifyState(1, 6, routeStatus);
                            return;
                        }
                        setRouteMode(1);
                        break;
                    }
                    setRouteMode(0);
                    break;
                case 4:
                    routeStatus.code = 10;
                    routeStatus.message = getRouteText(10);
                    notifyState(1, 6, routeStatus);
                    return;
                default:
                    break;
            }
            // Reached via break once a route mode has been settled.
            calcRoute(points, mode, saveHistory);
        }
    }

    /**
     * Uses the stored calcMode. insertRoutePoint calls it with saveHistory false, so inserted
     * plans write no history.
     */
    private void planRouteDefault(ArrayList points, boolean saveHistory) {
        planRoute(points, this.calcMode, saveHistory);
    }

    private boolean setStartPos(int x, int y) {
        if (this.routeGuide == null) {
            return false;
        }
        return this.routeGuide.setStartPos(x, y);
    }

    /**
     * Double-checked locking on the class; the volatile field keeps other threads from seeing a
     * partly built instance.
     */
    public static RoutePlanController getInstance() {
        if (instance == null) {
            synchronized (RoutePlanController.class) {
                if (instance == null) {
                    instance = new RoutePlanController();
                }
            }
        }
        return instance;
    }

    /**
     * Appends, with no separator, the label of every flagged feature in index order after the
     * prefix text. For example, flags set at 2 and 5 give prefix + label 2 + label 5. With no flag
     * set, the plain lack-of-data text is returned.
     */
    private String buildLackOfDataMessage(boolean[] lackFlags) {
        String string = AppContextHolder.getContext().getString(R.string.navi_sdk_lack_of_data_prefix);
        String names = null;
        for (int i = 0; i < lackFlags.length; i++) {
            if (lackFlags[i]) {
                if (StringUtils.isEmpty(names)) {
                    names = AppContextHolder.getContext().getString(RouteTextIds.featureLabelIds[i]);
                } else {
                    names = names + "" + AppContextHolder.getContext().getString(RouteTextIds.featureLabelIds[i]);
                }
            }
        }
        return StringUtils.isNotEmpty(names) ? string + names : AppContextHolder.getContext().getString(R.string.navi_sdk_lack_of_data);
    }

    /**
     * Same deferral as showOnlineDialog, but posted with notifyState(3, 8, ...).
     * AvoidJamDialogListener sets route mode 1 before its calcRoute, so the mode 32 request is
     * accepted there.
     */
    private void showAvoidJamDialog(Context context, ArrayList points, int mode, boolean saveHistory) {
        DialogHolder dialogHolder = new DialogHolder();
        dialogHolder.listener = new AvoidJamDialogListener(this, points, mode, saveHistory, context);
        notifyState(3, 8, dialogHolder);
    }

    /**
     * Core request path, also called directly by both dialog listeners and planRouteWithCheck.
     * Mode 32 is refused with code 11 unless the route mode is 1 or 3, so callers must set the
     * route mode first. Null or invalid points are dropped; the first remaining point becomes the
     * start and the rest become destinations. Each setup failure posts its own status code (5, 6,
     * 7), and nothing happens without a live attached context.
     */
    final void calcRoute(ArrayList points, int mode, boolean saveHistory) {
        AppLog.log("opt", "calcRoute 1" + this.stopwatch.toString());
        if (this.contextRef != null && this.contextRef.get() != null) {
            Context context = (Context) this.contextRef.get();
            if ((2 == this.routeMode || this.routeMode == 0) && 32 == mode) {
                RouteStatus routeStatus = new RouteStatus();
                routeStatus.code = 11;
                routeStatus.message = getRouteText(11);
                notifyState(1, 6, routeStatus);
                return;
            }
            // Stored before validation, so even a rejected call changes the mode that later
            // planning and the result handler use.
            this.calcMode = mode;
            NaviStatistics.recordEvent(context, "20172", "20172");
            ArrayList validPoints = new ArrayList();
            for (int i = 0; i < points.size(); i++) {
                RouteSegment routeSegment = (RouteSegment) points.get(i);
                if (routeSegment != null && routeSegment.isValid()) {
                    validPoints.add(routeSegment);
                }
            }
            // A start and at least one destination must survive filtering. For example, three
            // points with one invalid still pass, while two points with one invalid fail with code
            // 5.
            if (validPoints == null || validPoints.size() < 2) {
                RouteStatus routeStatus = new RouteStatus();
                routeStatus.code = 5;
                routeStatus.message = getRouteText(5);
                notifyState(1, 6, routeStatus);
                return;
            }
            RouteSegment startSegment = (RouteSegment) validPoints.get(0);
            if (!setStartPos(startSegment.point.getX(), startSegment.point.getY())) {
                RouteStatus routeStatus = new RouteStatus();
                routeStatus.code = 6;
                routeStatus.message = getRouteText(6);
                notifyState(1, 6, routeStatus);
                return;
            }
            ArrayList destinations = new ArrayList();
            int size = validPoints.size();
            for (int i = 1; i < size; i++) {
                destinations.add(validPoints.get(i));
            }
            if (!setDestinations(destinations)) {
                RouteStatus routeStatus = new RouteStatus();
                routeStatus.code = 7;
                routeStatus.message = getRouteText(7);
                notifyState(1, 6, routeStatus);
            } else if (!this.isCalculating) {
                // The event value is the count of valid points beyond the start and the last
                // destination; for example, 4 valid points record 2.
                NaviStatistics.recordEvent(context, "20177", "" + (size - 2));
                if (this.routePlanModel != null) {
                    this.routePlanModel.setPoints(validPoints);
                    this.routePlanModel.reset();
                }
                // Only destinations of kind 4, 5, 1 or 6 are written; the start point never is.
                if (saveHistory) {
                    HistoryDbWriter historyDbWriter = HistoryDbWriter.getInstance(context);
                    for (int i = 0; i < destinations.size(); i++) {
                        RouteSegment routeSegment = (RouteSegment) destinations.get(i);
                        if (routeSegment.kind == 4 || routeSegment.kind == 5 || routeSegment.kind == 1 || routeSegment.kind == 6) {
                            historyDbWriter.saveHistory(routeSegment);
                        }
                    }
                }
                setOnlineEnabled(true);
                AppLog.log("RoutePlan", "RoutePlaner.calcMode = " + mode);
                syncRouteMode();
                if (this.callback != null) {
                    this.callback.onCalcRouteStart();
                }
                AppLog.log("opt", "calcRoute 1" + this.stopwatch.toString());
                // Route modes 1 and 3 record one set of events and other modes another, each
                // followed by one event per known calc mode. Mode 32 has an event only in the 1/3
                // set.
                if (1 == this.routeMode || 3 == this.routeMode) {
                    NaviStatistics.recordEvent(context, "20178", "20178");
                    switch (this.calcMode) {
                        case 1:
                            NaviStatistics.recordEvent(context, "30005", "30005");
                            break;
                        case 4:
                            NaviStatistics.recordEvent(context, "30007", "30007");
                            break;
                        case 8:
                            NaviStatistics.recordEvent(context, "30006", "30006");
                            break;
                        case 32:
                            NaviStatistics.recordEvent(context, "30008", "30008");
                            break;
                    }
                } else {
                    switch (this.calcMode) {
                    	case 1:
                            NaviStatistics.recordEvent(context, "30009", "30009");
                    		break;
                        case 4:
                            NaviStatistics.recordEvent(context, "30011", "30011");
                            break;
                        case 8:
                            NaviStatistics.recordEvent(context, "30010", "30010");
                            break;
                    }
                }
                // Route parameters come from SettingsManager at request time. A negative id means
                // no request was issued; it posts code 8 without setting isCalculating.
                this.calcRequestId = startCalcRoute(this.calcMode, false, getRouteParams());
                AppLog.log("RoutePlan", "calcRoute. mCalcRequestID = " + this.calcRequestId);
                if (this.calcRequestId < 0) {
                    RouteStatus routeStatus = new RouteStatus();
                    routeStatus.code = 8;
                    routeStatus.message = getRouteText(8);
                    notifyState(1, 6, routeStatus);
                    return;
                }
                // isCalculating is set only after a request id is obtained; RoutePlanHandler
                // clears it when result message 4099 arrives.
                notifyState(1, 1, null);
                this.isCalculating = true;
            }
        }
    }

    /**
     * False for a null or empty list or without a guide controller; otherwise whatever
     * setDestsPosNav reports.
     */
    private boolean setDestinations(ArrayList destinations) {
        if (this.routeGuide == null || destinations == null || destinations.size() == 0) {
            return false;
        }
        return this.routeGuide.setDestsPosNav(destinations);
    }

    // 1: invalid list, 4: two consecutive points closer than 50, 2: usable
    private int checkPoints(ArrayList points) {
        if (points == null || points.size() < 2 || points.size() > 5) {
            return 1;
        }
        int size = points.size();
        for (int i = 0; i < size; i++) {
            RouteSegment routeSegment = (RouteSegment) points.get(i);
            if (routeSegment == null || !routeSegment.isValid()) {
                return 1;
            }
        }
        boolean tooClose = false;
        for (int i = 0; i < size - 1; i++) {
            RouteSegment current = (RouteSegment) points.get(i);
            RouteSegment next = (RouteSegment) points.get(i + 1);
            if (current != null && next != null && DistanceFormatter.distance(current.getX(), current.getY(), next.getX(), next.getY()) < 50.0) {
                tooClose = true;
                break;
            }
        }
        if (tooClose) {
            return 4;
        }
        this.tipText = "";
        return 2;
    }

    private Bundle getRouteResult(int mode) {
        if (this.routeGuide == null) {
            return null;
        }
        return this.routeGuide.getRouteResult(mode);
    }

    private void cancelCalcRoute(int requestId) {
        if (this.routeGuide != null) {
            this.routeGuide.cancelCalcRoute(requestId);
        }
    }

    /**
     * Status codes 1 to 11 each have their own text. Any other code gets the request-failed text,
     * the same as code 8.
     */
    final String getRouteText(int code) {
        int resId;
        switch (code) {
            case 1:
                resId = R.string.navi_sdk_plan_invalid_nodes;
                break;
            case 2:
                resId = R.string.navi_sdk_plan_need_network;
                break;
            case 3:
                resId = R.string.navi_sdk_plan_avoid_jam_need_network;
                break;
            case 4:
                resId = R.string.navi_sdk_plan_offline_data_missing;
                break;
            case 5:
                resId = R.string.navi_sdk_plan_too_few_nodes;
                break;
            case 6:
                resId = R.string.navi_sdk_plan_start_failed;
                break;
            case 7:
                resId = R.string.navi_sdk_plan_dest_failed;
                break;
            case 8:
                resId = R.string.navi_sdk_plan_request_failed;
                break;
            case 9:
                resId = R.string.navi_sdk_plan_failed;
                break;
            case 10:
                resId = R.string.navi_sdk_plan_too_close;
                break;
            case 11:
                resId = R.string.navi_sdk_plan_avoid_jam_offline;
                break;
            default:
                resId = -1;
                break;
        }
        return resId != -1 ? AppContextHolder.getContext().getString(resId) : AppContextHolder.getContext().getString(R.string.navi_sdk_plan_request_failed);
    }

    /**
     * Maps result codes from the engine to text. Codes 16777216, 268435456, 536870912, 805306368
     * and 1073741824 share the request-failed text with unknown codes, while 1342177280 has its
     * own data-error text.
     */
    final String getResultText(int code) {
        int resId;
        switch (code) {
            case -2147483647:
                resId = R.string.navi_sdk_result_start_invalid;
                break;
            case -2147483646:
                resId = R.string.navi_sdk_result_dest_invalid;
                break;
            case -2147483645:
                resId = R.string.navi_sdk_result_via_invalid;
                break;
            case -2147483644:
                resId = R.string.navi_sdk_result_no_road;
                break;
            case -2147483643:
                resId = R.string.navi_sdk_result_cancelled;
                break;
            case -2147483642:
                resId = R.string.navi_sdk_result_timeout;
                break;
            case -2147483641:
                resId = R.string.navi_sdk_plan_too_close;
                break;
            case -2147483632:
                {
                    boolean[] lackFlags = new boolean[35];
                    if (getInstance().checkRouteOptions(lackFlags)) {
                        return lackFlags[0] ? AppContextHolder.getContext().getString(R.string.navi_sdk_plan_invalid_nodes) : buildLackOfDataMessage(lackFlags);
                    }
                }
                // falls through to the generic message
            default:
                resId = -1;
                break;
            case 1:
                resId = R.string.navi_sdk_result_1;
                break;
            case 2:
                resId = R.string.navi_sdk_result_2;
                break;
            case 3:
                resId = R.string.navi_sdk_result_3;
                break;
            case 4:
                resId = R.string.navi_sdk_result_4;
                break;
            case 5:
                resId = R.string.navi_sdk_result_5;
                break;
            case 6:
                resId = R.string.navi_sdk_result_6;
                break;
            case 16777216:
                resId = -1;
                break;
            case 268435456:
                resId = -1;
                break;
            case 536870912:
                resId = -1;
                break;
            case 805306368:
                resId = -1;
                break;
            case 1073741824:
                resId = -1;
                break;
            case 1342177280:
                resId = R.string.navi_sdk_result_data_error;
                break;
        }
        return resId != -1 ? AppContextHolder.getContext().getString(resId) : AppContextHolder.getContext().getString(R.string.navi_sdk_plan_request_failed);
    }

    /**
     * Read fresh for each request; RoutePlanHandler resets SettingsManager whenever a result
     * arrives.
     */
    private RouteParams getRouteParams() {
        return SettingsManager.getInstance().getRouteParams();
    }

    /**
     * For route modes 0 and 2 the setting is written back with its current value; for 1 and 3 it
     * is forced on. Any other mode leaves it untouched.
     */
    private void syncRouteMode() {
        if (this.routeMode == 0 || 2 == this.routeMode) {
            if (SettingsManager.getInstance().isEnabled()) {
                SettingsManager.getInstance().setEnabled(true);
            } else {
                SettingsManager.getInstance().setEnabled(false);
            }
        } else if (1 == this.routeMode || 3 == this.routeMode) {
            SettingsManager.getInstance().setEnabled(true);
        }
    }

    /**
     * Stores the mode and configures the guide. Modes 0 and 2 select net mode 0 with
     * setTrafficJamEnabled(true); 1 and 3 select net mode 1 with it false. Other values are stored
     * without configuring anything. Relies on routeGuide, which the constructor always creates.
     */
    public void setRouteMode(int mode) {
        this.routeMode = mode;
        switch (mode) {
            case 0:
            case 2:
                this.routeGuide.setCalcRouteNetMode(0);
                setTrafficJamEnabled(true);
                return;
            case 1:
            case 3:
                this.routeGuide.setCalcRouteNetMode(1);
                setTrafficJamEnabled(false);
                return;
            default:
                return;
        }
    }

    public void setCallback(RouteGuideListener routeGuideListener) {
        this.callback = routeGuideListener;
    }

    /**
     * Must run before planning. It supplies the context that planRoute, calcRoute and
     * RoutePlanHandler require, and fetches the RoutePlanModel that getRoutePoints and the handler
     * read. Calling it again replaces both.
     */
    public void attach(Context context) {
        this.contextRef = new WeakReference(context);
        this.routePlanModel = (RoutePlanModel) ModelRegistry.getInstance().get("RoutePlanModel");
    }

    public void setStatusText(String str) {
        if (this.routeGuide != null) {
            this.routeGuide.setRoutePlanStatisticsUrl(str);
        }
    }

    /**
     * Plans with the stored calcMode and saves qualifying destinations to history.
     */
    public void planRouteWithMode(ArrayList points) {
        planRoute(points, this.calcMode, true);
    }

    public void setOnlineEnabled(boolean enabled) {
        if (this.routeGuide != null) {
            this.routeGuide.enableRoadCondition(enabled);
        }
    }

    public void notifyRouteStatus(boolean flag, String str) {
        if (this.routeGuide != null) {
            this.routeGuide.setIsMrslRoute(flag, str);
        }
    }

    /**
     * Builds a plan that starts at routeSegment and runs through the remaining route points, with
     * poiItem as a kind 7 point, then plans it with history off. An existing kind 7 point is
     * replaced in place; otherwise the POI goes right after the start. Returns true when a plan
     * was requested, not when it succeeded. Returns false when poiItem or routeSegment is null,
     * when 0 or more than 4 points remain, or when any point is invalid.
     */
    public boolean insertRoutePoint(RouteSegment routeSegment, PoiItem poiItem) {
        boolean inserted = false;
        if (poiItem != null) {
            RouteSegment poiSegment = new RouteSegment(poiItem.name, 7, poiItem.x, poiItem.y);
            if (routeSegment != null) {
                ArrayList points = getRoutePoints();
                int size = points.size();
                if (size >= 1 && size <= 4) {
                    int i = 0;
                    boolean replaced = false;
                    while (true) {
                        if (i >= size) {
                            break;
                        } else if (7 == ((RouteSegment) points.get(i)).kind) {
                            // Only the first kind 7 point found is replaced.
                            points.remove(i);
                            points.add(i, poiSegment);
                            replaced = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    ArrayList newPoints = new ArrayList();
                    newPoints.add(routeSegment);
                    if (!replaced) {
                        // Keeps the list within checkPoints' limit of 5. For example, remaining
                        // [A, B, C, D] with no kind 7 point becomes [start, POI, A, B, D].
                        if (size == 4) {
                            points.remove(size - 2);
                        }
                        newPoints.add(poiSegment);
                    }
                    for (int j = 0; j < points.size(); j++) {
                        RouteSegment segment = (RouteSegment) points.get(j);
                        // An invalid remaining point aborts before anything is planned.
                        if (segment == null || !segment.isValid()) {
                            return false;
                        }
                        newPoints.add(segment);
                    }
                    planRouteDefault(newPoints, false);
                    inserted = true;
                }
            }
        }
        return inserted;
    }

    /**
     * Validates the points, decides from netMode alone, and calls calcRoute with saveHistory true;
     * it returns true only when a calculation was requested. Invalid (1) and too-close (4) lists
     * post a status and return false. Net mode 1, and 2 which falls into it, request only when
     * connected; offline they return false silently. Net mode 0, and 3 while offline, post a tip
     * and return false, because check is 2 by then. Unknown modes return false.
     */
    public boolean planRouteWithCheck(ArrayList points, int netMode) {
        int check = checkPoints(points);
        if (1 == check) {
            RouteStatus routeStatus = new RouteStatus();
            routeStatus.code = 1;
            routeStatus.message = getRouteText(1);
            notifyState(1, 6, routeStatus);
        } else if (4 == check) {
            RouteStatus routeStatus = new RouteStatus();
            routeStatus.code = 10;
            routeStatus.message = getRouteText(10);
            notifyState(1, 6, routeStatus);
        } else {
            switch (netMode) {
                case 3:
                    if (NetworkUtils.connectState != 0) {
                        setRouteMode(1);
                        break;
                    }
                    // falls through when offline
                case 0:
                    if (3 != check) {
                        RouteTipInfo routeTipInfo = new RouteTipInfo();
                        routeTipInfo.tip = this.tipText;
                        notifyState(4, 8, routeTipInfo);
                        return false;
                    }
                    setRouteMode(0);
                    break;
                case 2:
                    if (3 == check) {
                        setRouteMode(0);
                        break;
                    }
                    // falls through
                case 1:
                    if (NetworkUtils.connectState != 0) {
                        setRouteMode(1);
                        break;
                    }
                    return false;
                default:
                    return false;
            }
            calcRoute(points, this.calcMode, true);
            return true;
        }
        return false;
    }

    /**
     * Fills lackFlags through the guide, or returns false without a guide controller;
     * getResultText passes a 35-element array.
     */
    public boolean checkRouteOptions(boolean[] lackFlags) {
        if (this.routeGuide == null) {
            return false;
        }
        return this.routeGuide.getLackOfData(lackFlags);
    }

    /**
     * Any other value resets to 1; for example, setCalcMode(2) stores 1.
     */
    public void setCalcMode(int mode) {
        switch (mode) {
            case 1:
            case 4:
            case 8:
            case 32:
                this.calcMode = mode;
                return;
            default:
                this.calcMode = 1;
                return;
        }
    }

    public void setTrafficJamEnabled(boolean enabled) {
        if (this.routeGuide != null) {
            this.routeGuide.setRouteSpec(enabled);
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void setGuidanceOn(boolean enabled) {
        if (this.routeGuide != null) {
            this.routeGuide.setNaviPvStat(true);
        }
    }

    public boolean isRouteReady() {
        if (this.routeGuide == null) {
            return false;
        }
        return this.routeGuide.zoomToRouteBound();
    }

    public int getRouteMode() {
        return this.routeMode;
    }

    public boolean isGuidanceActive() {
        if (this.routeGuide == null) {
            return false;
        }
        return this.routeGuide.manualPlaySound();
    }

    /**
     * Cancels with the last stored request id, which is -1 if none was ever issued, then tells
     * callback and clears isCalculating so calcRoute can issue again. listeners are not notified.
     */
    public void cancelCalcRequest() {
        AppLog.log("RoutePlan", "cancleCalcRouteRequest. mCalcRequestID = " + this.calcRequestId);
        cancelCalcRoute(this.calcRequestId);
        if (this.callback != null) {
            this.callback.onCalcRouteCancel();
        }
        this.isCalculating = false;
    }

    /**
     * Returns new RouteSegment objects for the stored points after the first, keeping only the
     * last ones as counted by getCurrentIndex: skip = (size - 1) - remaining. For example, 5
     * stored points with 2 remaining skip 2 and return the last two, while -1 returns all four.
     * Fewer than 2 stored points give an empty list. Needs routePlanModel, which attach sets.
     */
    public ArrayList getRoutePoints() {
        ArrayList result = new ArrayList();
        ArrayList points = this.routePlanModel.getPoints();
        int size = points.size();
        if (size >= 2) {
            result.clear();
            int currentIndex = getCurrentIndex();
            int skip = currentIndex >= 0 ? (size - 1) - currentIndex : 0;
            for (int i = 1; i < size; i++) {
                if (i <= 0 || skip <= 0) {
                    result.add(new RouteSegment((RouteSegment) points.get(i)));
                } else {
                    skip--;
                }
            }
        }
        return result;
    }

    /**
     * Returns the count getDestsRemained writes into the one-element array, or -1 when there is no
     * guide or the query fails.
     */
    public int getCurrentIndex() {
        int[] remained = {0};
        if (this.routeGuide == null || !this.routeGuide.getDestsRemained(remained)) {
            return -1;
        }
        return remained[0];
    }
}
