/*
 * Handler that keeps two MainFrontActivity references from its constructor and overrides no
 * Handler method, so messages sent to it get Handler's default handling.
 */
package unnamed;

import android.os.Handler;

import com.obdenix.android.surfingeyes.MainFrontActivity;

public final class MainFrontHandler extends Handler {

	private MainFrontActivity frontActivity;

	final MainFrontActivity activity;

	public MainFrontHandler(MainFrontActivity mainfrontactivity,
			MainFrontActivity mainfrontactivity1) {
		super();
		this.activity = mainfrontactivity;
		this.frontActivity = mainfrontactivity1;
	}

}
