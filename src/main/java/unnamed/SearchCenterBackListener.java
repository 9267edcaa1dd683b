/*
 * Click handler for the search center screen that finishes the activity, then sets its exit
 * transition so the closing screen animates left-in and right-out.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterBackListener implements View.OnClickListener {
    final SearchCenterActivity activity;

    public SearchCenterBackListener(SearchCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.left_in_from_left, R.anim.right_out_to_right);
    }
}
