/*
 * Set by showTypePopup on each show; dismissing the type popup runs an empty callback.
 */
package unnamed;

import android.widget.PopupWindow;

class TypePopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeFragment fragment;

    TypePopupDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss() {
    }
}
