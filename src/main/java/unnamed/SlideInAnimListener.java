/*
 * Animation listener bound to one GuideCardView. All three callbacks are empty, so attaching it
 * changes nothing about the animation.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Listener of the road name's slide-in; nothing follows it.
 */
class SlideInAnimListener implements Animation.AnimationListener {
    final GuideCardView owner;

    SlideInAnimListener(GuideCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
