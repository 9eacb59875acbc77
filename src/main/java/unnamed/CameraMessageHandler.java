/*
 * Reacts to each msg.what code by calling into the owning HomeMonitorPlayer and the native player:
 * hiding the camera layout with a string resource and resetting the record button, starting the
 * recording overlay, opening PTZ once playback has started, sending queued PTZ commands, ticking
 * the recording clock and closing the player. It reads and writes the owner's fields directly, so
 * flags such as isPaused, isReady, isBusy and timeoutEnabled are shared with whatever code posts
 * these messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.quavivex.android.play.BasePlayerActivity;

 final class CameraMessageHandler extends Handler {

	 final HomeMonitorPlayer owner;

	 CameraMessageHandler(HomeMonitorPlayer homeMonitorPlayer) {
		 this.owner = homeMonitorPlayer;
	 }
	  
	 @Override
	 public final void handleMessage(Message msg) {

		 switch (msg.what) {
		 case 1:
			 this.owner.hideCameraLayout(R.string.max_camara);
			 this.owner.updateRecordButton(false);
			 break;
		 case 2:
			 this.owner.hideCameraLayout(R.string.max_camara);
			 this.owner.updateRecordButton(false);
			 break;
		 case 5:
			 this.owner.updateRecordButton(false);
			 // Without an SD card, a start request only resets the button and shows a toast, and
			 // the overlay stays hidden.
			 if (!ToastUtil.isSdCardAvailable()) {
				 ToastUtil.show(this.owner.activity, R.string.sd_not_exit);
				 break;
			 }
			 // While paused, the overlay is not shown even if the SD card check passes.
			 if (!this.owner.isPaused) {
				 this.owner.cameraLayout.setVisibility(View.VISIBLE);
				 this.owner.cameraLayoutTime.setText("00:00");
				 this.owner.setRecording(true);
				 ToastUtil.show(this.owner.activity, R.string.start_camara);
				 this.owner.updateCameraLayoutPosition();
			 }
			 break;
		 case 7:
			 // Clearing timeoutEnabled and removing the pending MSG_TIMEOUT stops a late timeout
			 // from latching isTimedOut, which would stop onShowBitmap from copying frames.
			 this.owner.timeoutEnabled = false;
			 this.owner.cancelTimeout();
			 this.owner.hideProgress(View.GONE);
			 this.owner.setMenuClickable(true);
			 if (owner.hasPtzPermission) {
				 BasePlayerActivity.nativePtzOpen(0,"udp://" + owner.playbackInfo.billingAccount);
			 }
			 break;
		 case 8:
			 this.owner.closePlayer(true);
			 break;
		 case 9:
			 if (owner.playState != -1 && owner.playState != 0) {
				 int state = owner.playState;
			 }
			 break;
		 case 11:
			 ToastUtil.show(this.owner.activity, ((BaseBusinessActivity)this.owner.activity).changeTheme.getResourceId("sevirce_connet_fail", "string"));
			 break;
		 case 14:
			 this.owner.hideCameraLayout(R.string.error_camara);
			 this.owner.updateRecordButton(false);
			 break;
		 case 15:
			 this.owner.hideCameraLayout(R.string.end_camara);
			 this.owner.updateRecordButton(false);
			 break;
		 case 17:
			 // 发送队列中的下一条云台命令
			 synchronized (this.owner.commandQueue) {
				 // The queue is locked while it is polled, and each message sends at most one
				 // command, so draining n commands takes n code-17 messages.
				 if (!this.owner.commandQueue.isEmpty()) { 
					 PtzCommand cmd = this.owner.commandQueue.poll(); 
					 BasePlayerActivity.nativePtzSendCmd(0,cmd.command, cmd.param, "0");
				 }
			 }
			 break;
		 case 18:
			 BasePlayerActivity.nativePtzSetPuidChannelNo(0,owner.channelInfo.device.puidChannelNo);
			 BasePlayerActivity.nativePtzSetUserId(0,"ptzuser@ptz.example");
			 break;
		 case 19:
			 ToastUtil.show(this.owner.activity, R.string.cloud_fail);
			 break;
		 case 20:
			 this.owner.isReady = true;
			 break;
		 case 21:
			 // Code 21 closes the player only after code 20 has marked it ready.
			 if(this.owner.isReady){
				 this.owner.closePlayer(true);
			 }
			 break; 
		 case 24:
			 this.owner.isBusy = false;
			 break;
		 case 104:
			 // 录像计时，每秒刷新一次
			 owner.recordDuration += 1;
			 // Worked example: with recordDuration at 65, minutes is 1 and seconds is 5, shown as
			 // "01:05". At 600 it shows "10:00".
			 int seconds = owner.recordDuration % 60;
			 int minutes = owner.recordDuration / 60;
			 String recordTime = String.valueOf(minutes);
			 String secondStr;
			 if (minutes < 10) {
				 recordTime = "0" + minutes;
			 }
			 if (seconds < 10) { 
				 secondStr = recordTime+":0" +seconds;
			 }else {
				 secondStr = recordTime+":"+seconds;
			 }
			 owner.cameraLayoutTime.setText(secondStr);
			 // The tick re-posts itself one second later only while the native side still reports
			 // recording, so the clock stops once recording ends.
			 if (BasePlayerActivity.nativeIsRecording(0) == 1) { 
				 Message message = Message.obtain();
				 message.what = 104;
				 message.obj = true;
				 owner.handler.sendMessageDelayed(message, 1000L);
			 }
			 break; 
		 case 107:
			 this.owner.closePlayer(true);
			 break;
		 default:
			 break;
		 }
	 }
}
