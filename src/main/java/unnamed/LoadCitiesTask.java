/*
 * Runnable posted by loadCities: it builds the city-list request for the given province id and
 * hands it to a new HttpRequestTask, with the fragment as listener.
 */
package unnamed;

class LoadCitiesTask implements Runnable {
    final ShopInfoFragment2 fragment;
    private final int provinceId;

    LoadCitiesTask(ShopInfoFragment2 fragment, int provinceId) {
        this.fragment = fragment;
        this.provinceId = provinceId;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.cityList(provinceId);
        new HttpRequestTask(request, fragment);
    }
}
