/*
 * Shop row record whose fields are set once by its constructor.
 */
package unnamed;

/**
 * One shop row of a shop_list reply. The status line of a row shows the address.
 */
public class ShopItem {
	int sid;
	String title;
	String desc;
	String mobile;
	String logo;
	String address;
	/**
	 * lat and lng are doubles, passed on by ShopClickListener as shopweidu and shopjindu.
	 */
	double lat;
	double lng;

	public ShopItem(int sid, String title, String desc, String mobile,
			String logo, String address, double lat, double lng) {
		this.sid = sid;
		this.title = title;
		this.desc = desc;
		this.mobile = mobile;
		this.logo = logo;
		this.address = address;
		this.lat = lat;
		this.lng = lng;
	}

	public int getSid() {
		return sid;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return desc;
	}

	public String getImageUrl() {
		return logo;
	}

	/**
	 * getStatus and getAddress return the same address field.
	 */
	public String getStatus() {
		return address;
	}

	public String getAddress() {
		return address;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}
}
