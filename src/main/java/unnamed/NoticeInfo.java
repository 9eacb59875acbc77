/*
 * Serializable notice result made of an int status and a message.
 */
package unnamed;

import java.io.Serializable;

public final class NoticeInfo
		implements Serializable {

	private static final long serialVersionUID = 587866777191800811L;

	public int status;
	public String message;

}
