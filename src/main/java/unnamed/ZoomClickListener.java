/*
 * Handles clicks on ZoomControl's three buttons. Each click cancels the pending hide message and
 * records a statistics event. Zoom in and zoom out also schedule a ZoomRefreshTask and notify the
 * owner's listener. Fullview only forwards the toggle.
 */
package unnamed;

import android.view.View;

class ZoomClickListener implements View.OnClickListener {

    final ZoomControl owner;

    ZoomClickListener(ZoomControl zoomControl) {
        super();
        owner = zoomControl;
    }

    /**
     * The level is read after RouteGuide.RESET_DELAY_MS, on the owner's handler thread.
     */
    private void scheduleRefresh() {
        owner.handler.postDelayed(new ZoomRefreshTask(this),RouteGuide.RESET_DELAY_MS);
    }

    @Override
    public void onClick(View view) {
        // Removing message 8 stops ZoomHandler from hiding the zoom buttons after this click.
        owner.handler.removeMessages(8);
        if (view == owner.zoomInButton) {
            NaviStatistics.recordEvent(owner.context, "10134", "10134");
            NaviSdk.getInstance().isInRoute();
            scheduleRefresh();
            // The map event is posted only when a listener is set.
            if (owner.listener != null) {
                owner.listener.onZoomIn();
                MapViewState.getInstance().postEvent("[\u653E\u5927\u7F29\u5C0F]\u6309\u94AE\u70B9\u51FB");
            }
        } else if (view == owner.zoomOutButton) {
            NaviStatistics.recordEvent(owner.context, "10135", "10135");
            NaviSdk.getInstance().isRecalculating();
            scheduleRefresh();
            if (owner.listener != null) {
                owner.listener.onZoomOut();
                MapViewState.getInstance().postEvent("[\u653E\u5927\u7F29\u5C0F]\u6309\u94AE\u70B9\u51FB");
            }
        } else if (view == owner.fullviewButton) {
            NaviStatistics.recordEvent(owner.context, "10140", "10140");
            if (owner.listener != null)
                owner.listener.onFullviewToggle();
        }
    }

}
