/*
 * Reads the order id and shop id of the listener's group and hands them to shipOrder, which posts
 * a ShipOrderRunnable.
 */
package unnamed;

class CloseOrderRunnable implements Runnable {

    final OrderClickListener listener;

    CloseOrderRunnable(OrderClickListener orderClickListener) {
        this.listener = orderClickListener;
    }

    @Override
    public void run() {
        int orderId = ((OrderGroup) listener.owner.groups.get(listener.index)).getOrderId();
        // The shop id is stored as text; parseInt throws NumberFormatException if it is not a
        // decimal integer.
        int shopId = Integer.parseInt(((OrderGroup) listener.owner.groups.get(listener.index)).getShopIdText());
        listener.shipOrder(orderId, shopId);
    }

}
