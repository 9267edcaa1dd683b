/*
 * Back click handler for the shop location screen that sets the shared AppUtils.cityId to 2 before
 * finishing the screen.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopLocation;

public class ShopLocationBackListener implements View.OnClickListener {
    final ShopLocation location;

    public ShopLocationBackListener(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onClick(View view) {
        AppUtils.cityId = 2;
        this.location.finish();
    }
}
