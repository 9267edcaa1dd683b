/*
 * Dismiss listener for a search center popup; onDismiss is empty, so closing the popup triggers no
 * further work.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterPopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchCenterActivity activity;

    public SearchCenterPopupDismissListener(SearchCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
