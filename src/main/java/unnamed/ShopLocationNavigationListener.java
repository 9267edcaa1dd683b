/*
 * Navigation view listener that, when navigation starts, opens BNavigatorActivity with every entry
 * of the supplied bundle copied onto the intent as extras; stopping does nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.norlevik.activity.BNavigatorActivity;
import com.norlevik.activity.ShopLocation;

public class ShopLocationNavigationListener implements NaviViewListener {
    final ShopLocation location;

    public ShopLocationNavigationListener(ShopLocation shopLocation) {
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
