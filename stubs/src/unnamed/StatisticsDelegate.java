package unnamed;

import android.content.Context;

/**
 * Stand-in for the Baidu navigation SDK's statistics delegate interface (NaviStatistics never
 * sets one).
 */
public interface StatisticsDelegate {
    void onEvent(Context context, String eventId, String label);

    void onEventDuration(Context context, String eventId, String label, int duration);

    void onEventStart(Context context, String eventId, String label);

    void onEventEnd(Context context, String eventId, String label);
}
