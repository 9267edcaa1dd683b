/*
 * Opens the district choice once a city is set. With no city it only shows a toast. With no
 * network it posts what -1 to districtHandler. Otherwise it parses the city ID from the clicked
 * view's tag, shows the district progress bar and calls loadDistricts.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class DistrictLoadClickListener implements View.OnClickListener {
	final AddAddressActivity activity;

	public DistrictLoadClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String city = activity.cityText.getText().toString().trim();
		if (city.equals("")) {
			AppUtils.showToast(activity.context, "请先选择城市!");
		} else {
			if (AppUtils.isNetworkAvailable(activity.context)) {
				int city_id = Integer.parseInt(v.getTag().toString());
				activity.districtProgress.setVisibility(View.VISIBLE);
				AddAddressActivity.loadDistricts(activity, city_id);
			} else {
				activity.districtHandler.sendEmptyMessage(-1);
			}
		}
	}
}
