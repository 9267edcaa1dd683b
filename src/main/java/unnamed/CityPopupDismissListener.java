/*
 * Dismiss listener for the city popup whose onDismiss does nothing; closing the popup changes no
 * state.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.AddAddressActivity;

public class CityPopupDismissListener implements PopupWindow.OnDismissListener {
	final AddAddressActivity activity;

	public CityPopupDismissListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
}
