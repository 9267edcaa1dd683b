/*
 * Static mutable fields holding guidance mode, speed, zoom, night mode and last action, each with
 * its starting value.
 */
package unnamed;

public class GuideConstants {

    public static int guideMode = 0;
    public static int speedMode = 0;
    public static int speedLevel = 0;
    public static int speedStep;
    public static int guideStatus = 0;
    public static int zoomLevel = 18;
    public static int zoomStep = 3;
    public static boolean nightMode = false;
    public static int lastAction = -1;
}
