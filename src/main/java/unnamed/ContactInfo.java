/*
 * Serializable contact entry of three public strings: name, phone and address.
 */
package unnamed;

import java.io.Serializable;

public final class ContactInfo
		implements Serializable {

	private static final long serialVersionUID = 7989995786945655624L;

	public String name;
	public String phone;
	public String address;

}
