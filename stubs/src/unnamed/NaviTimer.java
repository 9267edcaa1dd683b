package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's guidance timer: when guidance started (ms) and how
 * long it lasted (s).
 */
public class NaviTimer {
    public static long startTime = 0;
    public static long elapsed = 0;

    /**
     * The minutes of a duration in seconds, rounded up; 125 stands for more than an hour.
     */
    public static int formatElapsed(long seconds) {
        long minutes = (seconds + 59) / 60;
        return minutes > 60 ? 125 : (int) minutes;
    }
}
