/*
 * Builds an orderSuccess request for one order id and names the OrderClickListener as its
 * receiver, so the reply reaches its onResponse.
 */
package unnamed;

class ConfirmReceiptRunnable implements Runnable {

    final OrderClickListener listener;

    private final int orderId;

    ConfirmReceiptRunnable(OrderClickListener orderClickListener, int i) {
        this.listener = orderClickListener;
        orderId = i;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.orderSuccess(orderId);
        new HttpRequestTask(request, this.listener);
    }

}
