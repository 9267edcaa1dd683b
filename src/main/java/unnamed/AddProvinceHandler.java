/*
 * Bound to the looper of the thread that creates it, this handler turns province-request result
 * codes into UI changes on the AddAddressActivity, reading that activity's fields directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.AddAddressActivity;

/**
 * Message codes: 0 shows the province list, 1 means no data, -1 means no network.
 */
public class AddProvinceHandler extends Handler {
	final AddAddressActivity activity;

	public AddProvinceHandler(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.provinceProgress.setVisibility(View.INVISIBLE);
			activity.provincePop(activity.provinceLayout);
		} else if (msg.what == 1) {
			activity.provinceProgress.setVisibility(View.INVISIBLE);
			AppUtils.showToast(activity.context, "暂无信息!");
		} else if (msg.what == -1) {
			// On -1 the progress view keeps its state, unlike codes 0 and 1; any other code is
			// ignored.
			AppUtils.showToast(activity.context, "网络连接故障!");
		}
	}
}
