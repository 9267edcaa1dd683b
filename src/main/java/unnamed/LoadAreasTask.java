/*
 * Runnable posted by loadAreas: it builds the area-list request for the given city id and hands it
 * to a new HttpRequestTask, with the fragment as listener.
 */
package unnamed;

class LoadAreasTask implements Runnable {
    final ShopInfoFragment2 fragment;
    private final int cityId;

    LoadAreasTask(ShopInfoFragment2 fragment, int cityId) {
        this.fragment = fragment;
        this.cityId = cityId;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.areaList(cityId);
        new HttpRequestTask(request, fragment);
    }
}
