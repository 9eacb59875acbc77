package unnamed;

/** A registration: area, SMS code, name and phone. */
public final class ShowSummary {
	public String showId;
	public String showName;
	public String cover;
	public String host;
	public String category;
}
