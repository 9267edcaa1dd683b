/*
 * Set by showCategoryPopup on each show; dismissing the category popup runs an empty callback.
 */
package unnamed;

import android.widget.PopupWindow;

class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeFragment fragment;

    CategoryPopupDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onDismiss() {
    }
}
