/*
 * Item-click handler for the sort popup: stores the chosen entry's id as AppUtils.typeId, relabels
 * sortButton, resets to page 1 and reloads products sorted by that id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
	final ProductListFragment fragment;
	SortItemClickListener(ProductListFragment fragment){this.fragment = fragment;}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		NoteEntry entry = (NoteEntry) AppUtils.distanceItems.get(position) ;
		// typeId keeps the sort id, so productHandler message 1 pages with the same sort through
		// loadBySort.
		AppUtils.typeId=String.valueOf(entry.getId());
		fragment.sortButton.setText(entry.getNote()) ;
		//点击了就请求
        fragment.sortPopup.dismiss() ;
        fragment.currentPage=1 ;
        AppUtils.showBlankLayout(fragment.appContext, fragment.contentContainer) ;
        fragment.productList.removeFooterView(fragment.footerView) ;
        if(AppUtils.isNetworkAvailable(fragment.appContext)){
        	fragment.loadBySort(AppUtils.typeId) ;
        }else{
        	fragment.brandHandler.sendEmptyMessage(-1) ;
        }
	}

}
