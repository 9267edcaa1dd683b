/*
 * Handles a tap on the province field: offline it sends what -1 to provinceHandler, otherwise it
 * loads provinces or reuses the cached list.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class AddressDataClickListener implements View.OnClickListener {
  
	final EditAddressActivity activity;
	
	
	public AddressDataClickListener(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    if (AppUtils.isNetworkAvailable(activity.context)) {
		  // Cached provinces (a non-empty categoryItems) go straight to provinceHandler as what 0,
		  // with no network request.
		  if (AppUtils.categoryItems.size() == 0) {
			activity.provinceProgress.setVisibility(View.VISIBLE);
			EditAddressActivity.finishLater(activity);
		  } else {
			activity.provinceHandler.sendEmptyMessage(0);
		  }
		} else {
		  activity.provinceHandler.sendEmptyMessage(-1);
		}
	}
  }
