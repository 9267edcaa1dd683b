/*
 * Turns a heading index from ImageCache into a localized compass direction string for the HUD
 * scene. ImageCache fills a scratch bundle; hud_head_angle from it indexes the eight direction
 * strings, and the text is returned under the same key.
 */
package unnamed;

import com.norlevik.R;

import android.os.Bundle;

/**
 * HUD投影仪场景, 对于GPS 提供的方位角做转换处理
 */
public class HeadAngleModel {

    // static
    private static HeadAngleModel instance = null;

    public static HeadAngleModel getInstance() {
        if (instance == null) {
            instance = new HeadAngleModel();
        }
        return instance;
    }

    // specific data..0-7
    private static final int[] hudHeadAngleIcons = {
            R.string.navi_sdk_head_north, R.string.navi_sdk_head_northeast, R.string.navi_sdk_head_east, R.string.navi_sdk_head_southeast,
            R.string.navi_sdk_head_south, R.string.navi_sdk_head_southwest, R.string.navi_sdk_head_west, R.string.navi_sdk_head_northwest
    };

    public Bundle createHeadAngleBundle() {
        Bundle srcData = new Bundle();
        ImageCache.getInstance().fillHeadAngle(srcData);
        Bundle data = new Bundle();
        if (srcData != null) {
            int headAngle = srcData.getInt("hud_head_angle");
            // Only 0 to 7 map to a string; for example, 2 gives the east string. A missing key
            // reads as 0, which gives north. Any other value leaves the returned bundle empty.
            if (headAngle > -1 && headAngle < hudHeadAngleIcons.length) {
                // use const data to translate
                data.putString("hud_head_angle", AppContextHolder.getContext().getString(hudHeadAngleIcons[headAngle]));
            }
        }
        return data;
    }
}
