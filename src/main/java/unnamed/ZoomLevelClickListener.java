/*
 * On a tap, restarts the guide refresh with 5000, records event 10119 and advances the owner's
 * zoom cycle, which also swaps the button icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;

class ZoomLevelClickListener implements View.OnClickListener {
	final MapControlPanel owner;
    final Context context;

    ZoomLevelClickListener(MapControlPanel owner, final Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        NaviStatistics.recordEvent(context, "10119", "10119");
        owner.cycleZoomLevel();
    }
}
