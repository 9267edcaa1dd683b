package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's screen-light setting during guidance: it only keeps
 * the setting (there is no screen to keep lit here).
 */
public class ScreenManager {
    static boolean alwaysBright = false;

    public static void setAlwaysBright(boolean bright) {
        alwaysBright = bright;
    }
}
