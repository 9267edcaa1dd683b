/*
 * Wraps the caller's engine-init callback. Each event is forwarded when that callback is non-null,
 * and the outcome is recorded in NavigationManager.engineState.
 */
package unnamed;

import android.app.Activity;

class EngineInitCallback implements ShopLocationCallbacks {
   final NavigationManager manager;
   final Activity activity;
   final ShopLocationCallbacks callback;

   EngineInitCallback(NavigationManager manager, Activity activity, ShopLocationCallbacks callback) {
      this.manager = manager;
      this.activity = activity;
      this.callback = callback;
   }

   public void onStart() {
      if(this.callback != null) {
         this.callback.onStart();
      }

   }

   public void onSuccess() {
      // The ready flag is set later, on the UI thread. engineState changes only after the caller's
      // onSuccess returns, so checkEngineReady called inside that callback does not yet see
      // INIT_ENGINE_SUCCESS.
      this.activity.runOnUiThread(new EngineInitRunnable(this));
      if(this.callback != null) {
         this.callback.onSuccess();
      }

      this.manager.engineState = NavEngineState.INIT_ENGINE_SUCCESS;
   }

   public void onFail() {
      if(this.callback != null) {
         this.callback.onFail();
      }

      this.manager.engineState = NavEngineState.INIT_ENGINE_FAIL;
   }
}
