/*
 * Sets MonitorPage's homeButton to the pressed state when a drag starts. Progress and end do
 * nothing, so nothing here clears that state.
 */
package unnamed;

final class PressListener implements DragListener {

    final MonitorPage owner;


    PressListener(MonitorPage page) {
        this.owner = page;
    }


    @Override
    public final void onDragStart() {
        owner.homeButton.setPressed(true);
    }


    @Override
    public final void onDragProgress(float progress) {

    }


    @Override
    public final void onDragEnd() {

    }
}
