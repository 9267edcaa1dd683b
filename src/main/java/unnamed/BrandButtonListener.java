/*
 * Click handler for brandButton: resets paging to page 1, then shows the brand popup if
 * AppUtils.cuisineItems is filled, or else fetches brands first; parseBrands later opens the popup
 * through brandHandler message 5.
 */
package unnamed;

import android.view.View;

class BrandButtonListener implements View.OnClickListener {
	final ProductListFragment fragment;
	BrandButtonListener(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void onClick(View v) {
		fragment.currentPage=1 ;
		if(AppUtils.cuisineItems.size()==0){
			if(AppUtils.isNetworkAvailable(fragment.appContext)){
				fragment.loadBrands() ;
			}else{
				fragment.brandHandler.sendEmptyMessage(-1) ;
			}
			
		}else{
			fragment.showBrandPopup(fragment.appContext, fragment.dropdownView) ;
		}
	}

}
