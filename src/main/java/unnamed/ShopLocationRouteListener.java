/*
 * Route listener that opens BNavigatorActivity when navigation starts, passing the supplied
 * bundle's entries as intent extras; onNaviStop is empty, so stopping leaves the screen as is.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.norlevik.activity.BNavigatorActivity;
import com.norlevik.activity.ShopLocation;

public class ShopLocationRouteListener implements NaviViewListener {
    final ShopLocation location;

    public ShopLocationRouteListener(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onNaviStart(Bundle bundle) {
        Intent intent = new Intent(this.location.context, BNavigatorActivity.class);
        intent.putExtras(bundle);
        this.location.startActivity(intent);
    }

    @Override
    public void onNaviStop() {
    }
}
