/*
 * Static int tables, one for each assist type number in its name; every array here has length
 * zero, so none holds an index.
 */
package unnamed;

/**
 * Index of the assist icon for each assist value, per assist type. The SDK's tables are not in
 * the first commit (like StateAttrs' icon lists), so they are empty.
 */
public class AssistIndexTable {
    public static final int[] forType0 = {};
    public static final int[] forType0Refresh = {};
    public static final int[] forType4 = {};
    public static final int[] forType5 = {};
    public static final int[] forType6 = {};
    public static final int[] forType13 = {};
}
