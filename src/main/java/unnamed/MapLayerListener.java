/*
 * Callbacks that each take an android.os.Message, one for the GPS status and one for the GPS
 * service.
 */
package unnamed;

import android.os.Message;

/**
 * GPS state during guidance.
 */
public interface MapLayerListener {
    void handleGpsStatus(Message msg);

    void handleGpsService(Message msg);
}
