/*
 * Turns confirmation of the route-planning wait dialog into onNaviStop on the manager's stored
 * guide listener, if one is set.
 */
package unnamed;

class ForwardingListener implements DialogCallback {
   final NavigationManager navigationManager;

   ForwardingListener(NavigationManager navigationManager) {
      this.navigationManager = navigationManager;
   }

   public void onConfirmed() {
      if(this.navigationManager.routeGuideListener != null) {
         this.navigationManager.routeGuideListener.onNaviStop();
      }

   }
}
