/*
 * Builds ApiRequest.closeOrder from the order id and shop id it was given and names the
 * OrderClickListener as receiver, so the reply arrives in its onResponse.
 */
package unnamed;

class ShipOrderRunnable implements Runnable {

    final OrderClickListener listener;

    private final int orderId;

    private final int shopId;

    ShipOrderRunnable(OrderClickListener orderClickListener, int i, int j) {
        this.listener = orderClickListener;
        orderId = i;
        shopId = j;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.closeOrder(orderId, shopId);
        new HttpRequestTask(request, this.listener);
    }

}
