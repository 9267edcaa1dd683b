/*
 * Forwards the popup window's dismissal to the owner's listener when one is set; with no listener
 * set, it does nothing.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final RouteGuidePopup owner;

    PopupDismissListener(RouteGuidePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.listener != null) {
            owner.listener.onDismissed();
        }
    }
}
