/*
 * Runs the player screen's UI state machine on the activity's uiHandler, where each message code
 * drives one step: applying image parameters, showing or hiding menus, starting playback, drawing
 * frames or counting time. Three cases re-post their own code after 1000 ms to form one-second
 * loops: 201 is the recording clock, 207 the speed display and 217 the loading timeout. Case 203
 * starts the 207 loop on the first frame. Nearly all state lives in MonitorMediaPlayActivity and
 * is read and written through its static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;
import java.util.Timer;

public final class PlayerMessageHandler extends Handler {

    final MonitorMediaPlayActivity activity;


    public PlayerMessageHandler(MonitorMediaPlayActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void handleMessage(Message msg) {
        // When isMonitorReady returns true, every message is dropped before the switch, including
        // the self-repeating ones, so those loops stop.
        if (MonitorMediaPlayActivity.isMonitorReady(this.activity)) return;
        switch (msg.what) {
            // Handles the result of applying image parameters: code 0 takes the success path, and
            // any other code shows a failure toast.
            case 89:
                if (MonitorMediaPlayActivity.getStreamInfo(this.activity).code == 0) {
                    // exitFromLand is set by ImageEncodeConfirmListener. In that case playback is
                    // stopped, controls are disabled and a get-image-parameter request with url
                    // "0" is sent instead of updating the selection.
                    if (this.activity.exitFromLand) {
                        Log.d("MonitorPlay", "set audio back");
                        MonitorMediaPlayActivity.exitPlayback(this.activity);
                        MonitorMediaPlayActivity.applyControlsClickable(this.activity, false);
                        PairNameUrl request = new PairNameUrl();
                        request.name = MonitorMediaPlayActivity.getMediaInfo(this.activity).mpId;
                        request.url = "0";
                        // The request is answered on uiCallback. Returning here skips the
                        // quality-selection update below.
                        this.activity.getImageEncodeParamUIAction.execute(request, this.activity.uiCallback);
                        return;
                    }
                    // The quality label and the stored quality name both take mpPhone of the
                    // adapter item at selectedIndex, and surface touch is disabled at the same
                    // time.
                    MonitorMediaPlayActivity.getQualityText(this.activity).setText(MonitorMediaPlayActivity.getQualityAdapter(this.activity).getDevice(this.activity.selectedIndex).mpPhone);
                    MonitorMediaPlayActivity.getSurface(this.activity).setTouchEnabled(false);
                    MonitorMediaPlayActivity.setQualityName(this.activity, MonitorMediaPlayActivity.getQualityAdapter(this.activity).getDevice(this.activity.selectedIndex).mpPhone);
                    // Marks the selection: the item at selectedIndex gets mpId "1" and every other
                    // item gets "0". For example, three items with selectedIndex 1 become 0, 1, 0.
                    for (int i = 0; i < MonitorMediaPlayActivity.getQualityAdapter(this.activity).items.size(); i++) {
                        if (i == this.activity.selectedIndex) {
                            MonitorMediaPlayActivity.getQualityAdapter(this.activity).getDevice(i).mpId = "1";
                        } else {
                            MonitorMediaPlayActivity.getQualityAdapter(this.activity).getDevice(i).mpId = "0";
                        }
                    }
                    MonitorMediaPlayActivity.getQualityAdapter(this.activity).notifyDataSetChanged();
                    Logger.d("MonitorPlay", "显示及选中框完成初始化");
                    return;
                }
                ToastUtil.show(this.activity, this.activity.getString(R.string.set_image_para_fail));
                return;
            // Handles the device-delete result. Key 0 flags the device list for refresh and leaves
            // through the back button; any other key only shows a toast.
            case 70:
                if (msg.getData().getInt("key") == 0) {
                    ToastUtil.show(this.activity, "设备删除成功!");
                    AppSettings.getInstance(this.activity).setNeedRefreshDevice(true);
                    MonitorMediaPlayActivity.getBackButton(this.activity).performClick();
                    return;
                }
                ToastUtil.show(this.activity, "设备删除失败!");
                return;
            case 87:
                Logger.d("MonitorPlay", "UPDATEUI_GET_IMAGE_PARAM_SUCCESS");
                // Fills the parameter map keyed by mpName, which expects the children list to be
                // non-null.
                ArrayList<MpInfo> list = MonitorMediaPlayActivity.getDeviceInfo(this.activity).children;
                for (MpInfo info : list) {
                    MonitorMediaPlayActivity.getParamMap(this.activity).put(info.mpName, info);
                    // The child with mpId "1" becomes the active quality. Its mpName must parse as
                    // an integer for the video index, or Integer.valueOf throws
                    // NumberFormatException. A later match overwrites an earlier one.
                    if (info.mpId.equals("1")) {
                        MonitorMediaPlayActivity.setQualityInfo(this.activity, info);
                        MonitorMediaPlayActivity.setVideoIndex(this.activity, Integer.valueOf(info.mpName).intValue());
                        MonitorMediaPlayActivity.getQualityText(this.activity).setText(info.mpPhone);
                    }
                }
                // A device name of "0" turns audio off and any other name turns it on. The stored
                // setting, the voice flag, the button icon and the audio output are updated
                // together.
                if (MonitorMediaPlayActivity.getDeviceInfo(this.activity).name.equals("0")) {
                    AppSettings.getInstance(this.activity).setAudioIsOpen(false);
                    MonitorMediaPlayActivity.setVoiceOn(this.activity, false);
                    MonitorMediaPlayActivity.getVoiceButton(this.activity).setImageResource(R.drawable.player_voice_close);
                    this.activity.audioSwitch(false);
                } else {
                    AppSettings.getInstance(this.activity).setAudioIsOpen(true);
                    MonitorMediaPlayActivity.setVoiceOn(this.activity, true);
                    MonitorMediaPlayActivity.getVoiceButton(this.activity).setImageResource(R.drawable.player_voice_open);
                    this.activity.audioSwitch(true);
                }
                return;
            case 98:
                // Sent by ResetStateTask. Setting flagQ re-enables PlaylistItemClickListener,
                // which ignores taps while it is false.
                MonitorMediaPlayActivity.dispatchDeviceAction(this.activity);
                AppState.flagQ = true;
                return;
            case 99:
                // Message 99 hides the quality popup, menu layout, menu bar and landscape title
                // bar, while 100 hides only the title layout. Both clear the controls first.
                Logger.d("MonitorPlay", "hide menuLayout");
                MonitorMediaPlayActivity.clearControlsVisible(this.activity, false);
                MonitorMediaPlayActivity.getQualityPopup(this.activity).dismiss();
                // Visibility 8 is View.GONE and 0 is View.VISIBLE throughout this handler.
                MonitorMediaPlayActivity.getMenuLayout(this.activity).setVisibility(8);
                MonitorMediaPlayActivity.getMenuBar(this.activity).setVisibility(8);
                this.activity.titleBarLand.setVisibility(8);
                return;
            case 100:
                MonitorMediaPlayActivity.clearControlsVisible(this.activity, false);
                MonitorMediaPlayActivity.getTitleLayout(this.activity).setVisibility(8);
                return;
            case 102:
                // Without SD card listing data only a toast is shown. Otherwise flagJ is set, the
                // paused and playing states are saved in flagK and flagL, the SD card page opens
                // on the business activity and this screen is left through onBackPressed.
                if (this.activity.cloudItems == null) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.no_sd_card_info));
                    return;
                }
                AppState.flagJ = true;
                AppState.flagK = MonitorMediaPlayActivity.isVideoPaused(this.activity);
                AppState.flagL = MonitorMediaPlayActivity.isPlayingFlag(this.activity);
                SdCardManagePage sdCardManagePage = new SdCardManagePage(MonitorMediaPlayActivity.getBusinessActivity());
                sdCardManagePage.setSdCardDevice(MonitorMediaPlayActivity.getMediaInfo(this.activity));
                MonitorMediaPlayActivity.getBusinessActivity().changePage(sdCardManagePage, 0);
                this.activity.onBackPressed();
                return;
            case 200:
                // Playback has started: the surface, layout params and controls are enabled and
                // the progress layout is hidden. Orientation 4 is SCREEN_ORIENTATION_SENSOR, so
                // the sensor picks the orientation.
                this.activity.orientationListener.enable();
                Logger.d("MonitorPlay", "----------mHandler isFirst :" + MonitorMediaPlayActivity.isFirst(this.activity));
                MonitorMediaPlayActivity.getSurface(this.activity).setVisibility(0);
                MonitorMediaPlayActivity.getPlayContainer(this.activity).setLayoutParams(MonitorMediaPlayActivity.getPlayLayoutParams(this.activity));
                Logger.d("MonitorPlay", "playlayout finished");
                this.activity.setProgressLayout(8);
                MonitorMediaPlayActivity.setPlaying(this.activity, true);
                MonitorMediaPlayActivity.applyControlsClickable(this.activity, true);
                MonitorMediaPlayActivity.getSurface(this.activity).setTouchEnabled(true);
                this.activity.setRequestedOrientation(4);
                Logger.d("MonitorPlay", "isFirst 判断前");
                // Runs only on the first start. The title and menu are shown, MenuHideTask hides
                // them after one second, and isFirst is cleared so later starts skip this block.
                if (MonitorMediaPlayActivity.isFirst(this.activity)) {
                    Logger.d("MonitorPlay", "show menuLayout");
                    MonitorMediaPlayActivity.getTitleLayout(this.activity).setVisibility(0);
                    MonitorMediaPlayActivity.getMenuLayout(this.activity).setVisibility(0);
                    // Timer runs MenuHideTask on its own thread, and the task reaches the UI only
                    // by posting to uiHandler.
                    new Timer().schedule(new MenuHideTask(this), 1000);
                    MonitorMediaPlayActivity.setFirst(this.activity, false);
                    // Orientation 1 is portrait; the guide animation and the floating layout are
                    // set up only there.
                    if (this.activity.getResources().getConfiguration().orientation == 1) {
                        Logger.d("MonitorPlay", "jia");
                        if (AppSettings.getInstance(this.activity).isPlayGuide()) {
                            MonitorMediaPlayActivity.getGuideLayout(this.activity).setVisibility(0);
                            MonitorMediaPlayActivity.getGuideAnimation(this.activity).start();
                        }
                        if (MonitorMediaPlayActivity.hasCloudControl(this.activity)) {
                            // panel fills the space above the menu bar, less 40dp
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                                    MonitorMediaPlayActivity.getSurface(this.activity).getWidth(),
                                    MonitorMediaPlayActivity.getPlayLayout(this.activity).getHeight()
                                            - ScreenUtil.dpToPx(40.0f));
                            // Rule 2 is RelativeLayout.ABOVE, which places the layout above the
                            // menu layout. For example, a 600 px play layout with dpToPx(40)
                            // returning 120 gives a height of 480 px.
                            layoutParams2.addRule(2, MonitorMediaPlayActivity.getMenuLayout(this.activity).getId());
                            // addView throws IllegalStateException for a view that already has a
                            // parent, so the floating layout is added only while detached.
                            if (MonitorMediaPlayActivity.getFloatLandLayout(this.activity).getParent() == null) {
                                MonitorMediaPlayActivity.getPlayLayout(this.activity).addView(
                                        MonitorMediaPlayActivity.getFloatLandLayout(this.activity), layoutParams2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 201:
                // Recording clock: each tick adds one second and formats the total as mm:ss. For
                // example, 125 s gives minute 2 and second 5, shown as "02:05". Minutes past 99
                // show three digits.
                MonitorMediaPlayActivity.setRecordSeconds(this.activity,
                        MonitorMediaPlayActivity.getRecordSeconds(this.activity) + 1);
                int second = MonitorMediaPlayActivity.getRecordSeconds(this.activity) % 60;
                int minute = MonitorMediaPlayActivity.getRecordSeconds(this.activity) / 60;
                String time = String.valueOf(minute);
                if (minute < 10) {
                    time = "0" + minute;
                }
                if (second < 10) {
                    time = time + ":0" + second;
                } else {
                    time = time + ":" + second;
                }
                MonitorMediaPlayActivity.getCameraTimeText(this.activity).setText(time);
                // The clock re-posts itself after 1000 ms only while recording, so stopping the
                // recording ends the loop. The seconds count is not reset here.
                if (MonitorMediaPlayActivity.isRecording(this.activity)) {
                    Message msg1 = Message.obtain();
                    msg1.what = 201;
                    msg1.obj = true;
                    this.activity.uiHandler.sendMessageDelayed(msg1, 1000);
                    return;
                }
                return;
            case 203:
                if (MonitorMediaPlayActivity.getFrameBitmap(this.activity) != null) {
                    // Landscape (orientation 2) passes 3 to setBitmap, and any other orientation
                    // passes 0.
                    if (this.activity.getResources().getConfiguration().orientation == 2) {
                        MonitorMediaPlayActivity.getSurface(this.activity).setBitmap(MonitorMediaPlayActivity.getFrameBitmap(this.activity), 3);
                    } else {
                        MonitorMediaPlayActivity.getSurface(this.activity).setBitmap(MonitorMediaPlayActivity.getFrameBitmap(this.activity), 0);
                    }
                }
                // The first frame after waiting clears the flag and starts the 207 loop, so each
                // wait starts that loop once.
                if (MonitorMediaPlayActivity.isWaitingFrame(this.activity)) {
                    MonitorMediaPlayActivity.setWaitingFrame(this.activity, false);
                    Message msg2 = Message.obtain();
                    msg2.what = 207;
                    this.activity.uiHandler.sendMessage(msg2);
                    return;
                }
                return;
            case 204:
                // Builds a new timeout notice dialog each time. Its window width is 90 percent of
                // the screen width, for example 972 px on a 1080 px screen.
                MonitorMediaPlayActivity.setConfirmDialog(this.activity, new ExitDialog(this.activity, this.activity.getString(R.string.three_time_toast), R.style.no_title_dialog));
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).setListener(new TimeoutDialogListener(this));
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).show();
                WindowManager.LayoutParams intentLayoutParams = MonitorMediaPlayActivity.getConfirmDialog(this.activity).getWindow().getAttributes();
                intentLayoutParams.width = (int) (ScreenUtil.screenWidth * 0.9d);
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).getWindow().setAttributes(intentLayoutParams);
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).hideCancelButton(false);
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).setOkText("我知道了");
                // -1 is the ARGB int for opaque white.
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).setButtonTextColor(-1);
                MonitorMediaPlayActivity.getConfirmDialog(this.activity).setButtonBackground(this.activity.getResources().getDrawable(R.drawable.login_btn_bg));
                return;
            case 205:
                // At time 0 playback exits only once: exitRequested guards the call, so later
                // zero-time messages only set the flag again.
                if (msg.getData().getInt("time") == 0) {
                    if (!MonitorMediaPlayActivity.isExitRequested(this.activity)) {
                        MonitorMediaPlayActivity.exitPlayback(this.activity);
                    }
                    MonitorMediaPlayActivity.setExitRequested(this.activity, true);
                    return;
                }
                return;
            case 207:
                // While paused or not playing, "--" is shown. CN and HK locales get Chinese labels
                // and all other locales get English.
                if (MonitorMediaPlayActivity.isPaused(this.activity) || !MonitorMediaPlayActivity.isPlayingFlag(this.activity)) {
                    if (this.activity.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText("速率:-- KB/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText("流量:-- B");
                    } else if (this.activity.getResources().getConfiguration().locale.getCountry().equals("HK")) {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText("速率:-- KB/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText("流量:-- B");
                    } else {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText("Speed:-- KB/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText("Data:-- B");
                    }
                } else {
                    // speed is the traffic received since the previous tick
                    this.activity.pendingX = this.activity.videoMode - this.activity.pendingY;
                    // pendingY keeps the running total for the next tick's difference. For
                    // example, totals of 3000 and then 5000 give a speed of 2000/s.
                    this.activity.pendingY = this.activity.videoMode;
                    if (this.activity.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText(
                                "速率:" + ToastUtil.formatSize(this.activity.pendingX) + "/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText(
                                "流量:" + ToastUtil.formatSize(this.activity.videoMode));
                    } else if (this.activity.getResources().getConfiguration().locale.getCountry().equals("HK")) {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText(
                                "速率:" + ToastUtil.formatSize(this.activity.pendingX) + "/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText(
                                "流量:" + ToastUtil.formatSize(this.activity.videoMode));
                    } else {
                        MonitorMediaPlayActivity.getSpeedText(this.activity).setText(
                                "Speed:" + ToastUtil.formatSize(this.activity.pendingX) + "/s");
                        MonitorMediaPlayActivity.getFlowText(this.activity).setText(
                                "Data:" + ToastUtil.formatSize(this.activity.videoMode));
                    }
                }
                // The display loop always re-posts itself, paused or not, and stops only when
                // messages are dropped at the top.
                Message msg3 = Message.obtain();
                msg3.what = 207;
                this.activity.uiHandler.sendMessageDelayed(msg3, 1000);
                Logger.d("MonitorState", String.valueOf(this.activity.unusedIndex));
                // If unusedIndex changed since the previous tick, sensor orientation is requested
                // again; the counter then records the current value.
                if (this.activity.unusedCounter != this.activity.unusedIndex) {
                    this.activity.setRequestedOrientation(4);
                }
                this.activity.unusedCounter = this.activity.unusedIndex;
                return;
            case 209:
                // the remaining time is formatted but not shown
                int time1 = msg.getData().getInt("surplusTime");
                int s1 = time1 % 60;
                int m1 = time1 / 60;
                String timeText = String.valueOf(m1);
                if (m1 < 10) {
                    timeText = "0" + m1;
                }
                if (s1 < 10) {
                    timeText = timeText + ":0" + s1;
                    return;
                } else {
                    timeText = timeText + ":" + s1;
                    return;
                }
            case 212:
                // Playback finished: the playing state is cleared, the progress layout hidden and
                // the snapshot shown on the video background color.
                MonitorMediaPlayActivity.getFinishView(this.activity).setVisibility(View.GONE);
                Logger.d("MonitorPlay", "VIDEO_FINISH");
                MonitorMediaPlayActivity.setPlaying(this.activity, false);
                MonitorMediaPlayActivity.setPlaying(this.activity, false);
                this.activity.setProgressLayout(8);
                MonitorMediaPlayActivity.getSnapshotView(this.activity).setVisibility(0);
                MonitorMediaPlayActivity.getMonitorLayout(this.activity).setBackgroundResource(R.color.video_color);
                return;
            case 213:
                // Sets the portrait play size in integer math. Width is the smaller screen side,
                // and height is lastVideoWidth times the smaller display side divided by
                // lastVideoHeight. For example, 640, 1080 and 480 give 1440. lastVideoHeight must
                // be non-zero.
                MonitorMediaPlayActivity.getPlayLayoutParams(this.activity).width = Math.min(MonitorMediaPlayActivity.getScreenWidth(this.activity),
                        MonitorMediaPlayActivity.getScreenHeight(this.activity));
                MonitorMediaPlayActivity.getPlayLayoutParams(this.activity).height = MonitorMediaPlayActivity.getLastVideoWidth(this.activity)
                        * Math.min(MonitorMediaPlayActivity.getDisplayWidth(this.activity), MonitorMediaPlayActivity.getDisplayHeight(this.activity))
                        / MonitorMediaPlayActivity.getLastVideoHeight(this.activity);
                Logger.d(
                        "MonitorPlay",
                        "width---->" + MonitorMediaPlayActivity.getPlayLayoutParams(this.activity).width + "height----->"
                                + MonitorMediaPlayActivity.getPlayLayoutParams(this.activity).height + "bitmapwidth---->"
                                + MonitorMediaPlayActivity.getLastVideoWidth(this.activity) + "bitmapheight------>"
                                + MonitorMediaPlayActivity.getLastVideoHeight(this.activity));
                MonitorMediaPlayActivity.getPlayLayout(this.activity).setLayoutParams(MonitorMediaPlayActivity.getPlayLayoutParams(this.activity));
                Logger.d("MonitorPlay", "playLayout完成");
                return;
            case 215:
                // Unlike 212, this hides the progress layout directly rather than through
                // setProgressLayout.
                MonitorMediaPlayActivity.getProgressLayout(this.activity).setVisibility(8);
                MonitorMediaPlayActivity.getSnapshotView(this.activity).setVisibility(0);
                MonitorMediaPlayActivity.getMonitorLayout(this.activity).setBackgroundResource(R.color.video_color);
                return;
            case 216:
                // VideoStop's return value is sent as the message code to the handler returned by
                // getHandler.
                int vodspeed = this.activity.VideoStop();
                ToastUtil.show(this.activity.getApplicationContext(), R.string.player_file_fail);
                this.activity.audioSwitch(false);
                MonitorMediaPlayActivity.getHandler(this.activity).sendEmptyMessage(vodspeed);
                MonitorMediaPlayActivity.getSnapshotView(this.activity).setVisibility(0);
                return;
            case 217:
                // keep waiting while loading, give up after 30 ticks
                if (MonitorMediaPlayActivity.getProgressView(this.activity).getVisibility() == 0
                        && MonitorMediaPlayActivity.getTimerTicks(this.activity) < 30) {
                    MonitorMediaPlayActivity.nextTimerTick(this.activity);
                    Message msg5 = Message.obtain();
                    msg5.what = 217;
                    this.activity.uiHandler.sendMessageDelayed(msg5, 1000);
                } else if (MonitorMediaPlayActivity.getTimerTicks(this.activity) >= 30
                        && MonitorMediaPlayActivity.getProgressLayout(this.activity).getVisibility() == 0) {
                    this.activity.setProgressLayout(8);
                    ToastUtil.show(this.activity, "播放失败，请退出");
                    MonitorMediaPlayActivity.exitPlayback(this.activity);
                    this.activity.finish();
                }
                Logger.d("MonitorPlay", "timeCount--------------->" + MonitorMediaPlayActivity.getTimerTicks(this.activity));
                return;
            case 10000:
                // In landscape, the menu bar and the landscape title bar are detached from their
                // parents. The null-parent checks skip views that are already detached.
                if (((ViewGroup) MonitorMediaPlayActivity.getMenuBar(this.activity).getParent()) != null
                        && this.activity.getResources().getConfiguration().orientation == 2) {
                    ((ViewGroup) MonitorMediaPlayActivity.getMenuBar(this.activity).getParent()).removeView(
                            MonitorMediaPlayActivity.getMenuBar(this.activity));
                }
                if (((ViewGroup) this.activity.titleBarLand.getParent()) != null
                        && this.activity.getResources().getConfiguration().orientation == 2) {
                    ((ViewGroup) this.activity.titleBarLand.getParent()).removeView(this.activity.titleBarLand);
                    return;
                }
                return;
            case 10020030:
                // Shows the play layout again, re-enables touch and restores audio to the stored
                // voice state.
                MonitorMediaPlayActivity.getPlayLayout(this.activity).setVisibility(View.VISIBLE);
                MonitorMediaPlayActivity.getSurface(this.activity).setTouchEnabled(true);
                this.activity.audioSwitch(MonitorMediaPlayActivity.isVoiceOn(this.activity));
                return;
        }
        // Codes not listed fall through the switch and are ignored.
        return;
    }
}
