/*
 * Handles the view-more tap: it sets AppState.flagN, registers the current activity with
 * ExperienceActivity and then starts that activity. The owner's context must be a
 * BaseBusinessActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.ExperienceActivity;

final class ExperienceMoreClickListener implements View.OnClickListener {
	final ExperienceAdapter2 owner;
	
	ExperienceMoreClickListener(ExperienceAdapter2 adapter) {
		super();
		owner = adapter;
	}
	
	@Override
	public final void onClick(View view) {//查看更多
		AppState.flagN=true;
		Intent intent = new Intent();
		intent.setClass((BaseBusinessActivity) owner.context, ExperienceActivity.class);
		ExperienceActivity.setCurrentActivity((BaseBusinessActivity) owner.context);
		((BaseBusinessActivity) owner.context).startActivity(intent);
	}
}
