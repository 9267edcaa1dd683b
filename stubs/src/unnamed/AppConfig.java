package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's guidance configuration: the parameters the guidance
 * screen was started with (written by RouteGuide) and the SDK's fixed settings.
 */
public class AppConfig {
    /** The host app's kind: 1 here (2 would show the car-navigation toggle). */
    public static int appType = 1;
    /** Which wording the exit dialog uses (1 or 2). */
    public static int uiStyle = 1;
    /** 2 would show the speed sign without its number. */
    public static int layoutMode = 1;
    /** The real-time traffic (ITS) button: off, there is no traffic service. */
    public static boolean itsEnabled = false;
    /** The refresh-route button: off, there is no online route service. */
    public static boolean netRefreshEnabled = false;

    public static int viewMode = 0;
    public static int calcRouteDone = 0;
    public static int startX = 0;
    public static int startY = 0;
    public static int endX = 0;
    public static int endY = 0;
    public static String startName = null;
    public static String endName = null;
    public static int calcRouteMode = 1;
    public static int locateMode = 1;
    public static int menuType = 0;
    public static boolean netRefresh = false;
    public static boolean roadCondition = false;

    /**
     * Forgets the parameters of the guidance that ended.
     */
    public static void reset() {
        viewMode = 0;
        calcRouteDone = 0;
        startX = 0;
        startY = 0;
        endX = 0;
        endY = 0;
        startName = null;
        endName = null;
        calcRouteMode = 1;
        locateMode = 1;
        menuType = 0;
        netRefresh = false;
        roadCondition = false;
    }
}
