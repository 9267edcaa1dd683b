/*
 * Starts route planning from the shop location screen: with no current address it shows a toast
 * and stops; otherwise an empty pass-node list selects the coordinate route and a non-empty one
 * the node route.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norlevik.activity.ShopLocation;

public class ShopLocationClickListener implements View.OnClickListener {
    final ShopLocation location;

    public ShopLocationClickListener(ShopLocation shopLocation) {
        this.location = shopLocation;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.currentAddress.equals("")) {
            AppUtils.showToast(this.location.context, "当前位置定位失败，请重新定位当前位置！");
            return;
        }
        if (ShopLocation.getPassNodes(this.location).size() == 0) {
            ShopLocation.startCoordinateRoute(this.location);
        } else {
            ShopLocation.startNodeRoute(this.location);
        }
        Toast.makeText(this.location, "点击了", 0).show();
    }
}
