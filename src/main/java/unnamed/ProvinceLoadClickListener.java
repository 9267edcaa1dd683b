/*
 * Loads the province list on click, or reuses it when it is already loaded.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceLoadClickListener implements View.OnClickListener {
	final AddAddressActivity activity;

	public ProvinceLoadClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(activity.context)) {
			// An empty AppUtils.categoryItems starts a fetch with the progress bar visible. A
			// non-empty list skips the network and posts what 0 to provinceHandler, reusing the
			// entries already loaded.
			if (AppUtils.categoryItems.size() == 0) {
				activity.provinceProgress.setVisibility(View.VISIBLE);
				AddAddressActivity.loadProvinces(activity);
			} else {
				activity.provinceHandler.sendEmptyMessage(0);
			}
		} else {
			// The network check runs first, so with no connection even provinces that are already
			// loaded are not shown.
			activity.provinceHandler.sendEmptyMessage(-1);
		}
	}
}
