/*
 * Returns true for every touch on the popup's view, consuming it so views behind the popup receive
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

    final RouteGuidePopup owner;

    TouchConsumeListener(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
