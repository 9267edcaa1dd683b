package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

/**
 * Stand-in for the Baidu map engine's coordinate tools (native in the SDK): longitude and
 * latitude in degrees to Mercator metres (MCx, MCy).
 */
public class JNITools {

    public static Bundle LL2MC(double longitude, double latitude) {
        double x = longitude * 20037508.34 / 180;
        double y = Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / (Math.PI / 180) * 20037508.34 / 180;
        Bundle bundle = new Bundle();
        bundle.putInt("MCx", (int) x);
        bundle.putInt("MCy", (int) y);
        return bundle;
    }
}
