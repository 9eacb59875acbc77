/*
 * Serializable holder of four strings: key, value, label and extra.
 */
package unnamed;

import java.io.Serializable;

public final class KeyValueRecord2 implements Serializable {
	
	private static final long serialVersionUID = 4604566405181816161L;
	public String key;
	public String value;
	public String label;
    public String extra;

}
