package unnamed;

import java.io.IOException;

/** Where TinaLogger writes its messages. */
public interface LogWriter {
	void write(String tag, LogLevel level, String message, Throwable t) throws IOException;

	void close() throws IOException;
}
