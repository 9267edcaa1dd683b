/*
 * Starts the product-category request with the fragment as listener; parseTypes fills nearbyList
 * from its reply.
 */
package unnamed;

class TypeLoadRunnable implements Runnable {
    final HomeFragment fragment;

    TypeLoadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        ApiRequest request = ApiRequest.productCategories();
        new HttpRequestTask(request, fragment);
       
    }

}
