/*
 * Runnable posted by loadProvinces: it builds the province-list request and hands it to a new
 * HttpRequestTask, with the fragment as listener.
 */
package unnamed;

class LoadProvincesTask implements Runnable {
    final ShopInfoFragment2 fragment;

    LoadProvincesTask(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.provinceList();
        new HttpRequestTask(request, fragment);
    }
}
