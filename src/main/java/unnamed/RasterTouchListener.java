/*
 * Forwards a finger-down on the raster container to the owner's host and returns true for every
 * touch event, so no event passes to views behind it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class RasterTouchListener implements View.OnTouchListener
{
    final RasterGuideView owner;

    RasterTouchListener(RasterGuideView owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN && owner.host != null)
        {
            owner.host.onRasterTouched();
        }
        return true;
    }
}
