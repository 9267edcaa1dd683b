/*
 * Reacts to province-list outcomes on the Looper it was built on. what 0 shows the popup under
 * provinceList, and every other value, including 1 from parseProvinceList, shows a toast; both
 * paths hide the spinner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProvinceHandler2 extends Handler {
    final ShopInfoFragment2 fragment;

    ProvinceHandler2(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.provinceProgress.setVisibility(View.GONE);
            fragment.showProvincePopup(fragment.provinceList);
        } else {
            fragment.provinceProgress.setVisibility(View.GONE);
            AppUtils.showToast(fragment.context, "暂无信息!");
        }
    }
}
