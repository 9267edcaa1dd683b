/*
 * Focus handler that shows the search center's history popup for the search box whenever the view
 * gains focus; losing focus does nothing, so the popup is not closed here.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterFocusListener implements View.OnFocusChangeListener {
    final SearchCenterActivity activity;

    public SearchCenterFocusListener(SearchCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            SearchCenterActivity.showHistoryPopup(this.activity, this.activity.searchBox);
        }
    }
}
