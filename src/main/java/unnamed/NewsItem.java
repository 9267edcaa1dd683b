/*
 * Value for a news list row. Its package-private fields are set once by the constructor, and only
 * some of them have getters.
 */
package unnamed;

/**
 * One news article of a list page: id, title, content, source, view count, publish time and image.
 */
public class NewsItem {
	int id;
	String title;
	String content;
	String source;
	int viewCount;
	/**
	 * The publish time is kept as the text it was given; nothing here parses it.
	 */
	String publishTime;
	String image;
	
	public NewsItem(int id, String title, String content, String source,
			int viewCount, String publishTime, String image) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.source = source;
		this.viewCount = viewCount;
		this.publishTime = publishTime;
		this.image = image;
	}
	
	public int getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getSource() {
		return source;
	}
	
	public int getViewCount() {
		return viewCount;
	}
	
	public String getPublishTime() {
		return publishTime;
	}
}
