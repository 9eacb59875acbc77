package unnamed;

import com.obdenix.android.surfingeyes.TrafficBaseActivity;

public final class ProgressLoadRunnable implements Runnable {

	final TrafficBaseActivity activity;
	final SourceRecord request;

	public ProgressLoadRunnable(TrafficBaseActivity activity, SourceRecord vi) {
		this.activity = activity;
		this.request = vi;
	}

	@Override
	public final void run() {

		// Starts the request through the activity's AppServiceHub; ProgressRelay sends every
		// outcome back to the activity.
		AppServiceHub manager = TrafficBaseActivity.getCacheManager(activity);
		ProgressRelay relay = new ProgressRelay(this);
		manager.startRequestTask(relay, request);
	}
}
