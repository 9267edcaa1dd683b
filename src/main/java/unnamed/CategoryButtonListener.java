/*
 * With network, shows the type popup when the shared type list has entries, or requests the types
 * instead. Without network, it sends -1 to resultHandler.
 */
package unnamed;

import android.view.View;

class CategoryButtonListener implements View.OnClickListener {
    final HomeFragment fragment;

    CategoryButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(fragment.appContext)) {

            // An empty list only starts the type load; this click does not open the popup.
            if (AppUtils.nearbyList.size() == 0) {
            	
            	fragment.loadTypes();
            	
            } else {
            	fragment.showTypePopup(view);
            }
        } else {
        	fragment.resultHandler.sendEmptyMessage(-1);
        }
    }

}
