/*
 * Click handler that copies the shared AppUtils.currentAddress into the shop location map text
 * view, so each click shows the latest stored address.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopLocation;

public class ShopLocationTextListener implements View.OnClickListener {
    final ShopLocation location;

    public ShopLocationTextListener(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onClick(View view) {
        ShopLocation.getMapText(this.location).setText(AppUtils.currentAddress);
    }
}
