/*
 * Drives a DragLayout's horizontal slide through ViewDragHelper: any child may be captured, and
 * moves are clamped between 0 and the layout's max offset. Each position change updates the stored
 * offset and records it as the last offset. When the back view was dragged, it is repinned at 0
 * and the front view is moved to the offset. On release, a fling opens or closes the layout by its
 * direction, and a slow release compares the offset with a share of the max offset.
 */
package unnamed;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

public final class DragCallback extends ViewDragHelper.Callback {
    final DragLayout dragLayout;

    public DragCallback(DragLayout layout) {
        super();
        dragLayout = layout;
    }
    
    @Override
	public final int clampViewPositionHorizontal(View child, int left, int dx) {
		// The bounds are checked on the stored offset plus dx, not on left.
		if (DragLayout.getOffset(dragLayout) + dx < 0) {
			return 0;
		} else if (DragLayout.getOffset(dragLayout) + dx > DragLayout.getMaxOffset(dragLayout)) {
			return DragLayout.getMaxOffset(dragLayout);
		}
		return left;
	}

    @Override
	public final boolean tryCaptureView(View child, int pointerId) {
		return true;
	}

    @Override
    public final int getViewHorizontalDragRange(View child) {
    	return DragLayout.getMenuWidth(dragLayout);
    }

    @Override
	public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		// For the front view, left is the new offset itself; for any other view, left is added to
		// the stored offset, and the sum is then clamped to the range.
		if (changedView == DragLayout.getFrontView(dragLayout)) {
			DragLayout.setOffset(dragLayout, left);
		} else {
			DragLayout.setOffset(dragLayout, DragLayout.getOffset(dragLayout) + left);
		}
		if (DragLayout.getOffset(dragLayout) < 0) {
			DragLayout.setOffset(dragLayout, 0);
		} else if (DragLayout.getOffset(dragLayout) > DragLayout.getMaxOffset(dragLayout)) {
			DragLayout.setOffset(dragLayout, DragLayout.getMaxOffset(dragLayout));
		}
		if (DragLayout.isAnimating(dragLayout)) {
			DragLayout.getMenuView(dragLayout).layout(DragLayout.getOffset(dragLayout), 0,
					DragLayout.getOffset(dragLayout) + DragLayout.getMenuWidth(dragLayout), DragLayout.getHeight(dragLayout));
		}
		if (changedView == DragLayout.getBackView(dragLayout)) {
			DragLayout.getBackView(dragLayout).layout(0, 0, DragLayout.getMenuWidth(dragLayout),
					DragLayout.getHeight(dragLayout));
			DragLayout.getFrontView(dragLayout).layout(DragLayout.getOffset(dragLayout), 0,
					DragLayout.getOffset(dragLayout) + DragLayout.getMenuWidth(dragLayout), DragLayout.getHeight(dragLayout));
		}
		DragLayout.setLastOffset(dragLayout, DragLayout.getOffset(dragLayout));
	}

	@Override
	public final void onViewReleased(View releasedChild, float xvel, float yvel) {
		super.onViewReleased(releasedChild, xvel, yvel);
		if (xvel > 0) { //松开手时,执行快速打开
			dragLayout.open();
			return;
		} else if (xvel < 0) {//松开手时,执行快速关闭
			dragLayout.close();
			return;
		}
		if (releasedChild == DragLayout.getFrontView(dragLayout)) {
			// On a slow release the front view opens once it is past 30% of the max offset, but
			// the back view only past 70%. With a max offset of 600 those thresholds are 180 and
			// 420.
			if (DragLayout.getOffset(dragLayout) > DragLayout.getMaxOffset(dragLayout) * 0.3) {
				dragLayout.open();
				return;
			}
		} else if (releasedChild == DragLayout.getBackView(dragLayout)) {
			if (DragLayout.getOffset(dragLayout) > DragLayout.getMaxOffset(dragLayout) * 0.7) {
				dragLayout.open();
				return;
			}
		}
		dragLayout.close();
	}
}
