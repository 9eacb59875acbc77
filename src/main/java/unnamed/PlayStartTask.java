/*
 * Polls the owner's isReady flag every 10 ms and then starts native playback with
 * playbackInfo.message. A null or empty message skips playback, and an interrupt abandons the
 * start.
 */
package unnamed;

final class PlayStartTask implements Runnable {

	final  HomeMonitorPlayer owner;
 
	PlayStartTask(HomeMonitorPlayer owner){
		this.owner = owner;
	}
 
	@Override
	public final void run() {
		try {
			// 等待播放器初始化完成
			while (!this.owner.isReady)
				Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}
		if ((this.owner.playbackInfo.message == null) || (this.owner.playbackInfo.message.length() <= 0)) {
			return;
		}
 
		VideoPlayerBase.nativePlay(0, this.owner.playbackInfo.message);
	}
}
