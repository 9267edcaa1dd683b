/*
 * Holds one order as given to its constructor. The shop id is the only field set afterwards,
 * through setShopId, and it stays 0 until then.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One order of the order list: its shop, status, price and the items bought.
 */
public class OrderGroup {
	int orderId;
	int shopId;
	String name;
	String orderStatus;
	/**
	 * The price is kept as text, exactly as received.
	 */
	String orderPrice;
	int orderNumber;
	/**
	 * Raw ArrayList whose element type is not fixed here, so readers must cast each element.
	 */
	ArrayList items;
	String paymsg;
	String mailprice;

	public OrderGroup(int orderId, String name, String orderStatus, String orderPrice, int orderNumber,
			ArrayList items, String paymsg, String mailprice) {
		this.orderId = orderId;
		this.name = name;
		this.orderStatus = orderStatus;
		this.orderPrice = orderPrice;
		this.orderNumber = orderNumber;
		this.items = items;
		this.paymsg = paymsg;
		this.mailprice = mailprice;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public int getOrderId() {
		return orderId;
	}

	/**
	 * getTitle and getShopName both return the same name field.
	 */
	public String getTitle() {
		return name;
	}

	public String getShopName() {
		return name;
	}

	/** The order status, sent back when the order is closed. */
	public String getShopIdText() {
		return orderStatus;
	}

	public ArrayList getItems() {
		return items;
	}

	/** The buyer's message. */
	public String getRemark() {
		return paymsg;
	}

	/** The freight. */
	public String getNote() {
		return mailprice;
	}
}
