/*
 * Holds FLAG_BASE, a base value of 65536 for subclasses.
 */
package unnamed;

public abstract class FlagConstants extends BaseConstants {

    protected static final int FLAG_BASE = 65536;

}
