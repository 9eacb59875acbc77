/*
 * Holds one item's values as public fields: int index, rank, status and level, a long timestamp,
 * ten strings from title to tag plus remark, and a boolean flagged. Every getter and setter is
 * private, so other classes can reach the values only through the public fields.
 */
package unnamed;

public final class MediaInfo {
	public int index;
	public long timestamp;
	public String title;
	public int rank;
	public String link;
	public String cover;
	public String summary;
	public String author;
	public String category;
	public String preview;
	public String source;
	public String region;
	public String tag;
	/**
	 * The only String field that starts non-null; the other ten start as null.
	 */
	public String remark = "";
	public int status = 0;
	public boolean flagged = false;
	/**
	 * A new instance has level -1, while status starts at 0 and flagged at false.
	 */
	public int level = -1;
	private int getIndex() {
		return index;
	}
	private void setIndex(int index) {
		this.index = index;
	}
	private void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	private void setTitle(String title) {
		this.title = title;
	}
	private String getTitle() {
		return title;
	}
	private void setRank(int rank) {
		this.rank = rank;
	}
	private void setLink(String link) {
		this.link = link;
	}
	private String getLink() {
		return link;
	}
	private void setCover(String cover) {
		this.cover = cover;
	}
	private long getTimestamp() {
		return timestamp;
	}
	private void setSummary(String summary) {
		this.summary = summary;
	}
	private String getCover() {
		return cover;
	}
	private void setAuthor(String author) {
		this.author = author;
	}
	private String getSummary() {
		return summary;
	}
	private void setCategory(String category) {
		this.category = category;
	}
	private int getRank() {
		return rank;
	}
	private void setPreview(String preview) {
		this.preview = preview;
	}
	private String getAuthor() {
		return author;
	}
	private void setSource(String source) {
		this.source = source;
	}
	private String getCategory() {
		return category;
	}
	private void setRegion(String region) {
		this.region = region;
	}
	private String getPreview() {
		return preview;
	}
	private void setTag(String tag) {
		this.tag = tag;
	}
	private String getSource() {
		return source;
	}
	private void setRemark(String remark) {
		this.remark = remark;
	}
	private String getRegion() {
		return region;
	}
	private String getTag() {
		return tag;
	}
	private String getRemark() {
		return remark;
	}
	
}
