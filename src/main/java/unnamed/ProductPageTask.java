/*
 * Requests one category page of products, reading the fragment's page when the task runs rather
 * than when it is posted.
 */
package unnamed;

class ProductPageTask implements Runnable {
	final ProductListFragment2 fragment;
	private final int categoryId;

	ProductPageTask(ProductListFragment2 fragment2, int categoryId) {
		fragment = fragment2;
		this.categoryId = categoryId;
	}

	@Override
	public void run() {
		ApiRequest request = ApiRequest.productList(categoryId, fragment.page);
		new HttpRequestTask(request, fragment);		
	}
	
}
