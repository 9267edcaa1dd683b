/*
 * Runnable posted by loadCategories that builds the province/city list request and hands it to
 * HttpRequestTask, with the fragment as listener.
 */
package unnamed;

class CategoryLoadTask implements Runnable {
	final ProductListFragment fragment;
	CategoryLoadTask(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void run() {
		ApiRequest request = ApiRequest.provinceCityList() ;
		new HttpRequestTask(request, fragment) ;
	}

}
