package unnamed;

/** What a bridge asks of the application that builds it. */
public interface BridgeHost {
	String getClientPermission();

	String getServicePermission();

	void setProtectAction(String action);

	String getProtectAction();

	boolean isSupported();
}
