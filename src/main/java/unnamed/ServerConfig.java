package unnamed;

/**
 * The account signed in and the service it talks to. Some names say little of what they hold:
 * customEndpoint is the encoded password, channelId the client version, retryCount the login
 * mode, clientVersion and sessionKey the push user and channel ids. reset() forgets the account
 * and points serviceUrl back at the entry server, whose address is the setting
 * "surfingeyes.serviceUrl" (a system property), or AppConstants.SERVER_URL without it.
 */
public class ServerConfig {
	public static String authUser;
	public static String authPassword;
	public static String authImsi;
	public static String serviceUrl = entryUrl();
	public static String customEndpoint;
	public static String channelId;
	public static String clientVersion;
	public static String sessionKey;
	public static int retryCount;

	public static String entryUrl() {
		return System.getProperty("surfingeyes.serviceUrl", AppConstants.SERVER_URL);
	}

	public static void reset() {
		authUser = null;
		authPassword = null;
		authImsi = null;
		customEndpoint = null;
		channelId = null;
		clientVersion = null;
		sessionKey = null;
		retryCount = 0;
		serviceUrl = entryUrl();
	}
}
