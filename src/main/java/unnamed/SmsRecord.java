/*
 * Serializable result with an int status, a message and a phone number.
 */
package unnamed;

import java.io.Serializable;

public final class SmsRecord
		implements Serializable {

	private static final long serialVersionUID = -7607880278149266784L;

	public int status;
	public String message;
	public String phoneNum;

}
