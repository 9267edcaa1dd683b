/*
 * Handles taps on the view-mode button. It restarts the guide refresh with 5000, then acts on the
 * owner's mode value: it records a statistics event whose id depends on appType and passes a fixed
 * label to MapViewState.handleButtonClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;

class ViewModeClickListener implements View.OnClickListener {
	final MapControlPanel owner;
    final Context context;

    ViewModeClickListener(MapControlPanel owner, final Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        // Mode 1 records 10121 or 10127 and mode 2 records 10123 or 10129, the first id for
        // appType 2. Any value other than 1 to 3 only restarts the refresh.
        switch (owner.mode) {
            case 1:
                if(AppConfig.appType == 2)
                {
                    NaviStatistics.recordEvent(context, "10121", "10121");
                }else{
                    NaviStatistics.recordEvent(context, "10127", "10127");
                }
                MapViewState.getInstance().handleButtonClick("[3D车头向上]按钮点击");
                break;

            case 2:
                if(AppConfig.appType == 2)
                {
                    NaviStatistics.recordEvent(context, "10123", "10123");
                }else{
                    NaviStatistics.recordEvent(context, "10129", "10129");
                }
                MapViewState.getInstance().handleButtonClick("[2D正北]按钮点击");
                break;

            case 3:
                // In SpaceSearch, mode 3 recentres on the current location through
                // setCurrentLocation and records no event; in other modes it records 10120 or
                // 10126 and sends its label.
                if ("SpaceSearch".equals(MapViewState.getInstance().getCurrentMode())) {
                    owner.setCurrentLocation();
                } else {
                    if(AppConfig.appType == 2)
                    {
                        NaviStatistics.recordEvent(context, "10120", "10120");
                    }else{
                        NaviStatistics.recordEvent(context, "10126", "10126");
                    }

                    MapViewState.getInstance().handleButtonClick("[回车位]按钮点击");
                }
                break;
        }
	}
}
