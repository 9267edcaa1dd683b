/*
 * Applies a district picked from the district popup. It closes the popup, shows the district text
 * and stores the district's ID as the tag of districtText, where AddAddressSubmitListener reads
 * the town ID. The clicked position indexes the shared AppUtils.filterItems list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class DistrictItemClickListener implements AdapterView.OnItemClickListener {
	final AddAddressActivity activity;

	public DistrictItemClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.districtPopup.dismiss();
		
		TextItem item = (TextItem) AppUtils.filterItems.get(position);
		activity.districtText.setText(item.getText());
		activity.districtText.setTag(item.getId());
	}
}
