/*
 * Callback pair for a left action and a right action, implemented elsewhere.
 */
package unnamed;

public interface ActionListener {
	abstract void onLeftAction();
	
	abstract void onRightAction();
}
