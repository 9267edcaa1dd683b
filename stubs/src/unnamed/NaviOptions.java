package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map engine's map view (a GL surface in the SDK, which can't be had
 * here): an empty view with the map controller.
 */
public class NaviOptions extends FrameLayout {
    private ControlPanel controller = new ControlPanel();
    private MapViewListener listener;

    public NaviOptions(Context context) {
        super(context);
    }

    public void init(Context context, Bundle args) {
    }

    public ControlPanel getController() {
        return this.controller;
    }

    public void setMapViewListener(MapViewListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        this.controller.onResume();
    }

    public void onPause() {
        this.controller.onPause();
    }

    public void release() {
        this.controller.release();
    }
}
