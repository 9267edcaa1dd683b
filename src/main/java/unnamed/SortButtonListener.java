/*
 * Opens the fragment's sort popup anchored below the clicked view, which sets its position.
 */
package unnamed;

import android.view.View;

class SortButtonListener implements View.OnClickListener {
    final HomeFragment fragment;

    SortButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    	fragment.showSortPopup(v);

    }

}
