/*
 * Turns gestures that Android's GestureDetector recognizes on the map view into map controller
 * calls and type-2 observer messages. This listener is built while its manager is still being
 * constructed. Because each callback reads manager.mapController only when an event arrives, it
 * still sees the controller that createMapView sets later. Messages go out through
 * MapViewManager.getInstance() rather than through the held manager. Return values flow back to
 * the view through MapTouchListener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class MapGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    final MapViewManager manager;

    MapGestureListener(MapViewManager manager) {
        this.manager = manager;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent arg0) {
        AppLog.log("Map", "onClickedPOIBkgLayer");
        // A double tap always counts as handled, because both branches return true. Message 513 is
        // sent only when a controller exists, and only after that controller has processed the
        // tap.
        if (this.manager.mapController != null) {
            this.manager.mapController.handleDoubleTap(arg0);
            MapViewManager.getInstance().dispatchMessage(2, 513, null);
            return true;
        }
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent arg0) {
        AppLog.log("Map", "onDoubleTapEvent");
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent arg0) {
        AppLog.log("Map", "onDown");
        // Every press-down is announced as 515 with no payload, even while no controller exists.
        MapViewManager.getInstance().dispatchMessage(2, 515, null);
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        AppLog.log("Map", "onFling");
        if (this.manager.mapController != null) {
            // Message 516 goes out before the controller handles the fling, and the controller's
            // result becomes the return value.
            MapViewManager.getInstance().dispatchMessage(2, 516, null);
            return this.manager.mapController.handleFling(arg0, arg1, arg2, arg3);
        }
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent arg0) {
        AppLog.log("Map", "onLongPress");
        // The raw MotionEvent is the payload, so observers of 517 can read where the press
        // happened.
        MapViewManager.getInstance().dispatchMessage(2, 517, arg0);
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        AppLog.log("Map", "onScroll");
        MapViewManager.getInstance().dispatchMessage(2, 518, null);
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onShowPress(MotionEvent arg0) {
        AppLog.log("Map", "onShowPress");
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent arg0) {
        AppLog.log("Map", "onSingleTapConfirmed");
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent arg0) {
        AppLog.log("Map", "onSingleTapUp");
        // The controller gets the first chance at the tap. Message 514 is sent with the event only
        // when a controller exists and its handleSingleTap returns false.
        if (this.manager.mapController != null && !this.manager.mapController.handleSingleTap(arg0)) {
            AppLog.log("Map", "onSingleTapConfirmed");
            MapViewManager.getInstance().dispatchMessage(2, 514, arg0);
        }
        return false;
    }
}
