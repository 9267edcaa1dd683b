/*
 * Singleton that sets up and drives one location client and keeps the newest fix in mLocationData.
 * init must run first: it builds the client options once, creates the client on the application
 * context and registers a LocationReceiver. That receiver writes accepted fixes into mLocationData
 * under that object's monitor. startClient and stopClient then toggle the client, and
 * getLocTypeName turns fix codes into names for logging.
 */
package unnamed;

import android.content.Context;

public class NaviLocationManager {
    static final String TAG = NaviLocationManager.class.getSimpleName();
    private static volatile NaviLocationManager _instance = null;
    private wa locationClient = null;
    private LocationReceiver locationListener = new LocationReceiver(this);
    /**
     * Shared with LocationReceiver, which fills it while holding its monitor. Lock on it when
     * reading several fields so that one fix is not seen half-updated.
     */
    GpsLocation mLocationData = new GpsLocation();
    private we locationOption = null;

    private NaviLocationManager() {
    }

    public static synchronized NaviLocationManager getInstance() {
        NaviLocationManager naviLocationManager;
        synchronized (NaviLocationManager.class) {
            if (_instance == null) {
                _instance = new NaviLocationManager();
            }
            naviLocationManager = _instance;
        }
        return naviLocationManager;
    }

    /**
     * Builds the option object once, so later calls keep the first settings.
     */
    private void initOption() {
        if (this.locationOption == null) {
            this.locationOption = new we();
            this.locationOption.a(true);
            this.locationOption.a("gcj02");
            this.locationOption.b("none");
            this.locationOption.a(3000);
            this.locationOption.b(true);
            this.locationOption.c(true);
            this.locationOption.c("Baidu_navi_" + NaviDeviceInfo.getVersionName());
        }
    }

    /**
     * Unlisted codes map to "UnkownType". LocationReceiver stores only codes 61, 161 and 66, which
     * are named GpsLocation, NetWorkLocation and OffLineLocation here.
     */
    public String getLocTypeName(int i) {
        String str;
        switch (i) {
            case 0:
                str = "None";
                break;
            case 61:
                str = "GpsLocation";
                break;
            case 62:
                str = "CriteriaException";
                break;
            case 63:
                str = "NetWorkException";
                break;
            case 65:
                str = "CacheLocation";
                break;
            case 66:
                str = "OffLineLocation";
                break;
            case 67:
                str = "OffLineLocationFail";
                break;
            case 68:
                str = "OffLineLocationNetworkFail";
                break;
            case 161:
                str = "NetWorkLocation";
                break;
            case 167:
                str = "ServerError";
                break;
            default:
                str = "UnkownType";
                break;
        }
        return str;
    }

    /**
     * A null context makes this a no-op. initOption runs first because the new client is handed
     * locationOption. The client is created only once, on the application context so that it keeps
     * no Activity alive.
     */
    public synchronized void init(Context context) {
        AppLog.log(TAG, "init");
        if (context != null) {
            initOption();
            if (this.locationClient == null) {
                this.locationClient = new wa(context.getApplicationContext());
                this.locationClient.b(this.locationListener);
                this.locationClient.a(true);
                this.locationClient.a(this.locationOption);
            }
        }
    }

    /**
     * d() is called only when the client exists and c() returns false. stopClient likewise calls
     * e() only when c() returns true.
     */
    public synchronized void startClient() {
        AppLog.log(TAG, "startClient");
        if (this.locationClient != null && !this.locationClient.c()) {
            this.locationClient.d();
        }
    }

    public synchronized void stopClient() {
        AppLog.log(TAG, "stopClient");
        if (this.locationClient != null && this.locationClient.c()) {
            this.locationClient.e();
        }
    }
}
