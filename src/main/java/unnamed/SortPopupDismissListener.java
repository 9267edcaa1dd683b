/*
 * Set by showSortPopup on each show; dismissing the sort popup runs an empty callback.
 */
package unnamed;

import android.widget.PopupWindow;

class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeFragment fragment;

    SortPopupDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss() {
    }

}
