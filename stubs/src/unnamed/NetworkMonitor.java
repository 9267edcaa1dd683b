package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation SDK's network listener: on a change it updates
 * NetworkUtils.connectState and sends message 5555 (arg1 1 when connected, arg2 1 on wifi) to
 * the registered handlers.
 */
public class NetworkMonitor extends BroadcastReceiver {
    private static ArrayList handlers = new ArrayList();

    public static void registerHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.connectState = NetworkUtils.getConnectState(context);
        for (Object handler : handlers) {
            ((Handler) handler).obtainMessage(5555, NetworkUtils.connectState != 0 ? 1 : 0,
                    NetworkUtils.connectState == 2 ? 1 : 0).sendToTarget();
        }
    }
}
