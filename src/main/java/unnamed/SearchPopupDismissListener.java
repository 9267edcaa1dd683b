/*
 * Popup dismiss listener for the search screen; onDismiss is empty, so dismissal triggers no
 * further work.
 */
package unnamed;

import android.widget.PopupWindow;

import com.norlevik.activity.SearchActivity;

public class SearchPopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchActivity activity;

    public SearchPopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
