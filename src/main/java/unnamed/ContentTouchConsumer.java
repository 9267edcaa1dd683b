/*
 * Returns true for every touch on the card's content view, so touches stop there and never reach
 * views beneath it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchConsumer implements View.OnTouchListener {

    final GuideCardView owner;

    ContentTouchConsumer(GuideCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
