/*
 * Opens the province picker. If provinces are already cached in categoryItems, it shows the popup
 * at once. Otherwise it blanks provinceText, shows the spinner and loads them. Offline, nothing
 * happens.
 */
package unnamed;

import android.view.View;

class ProvinceClickListener implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    ProvinceClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(fragment.context)) {
            if (AppUtils.categoryItems.size() == 0) {
                fragment.provinceText.setText("");
                fragment.provinceProgress.setVisibility(View.VISIBLE);
                fragment.loadProvinces();
            } else {
                fragment.showProvincePopup(fragment.provinceList);
            }
        }
    }
}
