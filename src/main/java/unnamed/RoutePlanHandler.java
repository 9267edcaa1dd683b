/*
 * Receives the route plan result message (id 4099) for the RoutePlanController singleton and turns
 * it into model updates, state notifications, callbacks and statistics. It reads and writes the
 * controller's package-private fields directly, clearing isCalculating so a new calcRoute can
 * issue. arg1 carries the result code, with 0 meaning success, and arg2 equal to 1 selects the
 * recalculation variants of notifications and callbacks. One result code triggers a fresh planning
 * attempt through planRouteWithCheck instead of a failure report.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;

class RoutePlanHandler extends UniqueIntHandler {

    final RoutePlanController controller;

    RoutePlanHandler(RoutePlanController routePlanController) {
        this.controller = routePlanController;
    }

    @Override
    public void init() {
        // Declares 4099 as the id this handler takes; the controller registers the handler with
        // MessageRegistry in its constructor.
        addUniqueId(4099);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 4099:
                AppLog.log("RoutePlan", "MSG_NAVI_ROUTE_PLAN_RESULT");
                // Cleared before the context check, so even a dropped result unblocks the next
                // calcRoute.
                this.controller.isCalculating = false;
                // Without a live context or a model, the result is dropped once the flag is
                // cleared.
                if (this.controller.contextRef != null && this.controller.contextRef.get() != null && this.controller.routePlanModel != null) {
                    Context context = (Context) this.controller.contextRef.get();
                    // Settings are reset for every result handled here, success or failure.
                    SettingsManager.getInstance().reset();
                    int result = message.arg1;
                    int flag = message.arg2;
                    if (result == 0) {
                        // The result is fetched for the controller's current calcMode, the value
                        // calcRoute stored when it issued the request.
                        Bundle bundle = RoutePlanController.fetchRouteResult(this.controller, this.controller.calcMode);
                        if (bundle != null) {
                            this.controller.routePlanModel.updateRoute(context, bundle, this.controller.calcMode);
                        }
                        // A recalculation success notifies state 4 and the recalc callbacks, then
                        // returns without stopping the stopwatch or recording durations.
                        if (flag == 1) {
                            this.controller.notifyState(1, 4, null);
                            if (this.controller.callback != null) {
                                this.controller.callback.onRecalcSuccess();
                            }
                            for (RouteGuideListener listener : (ArrayList<RouteGuideListener>) this.controller.listeners) {
                                listener.onRecalcSuccess();
                            }
                            NaviStatistics.recordEvent(context, "20175", "20175");
                            return;
                        }
                        if (this.controller.callback != null) {
                            this.controller.callback.onCalcSuccess();
                        }
                        for (RouteGuideListener listener : (ArrayList<RouteGuideListener>) this.controller.listeners) {
                            listener.onCalcSuccess();
                        }
                        this.controller.notifyState(1, 2, null);
                        AppLog.log("opt", "calcRoute Success" + this.controller.stopwatch.toString());
                        this.controller.stopwatch.stop();
                        // The elapsed time is cast to int for the duration event, which is split
                        // between route modes 1/3 and the rest.
                        int elapsed = (int) this.controller.stopwatch.getElapsed();
                        NaviStatistics.recordEvent(context, "20173", "20173");
                        if (1 == this.controller.routeMode || 3 == this.controller.routeMode) {
                            NaviStatistics.recordEvent(context, "20179", "20179");
	                    	NaviStatistics.recordEventDuration(context, "30004", "30004", elapsed);
                        } else {
	                    	NaviStatistics.recordEventDuration(context, "30003", "30003", elapsed);
                        }
                    } else if (-2147483632 == result && this.controller.routePlanModel != null) {
                        ArrayList points = this.controller.routePlanModel.getPoints();
                        this.controller.planRouteWithCheck(points, 1);
                    } else {
                        // Any other code is reported with its raw value and the getResultText
                        // message, then recorded for statistics. The model is reset before the
                        // recalculation or first-time failure path is chosen.
                        RouteStatus routeStatus = new RouteStatus();
                        routeStatus.code = result;
                        routeStatus.message = this.controller.getResultText(result);
                        this.controller.notifyState(1, 7, routeStatus);
                        RoutePlanController.recordFailure(this.controller, context, result);
                        this.controller.routePlanModel.reset();
                        // A recalculation failure notifies listeners before callback, the reverse
                        // of the success order, and skips the per-mode statistics.
                        if (flag == 1) {
                            NaviStatistics.recordEvent(context, "20176", "20176");
                            this.controller.notifyState(1, 5, null);
                            for (RouteGuideListener listener : (ArrayList<RouteGuideListener>) this.controller.listeners) {
                                listener.onRecalcFail();
                            }
                            if (this.controller.callback != null) {
                                this.controller.callback.onRecalcFail();
                                return;
                            }
                            return;
                        }
                        AppLog.log("opt", "calcRoute Fail" + this.controller.stopwatch.toString());
                        NaviStatistics.recordEvent(context, "20174", "20174");
                        if (1 == this.controller.routeMode || 3 == this.controller.routeMode) {
                            NaviStatistics.recordEvent(context, "30016", "30016");
                            switch (this.controller.calcMode) {
                                case 1:
                                    NaviStatistics.recordEvent(context, "30017", "30017");
                                    break;
                                case 4:
                                    NaviStatistics.recordEvent(context, "30018", "30018");
                                    break;
                                case 8:
                                    NaviStatistics.recordEvent(context, "30019", "30019");
                                    break;
                                case 32:
                                    NaviStatistics.recordEvent(context, "30020", "30020");
                                    break;
                            }
                        } else {
                            NaviStatistics.recordEvent(context, "30012", "30012");
                            switch (this.controller.calcMode) {
                            	case 1:
                            	NaviStatistics.recordEvent(context, "30013", "30013");
                            		break;
                                case 4:
                                    NaviStatistics.recordEvent(context, "30014", "30014");
                                    break;
                                case 8:
                                    NaviStatistics.recordEvent(context, "30015", "30015");
                                    break;
                            }
                        }
                        // A first-time failure posts state 3, then informs callback before
                        // listeners, matching the success order.
                        this.controller.notifyState(1, 3, null);
                        if (this.controller.callback != null) {
                            this.controller.callback.onCalcFail();
                        }
                        for (RouteGuideListener listener : (ArrayList<RouteGuideListener>) this.controller.listeners) {
                            listener.onCalcFail();
                        }
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
