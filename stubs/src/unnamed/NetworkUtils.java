package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Baidu navigation SDK's network state: connectState is 0 offline, 1 on a
 * mobile network, 2 on wifi (kept by NetworkMonitor and read when the engine starts).
 */
public class NetworkUtils {
    public static int connectState = 0;
    public static int routeFlag = 0;

    public static boolean isNetworkAvailable(Context context) {
        return getConnectState(context) != 0;
    }

    static int getConnectState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
