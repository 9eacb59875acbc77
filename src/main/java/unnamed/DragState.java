/*
 * The three states a drag can be in: dragging, open or closed.
 */
package unnamed;

public enum DragState {
	Drag, Open, Close
}
