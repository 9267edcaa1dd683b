/*
 * Click handler bound to one tab index at construction; each click sets the search center pager's
 * current item to that index.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterTabClickListener implements View.OnClickListener {
    final SearchCenterActivity activity;
    private int index = 0;

    public SearchCenterTabClickListener(SearchCenterActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        SearchCenterActivity.getViewPager(this.activity).setCurrentItem(this.index);
    }
}
