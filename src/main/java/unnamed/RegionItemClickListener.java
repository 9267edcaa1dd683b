/*
 * Handles a tap in the city popup. It closes the popup, takes the TitleEntry at the tapped
 * position from AppUtils.sortItems, shows its title in the city field, stores its id via setRank
 * and clears the area field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final ShopInfoFragment2 host;

	RegionItemClickListener(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		host.cityPopup.dismiss();
		TitleEntry selectedInfo = (TitleEntry) AppUtils.sortItems.get(position);
		host.cityText.setText(selectedInfo.getTitle());
		host.shopInfo.setRank(selectedInfo.getId());
		host.areaText.setText("");
	}
}
