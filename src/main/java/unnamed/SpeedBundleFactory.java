/*
 * Packs update type, assist type and speed into a new bundle under keys of the same names; the
 * single lazily created instance holds no state.
 */
package unnamed;

import android.os.Bundle;

/**
 * APP中速度数据的 bundle封装类
 */
public class SpeedBundleFactory {

    // static
    private static SpeedBundleFactory instance = null;

    public static SpeedBundleFactory getInstance() {
        if (instance == null) {
            instance = new SpeedBundleFactory();
        }
        return instance;
    }

    public Bundle createSpeedBundle(int updatetype, int assisttype, int speed) {
        Bundle bundle = new Bundle();
        bundle.putInt("updatetype", updatetype);
        bundle.putInt("assisttype", assisttype);
        bundle.putInt("speed", speed);
        return bundle;
    }

}
