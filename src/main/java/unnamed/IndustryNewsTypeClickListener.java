/*
 * Handles a tap on the news type button: with an empty AppUtils.areaItems it loads news or,
 * offline, sends what -1 to the news handler; otherwise it opens the type popup at the tapped
 * view.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.IndustryNewsActivity;

public class IndustryNewsTypeClickListener implements View.OnClickListener {
  
	final IndustryNewsActivity activity;


public IndustryNewsTypeClickListener(IndustryNewsActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void onClick(View v) {
      if (AppUtils.areaItems.size() == 0) {
		if (AppUtils.isNetworkAvailable(activity)) {
		 IndustryNewsActivity.loadNews(activity);
		} else {
	     IndustryNewsActivity.getNewsHandler(activity).sendEmptyMessage(-1);
		}
      } else {
		activity.newsTypePop(v);
	  }
	}
  }
