/*
 * Serializable pair of an int status and a phone number string.
 */
package unnamed;

import java.io.Serializable;

public final class PhoneInfo
		implements Serializable {

	private static final long serialVersionUID = 7145267339265841137L;

	public int status;
	public String phoneNum;

}
