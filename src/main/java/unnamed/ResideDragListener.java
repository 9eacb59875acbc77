/*
 * Handles drags of the page's side menu: starting a drag marks the message button as pressed,
 * while progress and end do nothing.
 */
package unnamed;

final class ResideDragListener implements DragListener {
    final AlarmNoticePage host;

    ResideDragListener(AlarmNoticePage page) {

        this.host = page;
    }

    @Override
    public final void onDragStart() {
        host.messButton.setPressed(true);
    }

    @Override
    public final void onDragProgress(float rate) {
    }

    @Override
    public final void onDragEnd() {
    }
}
