package unnamed;

/** How much a log message matters, least first. */
public enum LogLevel {
	VERBOSE, DEBUG, INFO, WARN, ERROR
}
