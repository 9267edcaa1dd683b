/*
 * Handles a tap on the district field: a city must be chosen first, then it either shows the
 * district spinner and loads districts for activity.cityId or, offline, sends what -1 to
 * townHandler.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class TownClickListener implements View.OnClickListener {
  
	final EditAddressActivity activity;
	

public TownClickListener(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void onClick(View v) {
	  String cityName = activity.cityText.getText().toString().trim();
	  if (cityName.equals("")) {
	    AppUtils.showToast(activity.context, "请先选择城市!");
	  } else {
		if (AppUtils.isNetworkAvailable(activity.context)) {
		  activity.townProgress.setVisibility(View.VISIBLE);
		  EditAddressActivity.loadTowns(activity, activity.cityId);
		} else {
		  activity.townHandler.sendEmptyMessage(-1);
		}
	  }
	}
  }
