/*
 * Runnable posted by loadBrands that builds the product-category-list request and hands it to
 * HttpRequestTask, with the fragment as listener.
 */
package unnamed;

class BrandLoadTask implements Runnable {
	final ProductListFragment fragment;
	BrandLoadTask(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productCategoryList() ;
		new HttpRequestTask(request, fragment) ;
	}

}
