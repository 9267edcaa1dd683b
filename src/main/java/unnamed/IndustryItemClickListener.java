/*
 * Applies a pick from the industry popup, whose adapter shows nearbyList: the entry's id becomes
 * shopInfo's score and its label fills industryText.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
    final ShopInfoFragment2 fragment;

    IndustryItemClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        fragment.industryPopup.dismiss();
        int id = ((LabelEntry) AppUtils.nearbyList.get(position)).getId();
        fragment.shopInfo.setScore(id);
        String name = ((LabelEntry) AppUtils.nearbyList.get(position)).getLabel();
        fragment.industryText.setText(name);
        // The second-level label is blanked so it no longer sits beside a new score. shopInfo's
        // flag is left as it was.
        fragment.industryParentText.setText("");
    }
}
