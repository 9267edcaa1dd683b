/*
 * Read-only record of a collected shop, filled once by the constructor; getImageUrl returns the
 * logo field.
 */
package unnamed;

/**
 * One collected shop of an sCollect_list reply.
 */
public class Shop2 {
	int sid;
	String name;
	String subtitle;
	String info;
	String logo;

	public Shop2(int sid, String name, String subtitle, String info, String logo) {
		this.sid = sid;
		this.name = name;
		this.subtitle = subtitle;
		this.info = info;
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getInfo() {
		return info;
	}

	public String getImageUrl() {
		return logo;
	}
}
