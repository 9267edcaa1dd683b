/*
 * Turns a raster guide view's slide animations into host callbacks, using the owner's shown flag
 * to tell a show animation from a hide. Host callbacks fire only while animating is set, and the
 * end callback clears it.
 */
package unnamed;

import android.view.animation.Animation;

class RasterAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    final RasterGuideView owner;

    RasterAnimationListener(RasterGuideView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if(owner.animating)
        {
            if(owner.shown)
            {
                AppLog.log("RouteGuide", "onRasterShowEnd");
                if(owner.host != null)
                {
                    owner.host.onRasterLayoutChanged();
                }
            } else
            {
                AppLog.log("RouteGuide", "onRasterHideEnd");
                if(owner.host != null)
                {
                    owner.host.onRasterHidden();
                }
            }
            // Cleared here, so a second end event does not repeat the host callback.
            owner.animating = false;
        }
        // Runs even when animating is false, so every finished animation with this listener drops
        // the owner's bitmap references.
        owner.releaseBitmaps();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        if(owner.animating)
        {
            if(owner.shown)
            {
                AppLog.log("RouteGuide", "onRasterShowStart");
                if(owner.host != null)
                {
                    owner.host.onRasterShowStart();
                }
            } else
            {
                AppLog.log("RouteGuide", "onRasterHideStart");
                if(owner.host != null)
                {
                    // The start of a hide reports a layout change, the same call that the end of a
                    // show makes.
                    owner.host.onRasterLayoutChanged();
                }
            }
        }
    }
}
