package unnamed;

/**
 * Requests the shop details for the static category. The reply comes back through onResponse.
 */
class LoadTypeListTask implements Runnable {
    final ShopInfoFragment2 fragment;

    LoadTypeListTask(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ApiRequest task = ApiRequest.shopDetails(ShopInfoFragment2.category);
        // The request object is created and not kept; the fragment receives the result as
        // listener.
        new HttpRequestTask(task, fragment);
    }
}
