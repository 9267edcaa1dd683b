/*
 * Runnable posted by loadByBrand that requests the product list for one brand id at the fragment's
 * currentPage, which is read when the task runs, not when it is posted.
 */
package unnamed;

class BrandProductsTask implements Runnable {
	final ProductListFragment fragment;
	private final String brandId ;
	BrandProductsTask(ProductListFragment fragment,String brandId){this.fragment = fragment;this.brandId = brandId;}
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productListByPid(brandId, fragment.currentPage) ;
		new HttpRequestTask(request, fragment) ;
	}
}
