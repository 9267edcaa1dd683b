/*
 * Starts the province-list request with the fragment as listener; the reply comes back through
 * onResponse.
 */
package unnamed;

class CategoryLoadRunnable implements Runnable {
    final HomeFragment fragment;

    CategoryLoadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        ApiRequest request = ApiRequest.provinceList();
        new HttpRequestTask(request, fragment);
    }

}
