/*
 * Starts the ad-image request with the fragment as listener; its reply reaches onResponse.
 */
package unnamed;

class BannerLoadRunnable implements Runnable {
    final HomeFragment fragment;

    BannerLoadRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        ApiRequest request = ApiRequest.adImage();
        new HttpRequestTask(request, fragment);
    }

}
