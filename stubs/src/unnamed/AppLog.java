package unnamed;

import android.util.Log;

/**
 * Stand-in for the Baidu navigation SDK's log utility (obfuscated in the app): writes to the
 * Android log.
 */
public class AppLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }
}
