/*
 * Dismiss listener for the province popup whose onDismiss is empty, so closing the popup changes
 * nothing.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class ProvincePopupDismissListener implements PopupWindow.OnDismissListener {
	final AddAddressActivity activity;
	
	public ProvincePopupDismissListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}	
}
