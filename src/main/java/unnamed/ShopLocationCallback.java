/*
 * Location callback whose success sets the screen's navigating flag through
 * ShopLocation.setNavigating; start and failure leave state unchanged, so a failure never resets
 * the flag.
 */
package unnamed;

import com.norlevik.activity.ShopLocation;

public class ShopLocationCallback implements ShopLocationCallbacks {
    final ShopLocation location;

    public ShopLocationCallback(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onSuccess() {
        ShopLocation.setNavigating(this.location, true);
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onStart() {
    }
}
