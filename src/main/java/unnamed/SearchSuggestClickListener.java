/*
 * Copies a tapped history entry into the search input after closing the popup; the clicked
 * position indexes historyList, whose entries are cast to CodeHolder.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.SearchActivity;

public class SearchSuggestClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    public SearchSuggestClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.historyPopup.dismiss();
        String code = ((CodeHolder) this.activity.historyList.get(i)).getCode();
        this.activity.searchInput.setText(code);
    }
}
