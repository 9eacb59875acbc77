/*
 * Callbacks for the start, progress and end of a drag.
 */
package unnamed;

public interface DragListener {
	
	public abstract void onDragStart();
	
	public abstract void onDragProgress(float progress);
	
	public abstract void onDragEnd();
}
