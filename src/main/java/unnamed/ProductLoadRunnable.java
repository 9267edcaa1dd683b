/*
 * Requests one product page with order "0" and the fragment's pageNumber, read when run rather
 * than when posted.
 */
package unnamed;

class ProductLoadRunnable implements Runnable {
    final HomeFragment fragment;

    ProductLoadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        ApiRequest request = ApiRequest.productListByOrder("0", fragment.pageNumber);
        new HttpRequestTask(request, fragment);
    }

}
