/*
 * Reads the listener's product id and calls sendRequest with it, which starts the details request
 * for that product.
 */
package unnamed;

class CartAddRunnable implements Runnable {

    final RefreshAddCartListener listener;

    CartAddRunnable(RefreshAddCartListener refreshAddCartListener) {
        this.listener = refreshAddCartListener;
    }

    @Override
    public void run() {
        int productId = listener.item.getProductId();
        this.listener.sendRequest(productId);
    }

}
