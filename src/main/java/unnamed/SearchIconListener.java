/*
 * Opens SearchActivity with the extra "index" set to 0, then sets the host activity's transition
 * so the search screen slides in from the right and the current one slides out left.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.SearchActivity;

class SearchIconListener implements View.OnClickListener {
    final HomeFragment fragment;

    SearchIconListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.appContext, SearchActivity.class);
        intent.putExtra("index", 0);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_to_left);
    }

}
