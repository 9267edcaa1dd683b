/*
 * Handles a tap on the area arrow. If a city is shown and shopInfo holds a nonzero city id, it
 * shows the area spinner and starts loadAreas. If the device is offline, it sends -1 to
 * areaHandler instead.
 */
package unnamed;

import android.view.View;

class AreaClickListener implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    AreaClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String cityText = fragment.cityText.getText().toString().trim();
        if (cityText.equals("")) {
            AppUtils.showToast(fragment.context, "请先选择城市!");
        } else {
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                // The city id is kept in rank, which parseShopInfo fills from city_id. An unset
                // city therefore reads 0 and is refused with a toast.
                int cityId = fragment.shopInfo.getRank();
                if (cityId == 0) {
                    AppUtils.showToast(fragment.context, "请先选择城市！");
                } else {
                    fragment.areaProgress.setVisibility(View.VISIBLE);
                    fragment.loadAreas(cityId);
                }
            } else {
                fragment.areaHandler.sendEmptyMessage(-1);
            }
        }
    }
}
