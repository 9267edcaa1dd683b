/*
 * On a tap, cancels the pending guide refresh and schedules one with 5000. In SpaceSearch mode it
 * then calls onSpaceSearchClick; in other modes appType 2 toggles overview and other types call
 * trackActionTimeout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final MapControlPanel owner;
    final Context context;

    ToggleClickListener(MapControlPanel owner, final Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        if (!"SpaceSearch".equals(MapViewState.getInstance().getCurrentMode())) {
            if (AppConfig.appType == 2) {
                MapControlPanel.runToggleOverview(owner, context);
            } else {
            	owner.trackActionTimeout(context);
            }
        } else {
            owner.onSpaceSearchClick();
        }
    }
}
