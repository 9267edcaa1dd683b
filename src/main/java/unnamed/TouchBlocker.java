/*
 * Touch listener on the guidance container that always returns false, so no touch event is
 * consumed and the container's normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final GuideManager presenter;

    TouchBlocker(GuideManager guideManager) {
        this.presenter = guideManager;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
