/*
 * On ACTION_DOWN (0) it starts a flip from progressFrame to arrowImage with angles 0f to 90f, then
 * registers NextRoadAction; every touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class NextRoadTouchListener implements View.OnTouchListener {

    final GuideCardView owner;

    NextRoadTouchListener(GuideCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            //动画开始
            FlipAnimator.startFlip(owner.progressFrame, owner.arrowImage, -1, 0f, 90f);
            FlipAnimator.setListener(new NextRoadAction(this));
        }
        return true;
    }


}
