package unnamed;

/** Whether TinaLogger writes: from the time it is set up with a writer. */
public final class LogConfig {
	private static volatile boolean enabled;

	private LogConfig() {
	}

	public static void init() {
		enabled = true;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
