/*
 * Relays a drag layout's events to a PhotoPage: a drag start keeps its photo menu item pressed,
 * while progress and end do nothing.
 */
package unnamed;

final class DragListenerAdapter implements DragListener {
	 
	final PhotoPage page;
	DragListenerAdapter(PhotoPage page){
		this.page = page;
	}

	@Override
	public final void onDragStart() {
		page.photoItem.setPressed(true);
	}

	@Override
	public final void onDragProgress(float progress) {
		
	}

	@Override
	public final void onDragEnd() {
		
	}

}
