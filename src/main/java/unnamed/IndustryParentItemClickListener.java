/*
 * Closes the industry-parent popup and copies the tapped entry into the form. Its name goes into
 * industryParentText.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Applies a sub-industry choice from tagList: its id is stored in flag.
 */
class IndustryParentItemClickListener implements AdapterView.OnItemClickListener {
    final ShopInfoFragment2 fragment;

    IndustryParentItemClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        fragment.industryParentPopup.dismiss();
        // position indexes tagList, the same list showIndustryParentPopup builds its adapter over,
        // so the tapped row and the read entry line up.
        int id = ((NameEntry) AppUtils.tagList.get(position)).getId();
        String name = ((NameEntry) AppUtils.tagList.get(position)).getName();
        fragment.shopInfo.setFlag(id);
        fragment.industryParentText.setText(name);
    }
}
