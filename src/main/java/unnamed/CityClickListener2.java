/*
 * Handles a tap on the city arrow. A blank province label or a zero province id stops it with a
 * toast. Otherwise it shows the city spinner and calls loadCities, and offline it sends -1 to
 * cityHandler.
 */
package unnamed;

import android.view.View;

class CityClickListener2 implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    CityClickListener2(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String provinceText = fragment.provinceText.getText().toString().trim();
        if (provinceText.equals("")) {
            AppUtils.showToast(fragment.context, "请先选择省份!");
        } else {
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                // count holds the province id; parseShopInfo sets it from province_id.
                int provinceId = fragment.shopInfo.getCount();
                if (provinceId == 0) {
                    AppUtils.showToast(fragment.context, "请先选择省份！");
                } else {
                    fragment.cityProgress.setVisibility(View.VISIBLE);
                    fragment.loadCities(provinceId);
                }
            } else {
                fragment.cityHandler.sendEmptyMessage(-1);
            }
        }
    }
}
