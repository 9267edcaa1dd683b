/*
 * Serializable record of article text fields, a tag array, an item list and two ints, each set and
 * read through plain setters and getters with no checks. A second set of getters reads the same
 * fields under other names, so each setter also changes what its alias getter returns.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleInfo implements Serializable {
	String title;
	String subtitle;
	String author;
	String publisher;
	String source;
	String[] tags;
	String url;
	ArrayList items;
	int count;
	int state;

	public ArticleInfo() {
		// items starts as an empty list, so a new object can be added to before setItems is
		// called; setItems then replaces this list by reference.
		items = new ArrayList();
	}
	
	public String getUrl() {
		return url;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String[] getTags() {
		return tags;
	}

	// As the product-detail model: count holds the shop id, subtitle the shop name, author the
	// price, url the freight and publisher the shop address.
	public int getShopId() {
		// Reads the same field as getCount, so setCount also changes the shop id; likewise
		// setSubtitle, setAuthor, setUrl and setPublisher change the four getters below.
		return count;
	}

	public String getShopName() {
		return subtitle;
	}

	public String getPrice() {
		return author;
	}

	public String getFreight() {
		return url;
	}

	public String getDescription() {
		return publisher;
	}
}
