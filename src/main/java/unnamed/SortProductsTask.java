/*
 * Runnable posted by loadBySort that requests the product list for one sort id at currentPage,
 * which is read when the task runs.
 */
package unnamed;

class SortProductsTask implements Runnable {
	final ProductListFragment fragment;
	private final String sortId ;
	SortProductsTask(ProductListFragment fragment,String sortId){this.fragment = fragment;this.sortId = sortId;}
	@Override
	public void run() {
		ApiRequest request = ApiRequest.productListSorted(sortId, fragment.currentPage) ;
		new HttpRequestTask(request, fragment) ;
	}
}
