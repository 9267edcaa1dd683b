/*
 * Dismiss listener for the district popup whose onDismiss is empty, so closing the popup changes
 * no state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class DistrictPopupDismissListener implements PopupWindow.OnDismissListener {
	final AddAddressActivity activity;

	public DistrictPopupDismissListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
