/*
 * Runnable that builds a shop-collection request for the current user and the activity's shop page
 * index, then passes it to a new HttpRequestTask bound to the activity.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionFetchTask implements Runnable {
  
	final CollectionActivity activity;


  public CollectionFetchTask(CollectionActivity activity) {
	this.activity = activity;
  }


  @Override
  public void run() {
	ApiRequest req = ApiRequest.shopCollectList(String.valueOf(AppUtils.locationInfo.getUserId()), CollectionActivity.getShopPageIndex(activity));
	new HttpRequestTask(req, activity);
  }
}
