/*
 * Click handler that closes the search activity, then calls overridePendingTransition so the close
 * plays the left-in and right-out animations instead of the default.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.SearchActivity;

public class SearchBackListener implements View.OnClickListener {
    final SearchActivity activity;

    public SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.left_in_from_left, R.anim.right_out_to_right);
    }
}
