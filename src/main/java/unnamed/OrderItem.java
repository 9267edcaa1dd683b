/*
 * One mutable product line shared by product lists, carts and orders, so many getters and setters
 * are aliases of a few fields: id, quantity, attribute, state and mianyi each have several names.
 * Getters routed through text turn a null field into an empty string, while the plain getters
 * return null as it is. The class is Serializable, so instances can be serialized, for example as
 * Intent extras.
 */
package unnamed;

import java.io.Serializable;

/**
 * One product line: a product of a list, a cart line, or a line of an order.
 */
public class OrderItem implements Serializable {
	int id;
	String title;
	String logo;
	String price;
	String quantity;
	String attribute;
	String attributeId;
	String description;
	int mode;
	int state;
	int sell;
	String stock;
	String mianyi;

	/**
	 * Cart or order constructor: cate goes into description and number into quantity, while id,
	 * stock, sell and mianyi keep their defaults.
	 */
	public OrderItem(String title, String logo, String price, String cate, String number, String attribute) {
		this.title = title;
		this.logo = logo;
		this.price = price;
		this.description = cate;
		this.quantity = number;
		this.attribute = attribute;
	}

	public OrderItem(int id, String title, String logo, String price, String number, String attribute) {
		// Delegates with a null category, so description stays null.
		this(title, logo, price, null, number, attribute);
		this.id = id;
	}

	/**
	 * Product-list constructor: number here is the stock, not the quantity, so quantity and
	 * description stay null.
	 */
	public OrderItem(int id, String title, String logo, String price, int sell, String number,
			String defaultAttribute, String defaultAttributeId, String mianyi) {
		this.id = id;
		this.title = title;
		this.logo = logo;
		this.price = price;
		this.sell = sell;
		this.stock = number;
		this.attribute = defaultAttribute;
		this.attributeId = defaultAttributeId;
		this.mianyi = mianyi;
	}

	public OrderItem(OrderItem item) {
		// Copies through the nine-argument constructor, then sets the four fields it does not
		// take. The String fields are shared with the source, not duplicated.
		this(item.id, item.title, item.logo, item.price, item.sell, item.stock, item.attribute,
				item.attributeId, item.mianyi);
		this.quantity = item.quantity;
		this.description = item.description;
		this.mode = item.mode;
		this.state = item.state;
	}

	static String text(String s) {
		// Turns null into an empty string. Only the returned value changes; the field itself is
		// never rewritten.
		return s == null ? "" : s;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * getPid, getGoodsId and getProductId all return the same id.
	 */
	public int getPid() {
		return id;
	}

	public int getGoodsId() {
		return id;
	}

	public int getProductId() {
		return id;
	}

	public String getName() {
		// Goes through text so callers get an empty string instead of null; getTitle returns the
		// raw field.
		return text(title);
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return text(logo);
	}

	public String getLogo() {
		return logo;
	}

	public String getPrice() {
		return text(price);
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getNumber() {
		return quantity;
	}

	public String getCount() {
		return quantity;
	}

	public void setCount(String quantity) {
		this.quantity = quantity;
	}

	/** The quantity as stored with the cart. */
	public String getBarcode() {
		// Reads the same field as getQuantity, but never returns null.
		return text(quantity);
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getSpec() {
		return text(attribute);
	}

	public void setSpecName(String attribute) {
		this.attribute = attribute;
	}

	public String getAttributeId() {
		return attributeId;
	}

	public void setSpecId(int attributeId) {
		// Stored as text: for example, 12 becomes "12", which getAttributeId returns.
		this.attributeId = String.valueOf(attributeId);
	}

	public String getDescription() {
		return description;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getBadgeType() {
		return mode;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStatus(int state) {
		this.state = state;
	}

	/**
	 * setState, setStatus and setIndex all write the same state field, which the copy constructor
	 * carries over.
	 */
	public void setIndex(int state) {
		this.state = state;
	}

	public int getSalesCount() {
		return sell;
	}

	public String getStock() {
		return stock;
	}

	public String getPriceType() {
		// getPriceType and getType both return mianyi.
		return mianyi;
	}

	public String getType() {
		return mianyi;
	}
}
