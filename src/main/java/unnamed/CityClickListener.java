/*
 * Handles a tap on the city field: a province must be chosen first, then it either shows the city
 * spinner and loads cities for activity.provinceId or, offline, sends what -1 to cityHandler.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class CityClickListener implements View.OnClickListener {
  
	final EditAddressActivity activity;
	

	public CityClickListener(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
	  String provinceName = activity.provinceText.getText().toString().trim();
	  // The check uses trimmed text, so a field holding only spaces counts as unchosen.
	  if (provinceName.equals("")) {
	    AppUtils.showToast(activity.context, "请先选择省份!");
	  } else {
		if (AppUtils.isNetworkAvailable(activity.context)) {
		  activity.cityProgress.setVisibility(View.VISIBLE);
		  EditAddressActivity.loadCities(activity, activity.provinceId);
		} else {
		  activity.cityHandler.sendEmptyMessage(-1);
		}
	  }
	}
  }
