package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's guidance configuration: the parameters the guidance
 * screen was started with (written by RouteGuide) and the SDK's fixed settings.
 */
public class AppConfig {
    /** 1: the navigation app itself, 2: the map app. */
    public static int appType = 1;
    /** 1 or 2: which wording the exit dialog uses. */
    public static int uiStyle = 1;
    /** 2: the compact layout without the speed number. */
    public static int layoutMode = 1;
    /** The real-time traffic (ITS) button. */
    public static boolean itsEnabled = false;
    /** The refresh-route button with its newbie guide. */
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
