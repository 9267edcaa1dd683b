/*
 * Broadcast receiver that calls stopNav on the host RouteGuide when an intent arrives with the
 * quit-navigation action string; any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QuitNaviReceiver extends BroadcastReceiver {
    final RouteGuide host;

    QuitNaviReceiver(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if ("com.baidu.navi.quitnavi".equals(intent.getAction())) {
            this.host.stopNav();
        }
    }
}
