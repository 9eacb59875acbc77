/*
 * Drag callback for the page's DragLayout. On drag start it marks settingRow as pressed. Progress
 * and end events do nothing.
 */
package unnamed;

final class ResideDragListener2 implements DragListener
{

    final ResideMenuPage page;

    ResideDragListener2(ResideMenuPage residemenupage)
    {
        page = residemenupage;
    }

    @Override
    public final void onDragEnd() {
        
    }

    @Override
    public final void onDragProgress(float f) {
        
    }

    @Override
    public final void onDragStart() {
        page.settingRow.setPressed(true);
    }

}
