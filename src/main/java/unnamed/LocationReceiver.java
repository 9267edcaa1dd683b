package unnamed;

import com.baidu.navi.location.BDLocation;

/**
 * Receives fixes from the location client and copies accepted ones into the manager's shared
 * GpsLocation and into AppUtils' position, which the route to a shop starts from.
 */
class LocationReceiver implements vu {
    final NaviLocationManager manager;

    LocationReceiver(NaviLocationManager manager) {
        this.manager = manager;
    }

    // Called with a new location fix; only GPS, network and offline fixes are stored.
    @Override
    public void a(BDLocation poiLocation) {
        int retCode = poiLocation.g();
        String locType = this.manager.getLocTypeName(retCode);
        // Codes 61, 161 and 66 are the only ones stored; any other code leaves the last stored fix
        // unchanged.
        if (retCode != 61 && retCode != 161 && retCode != 66) {
            AppLog.log(NaviLocationManager.TAG, "onReceiveLocation: invalid type: " + locType);
            return;
        }
        // Fields are written under the data object's lock so readers holding the same lock never
        // see half of an update.
        synchronized (this.manager.mLocationData) {
            this.manager.mLocationData.locType = retCode;
            this.manager.mLocationData.latitude = poiLocation.b();
            this.manager.mLocationData.longitude = poiLocation.c();
            // km/h to m/s
            this.manager.mLocationData.speed = poiLocation.e() / 3.6f;
            // Accuracy is capped at 2000 so a huge reported error radius stores as 2000.
            this.manager.mLocationData.accuracy = Math.min(2000.0f, poiLocation.f());
            this.manager.mLocationData.direction = poiLocation.i();
            this.manager.mLocationData.satelliteCount = poiLocation.h();
            this.manager.mLocationData.altitude = poiLocation.d();
        }
        AppUtils.latitude = poiLocation.b();
        AppUtils.longitude = poiLocation.c();
        // The toString is read outside the lock and may reflect a newer fix written meanwhile.
        AppLog.log(NaviLocationManager.TAG, "onReceiveLocation: type: " + locType + ", " + this.manager.mLocationData.toString());
    }

    @Override
    public void b(BDLocation poiLocation) {
        AppLog.log(NaviLocationManager.TAG, "onReceivePoi LocType:" + this.manager.getLocTypeName(poiLocation.g()));
    }
}
