/*
 * Runnable whose run calls VideoPlayerBase.nativePause(0) on whichever thread executes it.
 */
package unnamed;

final class PausePlayTask implements Runnable {
	
	final HomeMonitorPlayer owner;
 
	PausePlayTask(HomeMonitorPlayer owner) {
		this.owner = owner;
	}
 
	@Override
	public final void run() {
		VideoPlayerBase.nativePause(0); 
	}
}
