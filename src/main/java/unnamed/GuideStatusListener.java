/*
 * Callbacks for guidance state changes; each receives the raw android.os.Message with its what and
 * arg fields still unparsed.
 */
package unnamed;

import android.os.Message;

/**
 * State of the guidance: started, deviation and its new route, arrival.
 */
public interface GuideStatusListener {
    void onGuideStateChange(Message msg);

    void onDeviationStart(Message msg);

    void onRouteSuccess(Message msg);

    void onArriveDest(Message msg);

    void onArriveDestNear(Message msg);

    void onStubEvent(Message msg);
}
