/*
 * Holds static int array constants, seven of them empty. iconStates lists three resource IDs, and
 * its first two are identical.
 */
package unnamed;

public class StateAttrs
{
    public static final int[] emptyAttrsA = {};
    public static final int[] emptyAttrsB = {};
    public static final int[] emptyAttrsC = {};
    public static final int[] emptyAttrsD = {};
    public static final int[] emptyAttrsE = {};
    public static final int[] emptyAttrsF = {};
    public static final int[] emptyAttrsG = {};
    public static final int[] iconStates = { 2130837561, 2130837561, 2130837562 };
}
