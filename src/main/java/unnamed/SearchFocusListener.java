/*
 * Focus handler for the search screen that shows the history popup for the search bar when the
 * view gains focus and ignores focus loss.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    public SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        if (z) {
            SearchActivity.showHistoryPopup(this.activity, this.activity.searchBar);
        }
    }
}
