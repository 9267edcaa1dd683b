/*
 * Reports the map navigation key check as a toast: result 0 shows a success message, and any other
 * value shows a failure message with the returned text appended.
 */
package unnamed;

import com.norlevik.activity.ShopLocation;

public class ShopLocationKeyCallback implements KeyVerifyCallback {
    final ShopLocation location;

    public ShopLocationKeyCallback(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onAuthResult(int i, String str) {
        String str2;
        if (i == 0) {
            str2 = "地图导航key校验成功!";
        } else {
            str2 = "地图导航key校验失败, " + str;
        }
        AppUtils.showToast(this.location.context, str2);
    }
}
