/*
 * When the arm page's drawer starts dragging, marks that page's own menu entry as pressed;
 * drag-end and progress events are ignored.
 */
package unnamed;

final class ResideMenuDragListener implements DragListener{
	
	final ArmPage page;
	
	ResideMenuDragListener(ArmPage page){
		this.page = page;
	}
	
	@Override
	public final void onDragEnd() {	
		
	}
	@Override
	public final void onDragStart() {
		this.page.armItem.setPressed(true);
	}
	@Override
	public final void onDragProgress(float progress) {

	}
}
