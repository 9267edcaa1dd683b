/*
 * Dismiss callback for the province popup; it holds the activity reference but takes no action
 * when the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.EditAddressActivity;

public class ProvincePopDismissListener implements PopupWindow.OnDismissListener {
  
	final EditAddressActivity activity;


public ProvincePopDismissListener(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void onDismiss() {
	}
  }
