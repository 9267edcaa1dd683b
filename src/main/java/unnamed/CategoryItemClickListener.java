/*
 * Child-click handler for the category popup: labels categoryButton with the chosen entry, closes
 * the popup, resets to page 1, shows a blank loading layout and requests products for that choice.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

class CategoryItemClickListener implements ExpandableListView.OnChildClickListener {
	final ProductListFragment fragment;
	private final Context appContext;
	CategoryItemClickListener(ProductListFragment fragment,Context appContext) {
		this.fragment = fragment;
		this.appContext = appContext;}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Looks up the entry in AppUtils.districtItems by group and child position, the same list
		// the popup's AreaAdapter was built from.
		String title = ((TextItem)((ItemGroup)AppUtils.districtItems.get(groupPosition)).getEntries().get(childPosition)).getText() ;
		int titleId = ((TextItem)((ItemGroup)AppUtils.districtItems.get(groupPosition)).getEntries().get(childPosition)).getId() ;
		fragment.categoryButton.setText(title) ;
		fragment.categoryPopup.dismiss() ;
		fragment.currentPage=1 ;
		//转圈
		AppUtils.showBlankLayout(appContext, fragment.contentContainer) ;
		// ProductMessageHandler adds the footer again when page 1 arrives, so it is removed first.
		fragment.productList.removeFooterView(fragment.footerView) ;
		//判断
		if(AppUtils.isNetworkAvailable(appContext)){
			// Group 0 requests the unfiltered list with typeId "1"; any other group loads by the
			// child id, which is stored in selectedCategoryId so scrolling can fetch later pages.
			if(groupPosition==0){
				AppUtils.typeId="1";
				fragment.requestProducts(0, 0, AppUtils.typeId) ;
			}else{
				fragment.selectedCategoryId=titleId ;
				fragment.loadByCategory(String.valueOf(titleId)) ;
			}
		}else{
			// When offline, brandHandler's -1 case shows the same network toast that
			// categoryHandler would.
			fragment.brandHandler.sendEmptyMessage(-1) ;
		}
		return false;
	}

}
