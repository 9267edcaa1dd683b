/*
 * Reacts to city-list outcomes on the Looper it was built on. 0 hides the spinner and drops the
 * popup under cityList, 1 hides it and shows a toast, and -1 only shows a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CityHandler2 extends Handler {
    final ShopInfoFragment2 fragment;

    CityHandler2(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.cityProgress.setVisibility(View.GONE);
            fragment.showCityPopup(fragment.cityList);
        } else if (msg.what == 1) {
            fragment.cityProgress.setVisibility(View.GONE);
            AppUtils.showToast(fragment.context, "暂无信息!");
        } else if (msg.what == -1) {
            AppUtils.showToast(fragment.context, "网络连接故障!");
        }
    }
}
