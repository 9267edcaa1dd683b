/*
 * Applies an area pick: it closes the area popup, shows the entry's text and stores its id as
 * shopInfo's type, the same field parseShopInfo fills from area_id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShopInfoFragment2 fragment;

    AreaItemClickListener2(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        fragment.areaPopup.dismiss();
        // position indexes filterItems because showAreaPopup builds its adapter over that same
        // list.
        TextItem item = (TextItem) AppUtils.filterItems.get(position);
        fragment.areaText.setText(item.getText());
        fragment.shopInfo.setType(item.getId());
    }
}
