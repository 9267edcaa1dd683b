/*
 * Runnable posted by loadByCategory that requests the products for one category id at the
 * fragment's currentPage, which is read when the task runs.
 */
package unnamed;

class CategoryProductsTask implements Runnable {
	final ProductListFragment fragment;
	private final String categoryId ;
	CategoryProductsTask(ProductListFragment fragment,String categoryId){this.fragment = fragment;this.categoryId = categoryId;}
	@Override
	public void run() {
		ApiRequest request = ApiRequest.cityProducts(categoryId,fragment.currentPage) ;
		new HttpRequestTask(request, fragment) ;
	}
}
