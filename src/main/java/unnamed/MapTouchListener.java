/*
 * Feeds every touch on the map view into the manager's GestureDetector and returns its verdict, or
 * false when no detector is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {
    final MapViewManager manager;

    MapTouchListener(MapViewManager manager) {
        this.manager = manager;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        if (this.manager.gestureDetector != null) {
            return this.manager.gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
