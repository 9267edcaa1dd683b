package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.navi.location.BDLocation;

/**
 * Stand-in for the Baidu location SDK's client (obfuscated as wa). Baidu's location service
 * can't be had here: while started, the client reports the position that Android's
 * LocationManager has, the last known fix when it starts and then each update (GPS as type 61,
 * network as 161).
 */
public class wa implements LocationListener {
    private Context context;
    private vu listener;
    private we option;
    private boolean started = false;

    public wa(Context context) {
        this.context = context;
    }

    public void b(vu listener) {
        this.listener = listener;
    }

    public void a(boolean debug) {
    }

    public void a(we option) {
        this.option = option;
    }

    public boolean c() {
        return this.started;
    }

    public void d() {
        this.started = true;
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // Baidu's client locates only once when scanSpan is under 1000 ms, but this stub
                // asks Android for repeated updates at any span, including 0.
                manager.requestLocationUpdates(provider, this.option == null ? 0 : this.option.scanSpan, 0, this, Looper.getMainLooper());
            }
        }
    }

    public void e() {
        this.started = false;
        ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.listener.a(new BDLocation(location, LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161));
    }
}
