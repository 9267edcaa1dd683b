/*
 * Dismiss callback for the city popup; it keeps the activity reference but takes no action when
 * the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.EditAddressActivity;

public class CityPopDismissListener implements PopupWindow.OnDismissListener {
  
	final EditAddressActivity activity;

	public CityPopDismissListener(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
	}
  }
