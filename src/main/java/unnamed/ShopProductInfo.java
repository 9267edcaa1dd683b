/*
 * Plain holder of string values for OrderDetailActivity, filled through setters with shop and
 * product names. The order getters below read those same fields rather than fields of their own:
 * getOrderNo returns shopId, getCreateTime city, getTotalPrice description, getAddress sales,
 * getRemark freight, getCount stock and getUnit color. A value set under one name is read back
 * under the other, so setShopId("A1") makes getOrderNo() return "A1".
 */
package unnamed;

import com.norlevik.activity.OrderDetailActivity;

public class ShopProductInfo {
	final OrderDetailActivity activity;
	
	public ShopProductInfo(OrderDetailActivity orderDetailActivity) {
		this.activity=orderDetailActivity;
	}

	/**
	 * The fields are package-private, so code in this package can also set them directly without
	 * the setters.
	 */
	String shopId;
	String shopName;
	String shopLogo;
	String price;
	String description;
	String city;
	String district;
	String serviceHours;
	String stock;
	String color;
	String sales;
	String phone;
	String freight;
	String mobile;
	
	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getShopId() {
		return shopId;
	}
	
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
	public String getShopName() {
		return shopName;
	}
	
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getServiceHours() {
		return serviceHours;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public String getStock() {
		return stock;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getSales() {
		return sales;
	}
	
	public void setDistrict(String district) {
		this.district = district;
	}
	
	public void setServiceHours(String serviceHours) {
		this.serviceHours = serviceHours;
	}
	
	public void setStock(String stock) {
		this.stock = stock;
	}
	
	public void setColor(String color) {
		this.color = color;
	}
	
	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/** The order number. */
	public String getOrderNo() {
		return shopId;
	}

	/** The time the order was placed. */
	public String getCreateTime() {
		return city;
	}

	/**
	 * The total price is read from description, so a caller must store the total with
	 * setDescription.
	 */
	public String getTotalPrice() {
		return description;
	}

	/** The delivery address. */
	public String getAddress() {
		return sales;
	}

	/** The buyer's message. */
	public String getRemark() {
		return freight;
	}

	/** The consignee. */
	public String getCount() {
		return stock;
	}

	/** The consignee's phone. */
	public String getUnit() {
		return color;
	}
}
