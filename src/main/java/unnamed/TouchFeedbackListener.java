package unnamed;

import com.obdenix.android.surfingeyes.ExperienceActivity;

public final class TouchFeedbackListener implements DragListener {
	final ExperienceActivity activity;

	public TouchFeedbackListener(ExperienceActivity experienceactivity) {
		this.activity = experienceactivity;
	}

	@Override
	public final void onDragEnd() {
	}

	@Override
	public final void onDragProgress(float f) {
	}

	/**
	 * Only drag start has an effect; drag end and drag progress leave the pressed state as set
	 * here.
	 */
	@Override
	public final void onDragStart() {
		activity.expriMenuItem.setPressed(true);
	}
}
