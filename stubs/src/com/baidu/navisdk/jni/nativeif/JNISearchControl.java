package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation engine's offline POI search (native code with offline map
 * data, which can't be had here): every query fails (-1).
 */
public class JNISearchControl {

    public int searchByCircle(int handle, Bundle request, ArrayList<Bundle> out) {
        return -1;
    }

    public int getDistrictInfoByPoint(int handle, Bundle point, Bundle out) {
        return -1;
    }

    public int getDistrictInfoById(int handle, int id, Bundle out) {
        return -1;
    }

    public int getParentDistrict(int handle, int childId, Bundle out) {
        return -1;
    }

    public int cancelQuery(int handle) {
        return -1;
    }
}
