/*
 * Runs the fragment's shop-detail request once posted to a Handler.
 */
package unnamed;

class ShopDetailLoadTask implements Runnable {
	final ShopDetailFragment fragment;

	ShopDetailLoadTask(ShopDetailFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void run() {
		fragment.loadShopInfo();		
	}
	
}
