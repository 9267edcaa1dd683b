/*
 * Handles the search center submit click: a non-empty trimmed query is saved to history, the pager
 * is set to the current tab, and the query goes to that tab's goods or order fragment.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterSubmitListener implements View.OnClickListener {
    final SearchCenterActivity activity;

    public SearchCenterSubmitListener(SearchCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String trim = this.activity.searchInput.getText().toString().trim();
        if (!trim.equals("")) {
            SearchCenterActivity.saveHistory(this.activity, trim);
            SearchCenterActivity.getViewPager(this.activity).setCurrentItem(this.activity.currentTab);
            // The input is read and checked again after the pager call; a currentTab other than 0
            // or 1 searches nothing.
            String trim2 = this.activity.searchInput.getText().toString().trim();
            if (!trim2.equals("")) {
                if (this.activity.currentTab == 0) {
                    this.activity.goodsFragment.search(trim2);
                } else if (this.activity.currentTab == 1) {
                    this.activity.orderFragment.search(trim2);
                }
            }
        }
    }
}
