package unnamed;

import com.baidu.navi.location.BDLocation;

/**
 * Stand-in for the Baidu location SDK's listener interface (obfuscated as vu): a(..) takes a
 * location fix, b(..) a POI fix.
 */
public interface vu {
    void a(BDLocation location);

    void b(BDLocation location);
}
