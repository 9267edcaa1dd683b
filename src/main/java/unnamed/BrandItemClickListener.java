/*
 * Child-click handler for the brand popup: labels brandButton with the chosen entry, closes the
 * popup, resets to page 1, shows a blank loading layout and requests products for that choice.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

class BrandItemClickListener implements ExpandableListView.OnChildClickListener {
	final ProductListFragment fragment;
	private final Context appContext;
	BrandItemClickListener(ProductListFragment fragment,Context appContext){
		this.fragment = fragment;
		this.appContext=appContext ;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Both lookups index AppUtils.cuisineItems by group and child position, the same list the
		// popup's BrandAdapter was built from, so that list must not change between showing the
		// popup and this click.
		String title = ((LabelEntry)((CategoryGroup)AppUtils.cuisineItems.get(groupPosition)).getEntries().get(childPosition)).getLabel() ;
		int itemPid = ((LabelEntry)((CategoryGroup)AppUtils.cuisineItems.get(groupPosition)).getEntries().get(childPosition)).getId() ;
		fragment.brandButton.setText(title) ;
		fragment.brandPopup.dismiss() ;
		fragment.currentPage=1 ;
		AppUtils.showBlankLayout(appContext, fragment.contentContainer) ;
		// ProductMessageHandler adds the footer again when page 1 arrives, so it is taken off here
		// first.
		fragment.productList.removeFooterView(fragment.footerView) ;
		if(AppUtils.isNetworkAvailable(appContext)){
			// Group 0 requests the unfiltered list with typeId "1"; any other group loads by the
			// child's id, which is kept in selectedBrandId so scrolling can fetch later pages.
			if(groupPosition==0){
				AppUtils.typeId="1";
				fragment.requestProducts(0, 0, AppUtils.typeId) ;
			}else{
				fragment.selectedBrandId=itemPid ;
				fragment.loadByBrand(String.valueOf(itemPid)) ;
			}
		}else{
			fragment.brandHandler.sendEmptyMessage(-1) ;
		}
		return false;
	}

}
