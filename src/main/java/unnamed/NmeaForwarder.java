/*
 * Passes every raw NMEA sentence from the platform GPS listener to the host callback's
 * onViewChanged when a callback is set; the timestamp is dropped.
 */
package unnamed;

import android.location.GpsStatus;

class NmeaForwarder implements GpsStatus.NmeaListener {
    final RouteGuide host;

    NmeaForwarder(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override // android.location.GpsStatus.NmeaListener
    public void onNmeaReceived(long timestamp, String nmea) {
        if (this.host.callback != null) {
            this.host.callback.onViewChanged(nmea);
        }
    }
}
