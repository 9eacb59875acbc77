/*
 * Serializable card number with an int status; fields are public and mutable.
 */
package unnamed;

import java.io.Serializable;

public final class CardInfo
		implements Serializable {

	private static final long serialVersionUID = 8339255153800300260L;

	public String cardNo;
	public int status;

}
