package unnamed;

import android.hardware.SensorEvent;

/**
 * Forwards raw sensor events to a listener.
 */
public interface SensorCallback {
    void onSensorChanged(SensorEvent sensorEvent);
}
