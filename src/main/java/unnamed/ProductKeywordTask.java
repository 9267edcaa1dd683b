/*
 * Requests one page of products filtered by a pid string, reading the fragment's page when the
 * task runs, not when it is created.
 */
package unnamed;

class ProductKeywordTask implements Runnable {
	final ProductListFragment2 fragment;
	private final String keyword;

	ProductKeywordTask(ProductListFragment2 fragment2, String keyword) {
		fragment = fragment2;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		ApiRequest request=ApiRequest.productListByPid(keyword,fragment.page);
		new HttpRequestTask(request, fragment);
	}
	
}
