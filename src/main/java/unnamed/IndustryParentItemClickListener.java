package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies a sub-industry choice: the id is taken from tagList and stored in flag.
 */
class IndustryParentItemClickListener implements AdapterView.OnItemClickListener {
    final ShopInfoFragment2 fragment;

    IndustryParentItemClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        fragment.industryParentPopup.dismiss();
        int id = AppUtils.tagList.get(position).getId();
        // The name comes from nearbyList at the same position, not from tagList, so the shown
        // label and the stored id come from two different lists.
        String name = AppUtils.nearbyList.get(position).getLabel();
        fragment.shopInfo.setFlag(id);
        fragment.industryParentText.setText(name);
    }
}
