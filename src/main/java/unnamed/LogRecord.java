/*
 * Serializable log line of three strings: time, source and content.
 */
package unnamed;

import java.io.Serializable;

public final class LogRecord
		implements Serializable {

	private static final long serialVersionUID = -7223598250507560492L;

	public String time;
	public String source;
	public String content;

}
