/*
 * Callback set for a route calculation; a recalculation reports only success or failure, with no
 * start or cancel calls.
 */
package unnamed;

/**
 * Events of a route calculation: started, cancelled, succeeded or failed, and the same for a
 * recalculation during guidance.
 */
public interface RouteGuideListener {
    void onCalcRouteStart();

    void onCalcRouteCancel();

    void onCalcSuccess();

    void onCalcFail();

    void onRecalcSuccess();

    void onRecalcFail();
}
