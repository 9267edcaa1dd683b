/*
 * Handles what codes for region loading. Code 0 hides the city progress bar and opens cityPop
 * anchored at provinceView. Code 1 hides that bar and toasts that there is no data. Code -1 toasts
 * a network fault, and code 2 toasts an error text taken from the Bundle. Any other code is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceLoadHandler extends Handler {
	final AddAddressActivity activity;

	public ProvinceLoadHandler(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.cityProgress.setVisibility(View.INVISIBLE);
			activity.cityPop(activity.provinceView);
		} else if (msg.what == 1) {
			activity.cityProgress.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, "暂无信息!");
		} else if (msg.what == -1) {
			AppUtils.showToast(activity.context, "网络连接故障!");
		} else if (msg.what == 2) {
			String error = msg.getData().getString("error");
			// For code 2 only the first visible bar is hidden, checked in the order province,
			// city, district, submit. For example, if the city and submit bars are both shown,
			// only the city bar is hidden.
			if (activity.provinceProgress.getVisibility() == View.VISIBLE) {
				activity.provinceProgress.setVisibility(View.INVISIBLE);
			} else if (activity.cityProgress.getVisibility() == View.VISIBLE) {
				activity.cityProgress.setVisibility(View.INVISIBLE);
			} else if (activity.districtProgress.getVisibility() == View.VISIBLE) {
				activity.districtProgress.setVisibility(View.INVISIBLE);
			} else if (activity.submitProgress.getVisibility() == View.VISIBLE) {
				activity.submitProgress.setVisibility(View.INVISIBLE);
			}
			AppUtils.showToast(activity.context, error);
		}
	}
}
