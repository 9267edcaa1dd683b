/*
 * Opens the city choice once a province is set. With no province it only shows a toast. With no
 * network it posts what -1 to cityHandler and sends no request. Otherwise it shows the city
 * progress bar and loads the cities for the province ID held in the clicked view's tag.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class CityLoadClickListener implements View.OnClickListener {
	final AddAddressActivity activity;

	public CityLoadClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String province = activity.provinceText.getText().toString().trim();
		if (province.equals("")) {
			AppUtils.showToast(activity.context, "请先选择省份!");
		} else {
			if (AppUtils.isNetworkAvailable(activity.context)) {
				activity.cityProgress.setVisibility(View.VISIBLE);
				// The clicked view's tag must have numeric text, or parseInt throws.
				int province_id = Integer.parseInt(v.getTag().toString());
				AddAddressActivity.loadCities(activity, province_id);
			} else {
				activity.cityHandler.sendEmptyMessage(-1);
			}
		}	
	}
}
