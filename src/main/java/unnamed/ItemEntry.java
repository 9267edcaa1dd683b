/*
 * A serializable name-code pair; getText and getCompanyName both return the name, for lists that
 * read either one.
 */
package unnamed;

import java.io.Serializable;

/**
 * A logistics company of res/xml/times.xml: its name and code.
 */
public class ItemEntry implements Serializable {
	String name;
	String code;

	public ItemEntry(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getText() {
		return name;
	}

	public String getCompanyName() {
		return name;
	}

	public String getCompanyCode() {
		return code;
	}
}
