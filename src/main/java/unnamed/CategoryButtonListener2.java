/*
 * Click handler for categoryButton: shows the category popup if AppUtils.districtItems is filled,
 * otherwise loads categories, and their parsed reply opens the popup through categoryHandler
 * message 6; unlike the brand button, it leaves currentPage unchanged.
 */
package unnamed;

import android.view.View;

class CategoryButtonListener2 implements View.OnClickListener {
	final ProductListFragment fragment;
	CategoryButtonListener2(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View v) {
		if(AppUtils.districtItems.size()== 0){
			if(AppUtils.isNetworkAvailable(fragment.appContext)){
				fragment.loadCategories() ;
			}else{
				fragment.categoryHandler.sendEmptyMessage(-1) ;
			}
		}else{
			fragment.showCategoryPopup(fragment.appContext, fragment.dropdownView) ;
		}
	}

}
