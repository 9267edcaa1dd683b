/*
 * Fills the search input from a tapped history row after closing the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterSuggestClickListener implements AdapterView.OnItemClickListener {
    final SearchCenterActivity activity;

    public SearchCenterSuggestClickListener(SearchCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.historyPopup.dismiss();
        // The clicked position indexes historyList directly, and each entry must be a CodeHolder
        // for the cast to succeed.
        String code = ((CodeHolder) this.activity.historyList.get(i)).getCode();
        this.activity.searchInput.setText(code);
    }
}
