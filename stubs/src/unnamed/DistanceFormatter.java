package unnamed;

import android.app.Activity;

/**
 * Stand-in for the Baidu navigation SDK's distance and time formatting: metres as 米 below one
 * kilometre and as 公里 with one decimal above, seconds as 分钟 and 小时, and the distance in metres
 * between two engine points (degrees scaled by 100000).
 */
public class DistanceFormatter {

    public static void format(int metres, DistanceUnit unit, StringBuffer out) {
        formatDistance(metres, unit, out);
    }

    public static void formatDistance(int metres, DistanceUnit unit, StringBuffer out) {
        String[] lines = formatDistanceLines(metres, unit);
        out.append(lines[0]).append(lines[1]);
    }

    /**
     * The number and its unit, e.g. {"8.6", "公里"}.
     */
    public static String[] formatDistanceLines(int metres, DistanceUnit unit) {
        if (metres < 1000) {
            return new String[] { String.valueOf(Math.max(metres, 0)), "米" };
        }
        if (metres < 100000) {
            return new String[] { String.format("%.1f", metres / 1000.0), "公里" };
        }
        return new String[] { String.valueOf(metres / 1000), "公里" };
    }

    public static String formatDistanceText(int metres, int style) {
        StringBuffer out = new StringBuffer();
        formatDistance(metres, DistanceUnit.ZH, out);
        return out.toString();
    }

    /**
     * Whole minutes, rounded up, e.g. "13分钟" or "1小时5分钟".
     */
    public static String format(int seconds, int style) {
        int minutes = (Math.max(seconds, 0) + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return (minutes / 60) + "小时" + (minutes % 60 == 0 ? "" : (minutes % 60) + "分钟");
    }

    /**
     * Great-circle distance in metres between (x1,y1) and (x2,y2), x the longitude and y the
     * latitude in degrees scaled by 100000.
     */
    public static double distance(int x1, int y1, int x2, int y2) {
        double lat1 = Math.toRadians(y1 / 100000.0);
        double lat2 = Math.toRadians(y2 / 100000.0);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((x2 - x1) / 100000.0);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /**
     * Height above the guidance views: the status bar.
     */
    public static int getTopOffset(Activity activity) {
        return ScreenUtil.getStatusBarHeight(activity);
    }
}
