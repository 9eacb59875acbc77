package unnamed;

/** One area or account entry of a list: its id, token, shown name and whether it is chosen. */
public final class AccountInfo {
	public String account;
	public String token;
	public String displayName;
	public boolean loggedIn;
}
