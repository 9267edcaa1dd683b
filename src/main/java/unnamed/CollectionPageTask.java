/*
 * Runnable that builds a request for the current user's collected products at the activity's
 * product page index and passes it to a new HttpRequestTask bound to the activity.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionPageTask implements Runnable {
  
	final CollectionActivity activity;


  public CollectionPageTask(CollectionActivity activity) {
	this.activity = activity;
  }


  @Override
  public void run() {
	ApiRequest req = ApiRequest.productCollectList(String.valueOf(AppUtils.locationInfo.getUserId()), CollectionActivity.getProductPageIndex(activity));
	new HttpRequestTask(req, activity);
  }
}
