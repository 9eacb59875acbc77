/*
 * Serializable result carrying an int status, a message and one billing account string.
 */
package unnamed;

import java.io.Serializable;

public final class BillingRecord
		implements Serializable {

	private static final long serialVersionUID = 7851242350769984610L;

	public int status;
	public String message;
	public String billingAccount;

}
