/*
 * Pairs a ContactRecord with an int position in public fields.
 */
package unnamed;

public final class PositionedItem {

	public int position;
	public ContactRecord item;

}
