/*
 * Posted to the target view once the outgoing rotation ends. It makes the view visible and turns
 * it in from 90 degrees, which is edge-on, over 500 ms with deceleration. FlipInListener reports
 * the end.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

final class FlipInTask
        implements Runnable
{

    public FlipInTask(int pos, View targetView)
    {
        position = pos;
        this.targetView = targetView;
    }

    private final int position;
    private View targetView;

    @Override
    public void run()
    {
        // The centre is read when the task runs, so it uses the view's size at that moment.
        float centerX = targetView.getWidth() / 2.0F;
        float centerY = targetView.getHeight() / 2.0F;

        Rotate3dAnimation rotation;
        // A position above -1 turns from 90 to 180 degrees and takes focus. Anything else, such as
        // -1, turns from 90 back to 0.
        if (position > -1)
        {
            targetView.setVisibility(View.VISIBLE);
            targetView.requestFocus();
            rotation = new Rotate3dAnimation(90F, 180F, centerX, centerY, 310F, false);
        }
        else
        {
            targetView.setVisibility(View.VISIBLE);
            rotation = new Rotate3dAnimation(90F, 0.0F, centerX, centerY, 310F, false);
        }

        rotation.setDuration(500);
        // fillAfter false drops the transform when the animation ends, so the view rests at its
        // normal state.
        rotation.setFillAfter(false);
        rotation.setRepeatMode(Animation.RESTART);
        rotation.setInterpolator(new DecelerateInterpolator());
        rotation.setAnimationListener(new FlipInListener(this));
        targetView.startAnimation(rotation);
    }
}
