/*
 * Read-only view of a collected product, filled once by the constructor; getName returns the
 * title, getCollectCount the count and getImageUrl the logo.
 */
package unnamed;

/**
 * A collected product: id, title, price, collect count and logo, all but the id kept as text.
 */
public class Product {
	int pid;
	String title;
	String price;
	String count;
	String logo;

	public Product(int pid, String title, String price, String count, String logo) {
		this.pid = pid;
		this.title = title;
		this.price = price;
		this.count = count;
		this.logo = logo;
	}

	public int getId() {
		return pid;
	}

	public String getName() {
		return title;
	}

	/**
	 * The price and count stay as text, as received; nothing here parses them.
	 */
	public String getPrice() {
		return price;
	}

	public String getCollectCount() {
		return count;
	}

	public String getImageUrl() {
		return logo;
	}
}
