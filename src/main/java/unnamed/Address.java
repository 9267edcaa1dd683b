/*
 * A serializable holder for one address, filled only by its constructor. Each field has two or
 * three getters under different names that return the same value, so rows built around different
 * field names can all read it. serialVersionUID is fixed at 1, so stored copies keep matching
 * while the fields stay the same.
 */
package unnamed;

import java.io.Serializable;

/**
 * A shipping address of the user, as the address_in list gives it.
 */
public class Address implements Serializable {
	private static final long serialVersionUID = 1L;
	int id;
	String name;
	String province;
	String city;
	String district;
	String detail;
	String phone;
	
	public Address(int id, String name, String province, String city, String district, String detail, String phone) {
		this.id = id;
		this.name = name;
		this.province = province;
		this.city = city;
		this.district = district;
		this.detail = detail;
		this.phone = phone;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Another name for getId; both return id.
	 */
	public int getAddressId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getReceiverName() {
		return name;
	}
	
	public String getProvince() {
		return province;
	}
	
	public String getProvinceName() {
		return province;
	}
	
	public String getCity() {
		return city;
	}
	
	public String getCityName() {
		return city;
	}
	
	public String getDistrict() {
		return district;
	}
	
	public String getDistrictName() {
		return district;
	}
	
	/**
	 * A third name for district, next to getDistrict and getDistrictName.
	 */
	public String getArea() {
		return district;
	}
	
	public String getDetail() {
		return detail;
	}
	
	public String getDetailAddress() {
		return detail;
	}
	
	public String getPhone() {
		return phone;
	}
	
	// The manager's row shows the street in the cell named for a zip code.
	public String getZipCode() {
		return detail;
	}
	
	// The choose list's row shows the phone in the cell named for a default flag.
	public String getDefaultFlag() {
		return phone;
	}
}
