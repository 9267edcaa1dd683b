/*
 * Reads the order id of the listener's group when it runs and passes it to closeOrder, which posts
 * a ConfirmReceiptRunnable.
 */
package unnamed;

class ReloadOrderRunnable implements Runnable {

    final OrderClickListener listener;

    ReloadOrderRunnable(OrderClickListener orderClickListener) {
        this.listener = orderClickListener;
    }

    @Override
    public void run() {
        int orderId = ((OrderGroup) listener.owner.groups.get(listener.index)).getOrderId();
        listener.closeOrder(orderId);
    }

}
