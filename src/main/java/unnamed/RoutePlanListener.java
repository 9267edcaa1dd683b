/*
 * Route-calculation callback that startRoutePlan creates for each plan. Only a successful first
 * calculation acts; the other events have empty bodies. It keeps the plan's waypoints, Activity,
 * calculation mode and simulate flag, so onCalcSuccess can start the guide with the same
 * endpoints.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

class RoutePlanListener implements RouteGuideListener {
   final NavigationManager manager;
   final ArrayList waypoints;
   final Activity activity;
   final int calcMode;
   /**
    * Holds startRoutePlan's isSimulate, which launchRouteGuide turns into locate_mode.
    */
   final boolean locate;
   final NaviViewListener guideListener;

   RoutePlanListener(NavigationManager manager, ArrayList waypoints, Activity activity, int calcMode, boolean locate, NaviViewListener guideListener) {
      this.manager = manager;
      this.waypoints = waypoints;
      this.activity = activity;
      this.calcMode = calcMode;
      this.locate = locate;
      this.guideListener = guideListener;
   }

   public void onCalcRouteStart() {
   }

   public void onCalcRouteCancel() {
   }

   public void onRecalcSuccess() {
   }

   public void onCalcSuccess() {
      // Closes and detaches the loading dialog and turns guidance off before the guide is
      // launched.
      this.manager.dismissLoading();
      RoutePlanController.getInstance().setNaviEventListener((NaviEventListener)null);
      RoutePlanController.getInstance().notifyRouteStatus(false, "");
      RoutePlanController.getInstance().setGuidanceOn(false);
      // The first and last waypoints are the endpoints. startRoutePlan guarantees at least two,
      // and each must be a RouteSegment.
      RouteSegment start = (RouteSegment)this.waypoints.get(0);
      RouteSegment end = (RouteSegment)this.waypoints.get(this.waypoints.size() - 1);
      if(start != null && end != null) {
         // Passes the Activity's application context, which launchRouteGuide uses for its failure
         // toast.
         this.manager.launchRouteGuide(this.activity.getApplicationContext(), start.getPoint(), start.getName(), end.getPoint(), end.getName(), this.calcMode, this.locate, this.guideListener);
      }

   }

   public void onRecalcFail() {
   }

   public void onCalcFail() {
   }
}
