/*
 * Submits the search screen's query: an empty trimmed input shows a toast asking for search text
 * and stops; otherwise the query is saved to history and the search center opens with it.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;
import com.norlevik.activity.SearchCenterActivity;

public class SearchSubmitListener implements View.OnClickListener {
    final SearchActivity activity;

    public SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String trim = this.activity.searchInput.getText().toString().trim();
        if (trim.equals("")) {
            AppUtils.showToast(this.activity.context, "请输入搜索内容！");
            return;
        }
        SearchActivity.saveHistory(this.activity, trim);
        Intent intent = new Intent(this.activity, SearchCenterActivity.class);
        // The query travels as the "keyword" extra, so the search center must read that key.
        intent.putExtra("keyword", trim);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.bottom_in_from_bottom, R.anim.top_out_to_top);
    }
}
