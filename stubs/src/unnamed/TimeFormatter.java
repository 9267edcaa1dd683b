package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's map scale table: the metres that the scale bar stands
 * for at a zoom level (3 to 20).
 */
public class TimeFormatter {
    private static final int[] SCALE = { 2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000,
            5000, 2000, 1000, 500, 200, 100, 50, 20, 10 };

    public static int format(int level) {
        int i = Math.min(Math.max(level, 3), 20) - 3;
        return SCALE[i];
    }
}
