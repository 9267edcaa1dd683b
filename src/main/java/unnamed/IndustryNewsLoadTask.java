/*
 * Runnable that builds a news-list request for the activity's current pageIndex and passes it to a
 * new HttpRequestTask bound to the activity.
 */
package unnamed;

import com.norlevik.activity.IndustryNewsActivity;

public class IndustryNewsLoadTask implements Runnable {
  
	final IndustryNewsActivity activity;


public IndustryNewsLoadTask(IndustryNewsActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void run() {
	  ApiRequest req = ApiRequest.newsList(activity.pageIndex);
	  new HttpRequestTask(req, activity);
	}
  }
