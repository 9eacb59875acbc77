package unnamed;

import com.obdenix.android.surfingeyes.ExperienceActivity;

public final class TouchFeedbackListener implements DragListener {
	final ExperienceActivity activity;

	public TouchFeedbackListener(ExperienceActivity experienceactivity) {
		this.activity = experienceactivity;
	}

	@Override
	public final void onDragEnd() {
		activity.expriMenuItem.setPressed(false);
	}

	@Override
	public final void onDragProgress(float f) {
	}

	/**
	 * Drag start sets the pressed state and drag end clears it; drag progress has no effect.
	 */
	@Override
	public final void onDragStart() {
		activity.expriMenuItem.setPressed(true);
	}
}
