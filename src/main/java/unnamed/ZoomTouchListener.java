/*
 * Cancels the pending hide message 8 as soon as any of the three zoom buttons is touched.
 * Returning false lets the click listener still receive the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

    final ZoomControl owner;

    ZoomTouchListener(ZoomControl zoomControl) {
        super();
        owner = zoomControl;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == owner.zoomInButton || view == owner.zoomOutButton
                || view == owner.fullviewButton)
            owner.handler.removeMessages(8);
        return false;
    }

}
