/*
 * Dismiss callback for the district popup; it keeps the activity reference but does nothing when
 * the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.EditAddressActivity;

public class TownPopDismissListener implements PopupWindow.OnDismissListener {
  
	final EditAddressActivity activity;


public TownPopDismissListener(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


@Override
public void onDismiss() {
	}
  }
