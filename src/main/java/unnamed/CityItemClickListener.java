/*
 * Applies a city picked from the city popup. It dismisses the popup, shows the city name and
 * stores the city's ID as the tag of cityView, where the submit listener later reads it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AddAddressActivity;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
	final AddAddressActivity activity;	

	public CityItemClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.cityPopup.dismiss();
		
		// The clicked position indexes the shared AppUtils.sortItems list, so that list must still
		// hold the entries the popup showed; position 3 picks the fourth entry.
		TitleEntry entry = (TitleEntry) AppUtils.sortItems.get(position);
		activity.cityText.setText(entry.getTitle());
		activity.cityView.setTag(entry.getId());
		// The district of another city no longer applies.
		activity.districtText.setText("");
	}
}
