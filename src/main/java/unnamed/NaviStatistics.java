/*
 * Forwards analytics events to StatisticsSdk under a fixed app key, and also to a
 * StatisticsDelegate when one is set. init configures the SDK with the package name as channel, a
 * session timeout of 10, debug off and a fixed version name.
 */
package unnamed;

import android.content.Context;

public class NaviStatistics {
	private static StatisticsDelegate statsProxy;
	static{
		// Left null here, so by default only the SDK calls run.
		statsProxy = null;
	}
	
    private static String getPackageName(){
        // Returns "" if the holder's context lookup throws.
        String pkg = "";
        try {
           Context context = ApplicationHolder.getContext();
           pkg = context.getApplicationInfo().packageName;
           
        } catch (Exception e) {
           
        }
        return pkg;
   }
    

	static public void init(Context context) {
		// With a null context, the SDK is left unconfigured.
		if (context == null) {
			return;
		}
		StatisticsSdk.setChannel(context, getPackageName(), true, "YOUR_STAT_APP_KEY");
		StatisticsSdk.setSessionTimeout(10, "YOUR_STAT_APP_KEY");
		StatisticsSdk.setDebugOn(false, "YOUR_STAT_APP_KEY");
		StatisticsSdk.setAppVersionName("1.0.0", "YOUR_STAT_APP_KEY");
	}

	static public void recordEvent(Context context, String eventId,
			String lable) {
		// 代理模式
		if (statsProxy != null && context != null) {
			statsProxy.onEvent(context, eventId, lable);
		}
		
		if (context != null) {
			StatisticsSdk.onEvent(context, eventId, lable, "YOUR_STAT_APP_KEY");
		}
	}
	
	static public void recordEventDuration(Context context, String eventId,
			String lable, int duration) {
		// 代理模式
		if (statsProxy != null) {
			statsProxy.onEventDuration(context, eventId, lable, duration);
		}
		if (context != null) {
			StatisticsSdk.onEventDuration(context, eventId, lable, (long)duration, "YOUR_STAT_APP_KEY");
		}
	}

	public static void recordStartEvent(Context context, String eventId,
			String lable) {
		// 代理模式
		if (statsProxy != null) {
			statsProxy.onEventStart(context, eventId, lable);
		}

		if (context != null) {
			StatisticsSdk.onEventStart(context, eventId, lable, "YOUR_STAT_APP_KEY");
		}
	}

	public static void recordEndEvent(Context context, String eventId,
			String lable) {
		// 代理模式
		if (statsProxy != null) {
			statsProxy.onEventEnd(context, eventId, lable);
		}
		if (context != null) {
			StatisticsSdk.onEventEnd(context, eventId, lable, "YOUR_STAT_APP_KEY");
		}	
	}

}
