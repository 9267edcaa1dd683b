/*
 * Opens SearchActivity with "index" set to 0, the same as the search icon, then sets the host's
 * transition so the search screen slides in from the right and the current one slides out left.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;

class SearchTextListener implements View.OnClickListener {
    final HomeFragment fragment;

    SearchTextListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.appContext, SearchActivity.class);
        intent.putExtra("index", 0);
        fragment.startActivity(intent);

        fragment.getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_to_left);
    }
}
