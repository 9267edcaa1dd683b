/*
 * Shows the map scale label and bar. updateScale reads a length, a level index and a distance
 * ratio from NaviSdk, converts the level to a distance, and moves to higher levels until the bar
 * fits, then writes both the label and the bar width. applyTheme recolours the two views, and show
 * reveals the root layout.
 */
package unnamed;

import com.norlevik.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScaleIndicatorView {

    private RelativeLayout rootLayout = null;
    private TextView scaleText = null;

    private TextView scaleBar = null;

    private Context context;

    // ctor
    public ScaleIndicatorView(Context context, View parent) {
        this.context = context;
        rootLayout = (RelativeLayout) parent.findViewById(R.id.indicatorscaleview);
        scaleText = (TextView) parent.findViewById(R.id.indicatorscaletext);
        scaleBar = (TextView) parent.findViewById(R.id.indicatorscalebar);
    }

    //public

    public void updateScale() {
        int length = NaviSdk.getInstance().getSegmentCount();
        int currentMapLevel = NaviSdk.getInstance().getCurrentIndex();
        double u = NaviSdk.getInstance().getDistanceRatio();
        int dis = NaviSdk.convertCode(currentMapLevel);

        AppLog.log("Meter", "room updateScale dis=" + dis + " level=" + currentMapLevel + " u=" + u);
        // The bar width is dis / u rounded up. While it exceeds half of length and the level is
        // between 3 and 19, the level goes up and dis is recomputed, so a start at 19 can end at
        // 20. For example, dis 200 with u 0.5 gives a width of 400, which is over the limit of 300
        // for a length of 600, so the next level is tried.
        int width = (int) Math.ceil(dis / u);
        while (width > length / 2 && currentMapLevel >= 3 && currentMapLevel <= 19) {
            dis = NaviSdk.convertCode(++currentMapLevel);
            width = (int) Math.ceil(dis / u);
        }
        String scaleStr = "";
        // A distance of 1000 or more is shown in whole thousands with the R.string.Meter suffix;
        // integer division means 1500 shows as 1. Smaller distances are shown as they are, with
        // R.string.MM.
        if (dis >= 1000) {
            scaleStr = (dis / 1000) + AppContextHolder.getContext().getString(R.string.Meter);
        } else {
            scaleStr = dis + AppContextHolder.getContext().getString(R.string.MM);
        }

        scaleText.setText(scaleStr);
        scaleBar.setWidth(width);
    }

    @SuppressLint("NewApi")
    public void applyTheme(boolean isDayMode) {
        // Each view is recoloured only if it was found; true gives dark text 0xFF363A3E and false
        // gives light text 0xFFEFF0F0.
        if (scaleText != null) {
            scaleText.setTextColor(isDayMode ? 0xFF363A3E : 0xFFEFF0F0);
        }
        if (scaleBar != null) {
            scaleBar.setBackgroundDrawable(isDayMode ? AppContextHolder.getContext().getDrawable(R.drawable.indicator_scale_bar_night) : AppContextHolder.getContext().getDrawable(R.drawable.indicator_scale_bar_day));
        }
    }

    public void show() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
