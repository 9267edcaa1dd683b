/*
 * Route-calculation listener for RouteGuide. A failed or cancelled calculation and a failed
 * recalculation each dismiss the wait dialog and finish navigation. The start of a calculation
 * stops ImageCache, and a successful recalculation is handled according to the current map page.
 */
package unnamed;

class RouteGuideCallback implements RouteGuideListener {
    final RouteGuide host;

    RouteGuideCallback(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override
    public void onCalcFail() {
        GuideManager.getInstance().dismissWaitDialog();
        this.host.finishNavigation();
    }

    @Override
    public void onCalcRouteCancel() {
        GuideManager.getInstance().dismissWaitDialog();
        this.host.finishNavigation();
    }

    @Override
    public void onCalcRouteStart() {
        AppLog.log("RouteGuide", "onRoutePlanStart, MUST stopRouteGuide!");
        // Stops ImageCache before the new route exists, as the log line above requires.
        ImageCache.getInstance().stop();
    }

    @Override
    public void onCalcSuccess() {
    }

    /**
     * A new route during guidance: on the search page it only folds the side panel. On every
     * other page it resets tip level and features, shows the route again and stops guiding.
     */
    @Override
    public void onRecalcSuccess() {
        if ("SpaceSearch".equals(MapViewState.getInstance().getCurrentPage())) {
            GuideManager.getInstance().hideSidePanel();
            return;
        }
        // PickPoint first records a button-click action, then applies the same reset as every page
        // other than SpaceSearch.
        if ("PickPoint".equals(MapViewState.getInstance().getCurrentPage())) {
            MapViewState.getInstance().recordAction("[\u8fd4\u56de]\u6309\u94ae\u70b9\u51fb");
            // Tip level 3, features 3 and 4 on and feature 14 off are set before the route plan is
            // restarted.
            NaviSdk.getInstance().setTipLevel(3);
            NaviSdk.getInstance().setFeatureEnabled(3, true);
            NaviSdk.getInstance().setFeatureEnabled(4, true);
            NaviSdk.getInstance().setFeatureEnabled(14, false);
            GuideManager.getInstance().startRoutePlan();
            GuideManager.getInstance().stopGuide();
            return;
        }
        NaviSdk.getInstance().setTipLevel(3);
        NaviSdk.getInstance().setFeatureEnabled(3, true);
        NaviSdk.getInstance().setFeatureEnabled(4, true);
        NaviSdk.getInstance().setFeatureEnabled(14, false);
        GuideManager.getInstance().startRoutePlan();
        GuideManager.getInstance().stopGuide();
    }

    @Override
    public void onRecalcFail() {
        // Records statistics event 10169, then tears down the same way as onCalcFail.
        NaviStatistics.recordEvent(this.host.appContext, "10169", "10169");
        GuideManager.getInstance().dismissWaitDialog();
        this.host.finishNavigation();
    }
}
