/*
 * Links the two flip stages. When the outgoing rotation ends, it logs, posts a FlipInTask for the
 * same view and direction, and then calls onFlipOut on the shared listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class FlipOutListener
        implements Animation.AnimationListener
{

    FlipOutListener(int direction,View target)
    {
        position = direction;
        targetView=target;
    }

    private final int position;
    private View targetView;

    @Override
    public void onAnimationEnd(Animation animation)
    {

        AppLog.debug("anim", "src onAnimationEnd");
        // Posting queues the in-rotation on the view's message queue, so onFlipOut below runs
        // before it starts.
        targetView.post(new FlipInTask(position, targetView));
        FlipAnimator.listener.onFlipOut();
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
