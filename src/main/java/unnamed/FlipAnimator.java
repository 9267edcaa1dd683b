/*
 * Runs a two-stage 3D flip. startFlip turns the container from src to desc degrees about its
 * centre over 500 ms and keeps the end angle. When that turn ends, a FlipOutListener posts a
 * FlipInTask that turns the target view in. Both stages report through the static listener, so set
 * it before the first flip.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

public class FlipAnimator {

    static FlipCallback listener;

    public static void setListener(FlipCallback listener) {
        FlipAnimator.listener = listener;
    }

    public static void startFlip(ViewGroup v, View targetView, int direction, float src, float desc) {
        float centerX = v.getWidth() / 2f;
        float centerY = v.getHeight() / 2f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(src, desc, centerX, centerY,
                310.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setRepeatMode(Animation.RESTART);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipOutListener(direction, targetView));
        v.startAnimation(rotation);
    }
}
