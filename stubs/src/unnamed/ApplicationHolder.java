package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu navigation SDK's application holder and key check. It keeps the
 * application context. The key can't be verified here (Baidu's key service can't be reached),
 * so the check answers failed, as it would without the service.
 */
public class ApplicationHolder {
    private static Context context;
    private static boolean engineReady = false;

    public static Context getContext() {
        return context;
    }

    public static Context getApplication() {
        return context;
    }

    public static void setEngineReady(boolean ready) {
        engineReady = ready;
    }

    public static void initKeyVerify(Activity activity, KeyVerifyCallback callback) {
        context = activity.getApplicationContext();
        if (callback != null) {
            callback.onAuthResult(1, "无法连接key校验服务");
        }
    }
}
