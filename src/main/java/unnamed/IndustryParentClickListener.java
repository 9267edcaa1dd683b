/*
 * Handles a tap on the industry-parent arrow with no check on other fields. Online it shows
 * industryParentProgress and calls loadIndustryParents; offline it sends -1 to
 * industryParentHandler.
 */
package unnamed;

import android.view.View;

class IndustryParentClickListener implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    IndustryParentClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(fragment.context)) {
            fragment.industryParentProgress.setVisibility(View.VISIBLE);
            fragment.loadIndustryParents();
        } else {
            fragment.industryParentHandler.sendEmptyMessage(-1);
        }
    }
}
