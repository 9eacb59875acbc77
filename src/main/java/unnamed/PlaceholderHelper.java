/*
 * A final class whose only member is an empty private static method.
 */
package unnamed;

public final class PlaceholderHelper {

	private static void noOp() {
	}
}
