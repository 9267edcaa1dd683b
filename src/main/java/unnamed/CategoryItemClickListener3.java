/*
 * Handles a tap in the province popup list. It closes the popup, reads the CaptionEntry at the
 * tapped position from AppUtils.categoryItems, shows its caption in the province field, stores its
 * id through setCount and clears the city field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener3 implements AdapterView.OnItemClickListener {
	final ShopInfoFragment2 host;

	CategoryItemClickListener3(ShopInfoFragment2 fragment) {
		this.host = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		this.host.provincePopup.dismiss();
		int categoryId = ((CaptionEntry) AppUtils.categoryItems.get(position)).getId();
		String categoryName = ((CaptionEntry) AppUtils.categoryItems.get(position)).getCaption();
		this.host.provinceText.setText(categoryName);
		this.host.shopInfo.setCount(categoryId);
		this.host.cityText.setText("");
	}
}
