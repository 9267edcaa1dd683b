package unnamed;

import android.content.Context;

/**
 * Stand-in for the Baidu statistics (mobstat) SDK, which can't be had here: it records nothing
 * and sends nothing.
 */
public class StatisticsSdk {

    public static void setChannel(Context context, String channel, boolean withLocation, String appKey) {
    }

    public static void setSessionTimeout(int timeout, String appKey) {
    }

    public static void setDebugOn(boolean on, String appKey) {
    }

    public static void setAppVersionName(String name, String appKey) {
    }

    /**
     * Drops the event, where the Baidu statistics SDK would count it for its reports.
     */
    public static void onEvent(Context context, String eventId, String label, String appKey) {
    }

    public static void onEventDuration(Context context, String eventId, String label, long duration, String appKey) {
    }

    public static void onEventStart(Context context, String eventId, String label, String appKey) {
    }

    public static void onEventEnd(Context context, String eventId, String label, String appKey) {
    }
}
