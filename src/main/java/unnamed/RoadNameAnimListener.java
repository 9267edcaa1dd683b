/*
 * Finishes slideOutRoadName: when the slide-out ends, it sets the road name to GONE and calls
 * fadeInRoadName, which slides the content view back in without the name.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class RoadNameAnimListener implements Animation.AnimationListener {

    final GuideCardView owner;

    RoadNameAnimListener(GuideCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.roadNameText.setVisibility(View.GONE);
        owner.fadeInRoadName();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
