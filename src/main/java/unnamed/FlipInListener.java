/*
 * Ends the incoming half of a flip. When the FlipInTask rotation finishes, it calls onFlipIn on
 * the listener shared through FlipAnimator.
 */
package unnamed;

import android.view.animation.Animation;

class FlipInListener
        implements Animation.AnimationListener
{

    FlipInListener(FlipInTask flipintask)
    {
        owner = flipintask;
    }

    final FlipInTask owner;

    @Override
    public void onAnimationEnd(Animation animation)
    {
        FlipAnimator.listener.onFlipIn();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
