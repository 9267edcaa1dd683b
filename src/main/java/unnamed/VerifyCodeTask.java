/*
 * Runnable that builds a mobile verification request for activity.phone and passes it to a new
 * HttpRequestTask bound to the activity.
 */
package unnamed;

import com.norlevik.activity.FindPwdActivity;

public class VerifyCodeTask implements Runnable {
  
	final FindPwdActivity activity;
	

public VerifyCodeTask(FindPwdActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void run() {
	 ApiRequest req = ApiRequest.verifyMobile(activity.phone);
	 new HttpRequestTask(req, activity);
	}
  }
