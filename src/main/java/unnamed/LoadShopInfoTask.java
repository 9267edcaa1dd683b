/*
 * Runnable that only defers ShopInfoFragment.loadShopInfo until a Handler runs it.
 */
package unnamed;

class LoadShopInfoTask implements Runnable {

	ShopInfoFragment fragment;

	LoadShopInfoTask(ShopInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadShopInfo();
	}

}
