/*
 * Static logging facade. Most level methods replace a null or blank tag with DEFAULT_TAG, forward
 * the call to the optional delegate, then pass it to log, which writes through the writer of the
 * single shared instance. The instance is set by the constructor or by init, which also runs
 * LogConfig.init. Writing happens only when LogConfig reports logging enabled and a writer is
 * present. setDelegate also installs the delegate as the default handler for uncaught exceptions.
 */
package unnamed;

import java.io.IOException;

public final class TinaLogger {
	private final static String DEFAULT_TAG = "TGX";

	public final static String TAG = "Tina_log";

	public LogWriter writer;
	public static LogHandler delegate;

	/**
	 * Last constructed logger; log and closeWriter do nothing when it is null.
	 */
	public static TinaLogger instance;

	public TinaLogger(LogWriter writer) {
		// Assigning the static instance here means any later construction replaces the logger that
		// log writes to.
		instance = this;
		this.writer = writer;
	}

	/**
	 * The tag argument is not used: both the delegate and the writer receive DEFAULT_TAG.
	 */
	private static void error(String tag, String message, Throwable t) {
		if (delegate != null) {
			delegate.error(DEFAULT_TAG, message, t);
		}
		log(DEFAULT_TAG, LogLevel.ERROR, message, t);
	}

	private static void info(String tag, String message, Throwable t) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.info(tag, message, t);
		}
		log(tag, LogLevel.INFO, message, t);
	}

	private static void warn(String tag, Throwable t) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.warn(tag, t);
		}
		log(tag, LogLevel.WARN, null, t);
	}

	private static void verbose(String tag, String message, Throwable t) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.verbose(tag, message, t);
		}
		log(tag, LogLevel.VERBOSE, message, t);
	}

	private static void warn(String tag, String message, Throwable t) {
		if (delegate != null) {
			delegate.warn(DEFAULT_TAG, message, t);
		}
		log(DEFAULT_TAG, LogLevel.WARN, message, t);
	}

	private static void debug(String tag, String message, Throwable t) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.debug(tag, message, t);
		}
		log(tag, LogLevel.DEBUG, message, t);
	}

	private static boolean hasDelegate() {
		return delegate != null;
	}

	/**
	 * Always returns 0. Example: a tag of three spaces trims to blank and is written under
	 * DEFAULT_TAG. Writes are serialised by locking the instance, and exceptions from the writer
	 * are dropped rather than passed to the caller.
	 */
	public static final int log(String tag, LogLevel level, String message, Throwable t) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (LogConfig.isEnabled() && instance != null && instance.writer != null) {
			try {
				synchronized (instance) {
					instance.writer.write(tag, level, message, t);
				}
			} catch (Exception e) {
			}
		}
		return 0;
	}

	private static void setWriter(LogWriter writer) {
		instance.writer = writer;
	}

	private static void setDelegate(LogHandler delegate) {
		TinaLogger.delegate = delegate;
		// LogHandler must therefore also be an uncaught-exception handler. Passing null clears
		// both the delegate and the default handler.
		Thread.setDefaultUncaughtExceptionHandler(delegate);
	}

	private static void verbose(String tag, String message) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.verbose(tag, message);
		}
		log(tag, LogLevel.VERBOSE, message, null);

	}

	private static void error(String tag, String message) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.error(tag, message);
		}
		log(tag, LogLevel.ERROR, message, null);
	}

	public static final void debug(String tag, String message) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.debug(tag, message);
		}
		log(tag, LogLevel.DEBUG, message, null);
	}

	public static final void info(String tag, String message) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.info(tag, message);
		}
		log(tag, LogLevel.INFO, message, null);
	}

	public static final void warn(String tag, String message) {
		if (tag == null || "".equals(tag.trim())) {
			tag = DEFAULT_TAG;
		}
		if (delegate != null) {
			delegate.warn(tag, message);
		}
		log(tag, LogLevel.WARN, message, null);
	}

	/**
	 * The tag argument is ignored here too; the entry goes under DEFAULT_TAG with no message.
	 */
	public static final void error(String tag, Throwable t) {
		if (delegate != null) {
			delegate.error(DEFAULT_TAG, t);
		}
		log(DEFAULT_TAG, LogLevel.ERROR, null, t);
	}

	/**
	 * A null writer is rejected before LogConfig.init runs. An existing instance is reused with
	 * its writer replaced, rather than a second logger being created.
	 */
	private static TinaLogger init(LogWriter writer) {
		if (writer == null) {
			throw new NullPointerException();
		}
		LogConfig.init();

		TinaLogger logger;
		if (instance == null) {
			logger = new TinaLogger(writer);
		} else {
			instance.writer = writer;
			logger = instance;
		}
		return logger;
	}

	private static void closeWriter() {
		if (instance != null) {
			if (instance.writer != null) {
				try {
					// An IOException from close is ignored, and the writer reference stays set.
					instance.writer.close();
				} catch (IOException e) {
				}
			}
		}

	}
}
