/*
 * Receives the key-verification result and applies it to its AuthManager. It logs the status with
 * its description, updates the authenticated flag, resets the session and broadcasts the change.
 * Only then does it forward the raw result to resultListener and to the callback, where status 0
 * goes to onSuccess and any other value to onFail.
 */
package unnamed;

class AuthResultListener implements KeyVerifyCallback {
   final AuthManager owner;

   AuthResultListener(AuthManager owner) {
      this.owner = owner;
   }

   public void onAuthResult(int status, String msg) {
      String statusText = AuthManager.describeStatus(this.owner, status);
      AppLog.log(AuthManager.TAG, "onAuthResult: status: " + status + "/" + statusText + ", msg: " + msg);
      this.owner.authenticated = status == 0?false:true;
      this.owner.resetSession();
      AuthManager.notifyAuthChanged(this.owner, this.owner.authenticated);
      if(this.owner.resultListener != null) {
         this.owner.resultListener.onAuthResult(status, msg);
      }

      if(this.owner.callback != null) {
         if(status == 0) {
            this.owner.callback.onSuccess();
         } else {
            this.owner.callback.onFail(status, msg);
         }
      }

   }
}
