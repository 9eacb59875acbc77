/*
 * Tears down a HomeMonitorPlayer's playback in order. It saves the last frame for the channel,
 * closes PTZ when permitted, and reports read plus write flow bytes when a device id exists. It
 * then stops and exits the native player.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

import com.quavivex.android.play.BasePlayerActivity;

final class PlayerStopTask implements Runnable {
	final ChannelInfo2 channel;
	final Bitmap frame;
	final HomeMonitorPlayer owner;
	
	PlayerStopTask(HomeMonitorPlayer streamPlayer,Bitmap lastFrame,ChannelInfo2 channelInfo) {
		this.owner = streamPlayer;
		this.frame = lastFrame;
		this.channel = channelInfo;
	}

	@Override
	public final void run() {
		if (this.frame != null) {
			this.owner.saveBitmap(this.frame, this.channel);
		}
		if (this.owner.hasPtzPermission) {
			BasePlayerActivity.nativePtzClose(0);
		}

		DeviceIdProvider.getInstance();
		if (DeviceIdProvider.getDeviceId(this.owner.activity) != null) {
			// 上报本次播放的流量
			ToastUtil.context = this.owner.activity;
			ToastUtil.recordBytes(BasePlayerActivity.nativeGetReadFlow() + BasePlayerActivity.nativeGetWriteFlow(),
					DeviceIdProvider.getDeviceId(this.owner.activity));
		}
		VideoPlayerBase.nativeStop(0);
		// An exit result of 1 posts code 107, which CameraMessageHandler answers with
		// closePlayer(true).
		if (1 == VideoPlayerBase.nativeExit()) {
			Message msgTick = new Message();
			msgTick.what = 107;
			this.owner.handler.sendMessage(msgTick);
		}

	}
}
