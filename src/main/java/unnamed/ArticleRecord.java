package unnamed;

/** The billing account of the user: views is the status of the call, url the message, title the account and author its state. */
public final class ArticleRecord {
	public int views;
	public String url;
	public String title;
	public String author;
}
