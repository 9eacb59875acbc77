/*
 * Lets one object take every TinaLogger message, from verbose to error, and also serve as the
 * thread's handler for uncaught exceptions.
 */
package unnamed;

/** A delegate that sees every TinaLogger message first, and uncaught exceptions. */
public interface LogHandler extends Thread.UncaughtExceptionHandler {
	void verbose(String tag, String message);

	void verbose(String tag, String message, Throwable t);

	void debug(String tag, String message);

	void debug(String tag, String message, Throwable t);

	void info(String tag, String message);

	void info(String tag, String message, Throwable t);

	void warn(String tag, String message);

	void warn(String tag, String message, Throwable t);

	/**
	 * Some warn and error overloads take just a throwable, with no message.
	 */
	void warn(String tag, Throwable t);

	void error(String tag, String message);

	void error(String tag, String message, Throwable t);

	void error(String tag, Throwable t);
}
