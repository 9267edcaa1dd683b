/*
 * Applies a province picked from the province popup. It closes the popup, shows the caption and
 * stores the province's ID as provinceView's tag for the submit listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final AddAddressActivity activity;

	public ProvinceItemClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.provincePopup.dismiss();

		// The position indexes the shared AppUtils.categoryItems list, the same list that
		// ProvinceLoadClickListener checks for emptiness; position 0 picks the first entry.
		CaptionEntry entry = (CaptionEntry) AppUtils.categoryItems.get(position);
		activity.provinceText.setText(entry.getCaption());
		activity.provinceView.setTag(entry.getId());
		// The city and district of another province no longer apply.
		activity.cityText.setText("");
		activity.districtText.setText("");
	}
}
