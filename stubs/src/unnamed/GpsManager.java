package unnamed;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation SDK's GPS manager: it tells whether the device's GPS is
 * on, and keeps the listeners; it forwards no fixes (the engine's simulated guidance needs none).
 */
public class GpsManager {
    private static GpsManager instance;
    private Context context;
    private ArrayList listeners = new ArrayList();
    private ArrayList nmeaListeners = new ArrayList();

    public static synchronized GpsManager getInstance() {
        if (instance == null) {
            instance = new GpsManager();
        }
        return instance;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
    }

    public void stop() {
        this.context = null;
    }

    public boolean isGpsReady() {
        if (this.context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void addListener(LocationDataCallback listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(LocationDataCallback listener) {
        this.listeners.remove(listener);
    }

    public void addNmeaListener(GpsStatus.NmeaListener listener) {
        if (!this.nmeaListeners.contains(listener)) {
            this.nmeaListeners.add(listener);
        }
    }

    public void removeNmeaListener(GpsStatus.NmeaListener listener) {
        this.nmeaListeners.remove(listener);
    }
}
