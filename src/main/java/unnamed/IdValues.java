/*
 * Holds one int constant, base, which the compiler copies into any class that reads it.
 */
package unnamed;

public final class IdValues {
	public static final int base = 2131427328;
}
