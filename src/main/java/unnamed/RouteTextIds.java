/*
 * Static tables of string resource ids; buildLackOfDataMessage indexes featureLabelIds by flag
 * position.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"ValidFragment"})
public class RouteTextIds {
    public static final int[] labelIds = {};
    public static final int[] featureLabelIds = {};
}
