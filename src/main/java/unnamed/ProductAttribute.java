/*
 * Spec record that holds every value, including the ids, as text.
 */
package unnamed;

import java.io.Serializable;

/**
 * One spec of a product: its id, the product id, the spec name, its price and its stock.
 */
public class ProductAttribute implements Serializable {
	String id;
	String pid;
	String attribute;
	String price;
	/**
	 * Holds the stock of this spec, which getTitle returns.
	 */
	String number;

	public ProductAttribute(String id, String pid, String attribute, String price, String number) {
		this.id = id;
		this.pid = pid;
		this.attribute = attribute;
		this.price = price;
		this.number = number;
	}

	public int getId() {
		// Parses the id on each call. A null or non-numeric id throws NumberFormatException.
		return Integer.parseInt(id);
	}

	public String getName() {
		return attribute;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * The stock of this spec, shown where the detail screen keeps the stock.
	 */
	public String getTitle() {
		return number;
	}
}
