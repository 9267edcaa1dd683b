/*
 * Deferred confirm action for the dialog that RoutePlanController.showOnlineDialog posts. When
 * clicked, it passes the arguments of that planning call to calcRoute.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

class OnlineDialogListener implements View.OnClickListener {

    final RoutePlanController controller;

    final ArrayList points;

    final int calcMode;

    final boolean saveHistory;

    final Context context;

    OnlineDialogListener(RoutePlanController routePlanController, ArrayList points, int calcMode, boolean saveHistory, Context context) {
        this.controller = routePlanController;
        this.points = points;
        this.calcMode = calcMode;
        this.saveHistory = saveHistory;
        this.context = context;
    }

    /**
     * Offline, it posts status 2 and leaves the preference set, so the dialog comes back next
     * time. Otherwise it switches to route mode 1, calculates, then clears the preference so
     * planRoute stops offering the dialog.
     */
    @Override
    public void onClick(View view) {
        if (NetworkUtils.connectState == 0) {
            RouteStatus routeStatus = new RouteStatus();
            routeStatus.code = 2;
            routeStatus.message = this.controller.getRouteText(2);
            this.controller.notifyState(1, 6, routeStatus);
            return;
        }
        this.controller.notifyState(2, 9, null);
        this.controller.setRouteMode(1);
        this.controller.calcRoute(this.points, this.calcMode, this.saveHistory);
        PreferenceStore.getInstance(this.context.getApplicationContext()).putBoolean("routeplan_show_online_dialog", false);
    }
}
