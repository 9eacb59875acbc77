/*
 * Drives the player activity's UI and playback state from numbered messages. Once the activity
 * reports it is exiting, every message is dropped, which also ends the self-rescheduling loops.
 * Case 86 requests the play URL and image parameters and starts the 217 startup timeout, and 200
 * marks playback as started. Cases 87 and 89 apply parameter results. Cases 201, 207 and 217
 * repost themselves every second while their conditions hold.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class PlayerHandler extends Handler
{
  final MonitorMediaPlayExpriActivity activity;

  public PlayerHandler(MonitorMediaPlayExpriActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    // Loop counter for case 89, declared before the switch.
    int index = 0;
    if (!MonitorMediaPlayExpriActivity.isExiting(this.activity))
    {
      switch (message.what)
      {
      case 55:
      {
        Bundle data = message.getData();
        // Cleared first, so a new like request can be made whatever the outcome.
        MonitorMediaPlayExpriActivity.setCollecting(this.activity, false);
        // A key of 1 means the point was added to the likes and 2 that it was removed; any other
        // value, including a missing key (Bundle.getInt returns 0), counts as failure.
        if (data.getInt("key") == 1)
        {
          Logger.debug("playerlog", "数据库添加成功");
          ToastUtil.show(this.activity, "收藏成功");
          MonitorMediaPlayExpriActivity.getCollectButton(this.activity).setBackgroundResource(R.drawable.btn_collected_in);
          MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).liked = true;
        }
        else if (data.getInt("key") == 2)
        {
          Logger.debug("playerlog", "数据库添加成功");
          ToastUtil.show(this.activity, "点位取消收藏");
          MonitorMediaPlayExpriActivity.getCollectButton(this.activity).setBackgroundResource(R.drawable.btn_collecting_in);
          MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).liked = false;
        }
        else
        {
          Logger.debug("playerlog", "数据库添加失败");
          ToastUtil.show(this.activity, "收藏失败！");
        }
        // Both refresh flags are set on every outcome, failure included.
        AppSettings.getInstance(this.activity).setNeedRefreshExpri(true);
        AppSettings.getInstance(this.activity).setNeedRefreshLiked(true);
        break;
      }
      case 86:
      {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.channelUrl = MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId;
        channelInfo.puName = "0.0.0.0";
        channelInfo.channelId = MonitorMediaPlayExpriActivity.getChannelId(this.activity);
        channelInfo.width = 0;
        channelInfo.height = 0;
        this.activity.getVauUrlUIAction.sendRequest(channelInfo, this.activity.callback);
        // Starts the startup timeout: case 217 reposts itself each second until playing starts or
        // 30 ticks pass.
        this.activity.handler3.sendEmptyMessage(217);
        this.activity.setProgressLayout(0);
        // Exit stays blocked until case 200, the 217 timeout or case 212 allows it again.
        MonitorMediaPlayExpriActivity.setCanExit(this.activity, false);
        Logger.debug("test", "mpId----->" + MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId + "       url------->" + ServerConfig.serviceUrl + "       account--------->" + ServerConfig.authUser);
        PairNameUrl request = new PairNameUrl();
        request.name = MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId;
        request.url = "0";
        // The CategoryRecord answer comes back through PlayerCallback as message 87.
        this.activity.getImageEncodeParamUIAction.execute(request, this.activity.callback);
        break;
      }
      case 87:
      {
        // A name of "0" turns audio off in the settings, the activity state, the button icon and
        // the audio path; any other value turns it on.
        if (MonitorMediaPlayExpriActivity.getImageEncodeParam(this.activity).name.equals("0"))
        {
          AppSettings.getInstance(this.activity).setAudioIsOpen(false);
          MonitorMediaPlayExpriActivity.setAudioOpen(this.activity, false);
          MonitorMediaPlayExpriActivity.getVoiceButton(this.activity).setImageResource(R.drawable.player_voice_close);
          this.activity.audioSwitch(false);
        }
        else
        {
          AppSettings.getInstance(this.activity).setAudioIsOpen(true);
          MonitorMediaPlayExpriActivity.setAudioOpen(this.activity, true);
          MonitorMediaPlayExpriActivity.getVoiceButton(this.activity).setImageResource(R.drawable.player_voice_open);
          this.activity.audioSwitch(true);
        }
        if (MonitorMediaPlayExpriActivity.getImageEncodeParam(this.activity).children != null)
        {
          for (MpInfo info : (ArrayList<MpInfo>)MonitorMediaPlayExpriActivity.getImageEncodeParam(this.activity).children)
          {
            // The child marked "1" is the active quality. Its mpName must parse as an int or
            // Integer.valueOf throws NumberFormatException, and with several marked children the
            // last wins.
            if (info.mpId.equals("1"))
            {
              MonitorMediaPlayExpriActivity.setSelectedQuality(this.activity, info);
              MonitorMediaPlayExpriActivity.setQualityLevel(this.activity, Integer.valueOf(info.mpName).intValue());
              MonitorMediaPlayExpriActivity.getQualityText(this.activity).setText(info.mpPhone);
            }
          }
        }
        break;
      }
      case 88:
      {
        AppSettings.getInstance(this.activity).setAudioIsOpen(false);
        MonitorMediaPlayExpriActivity.setAudioOpen(this.activity, false);
        MonitorMediaPlayExpriActivity.getVoiceButton(this.activity).setImageResource(R.drawable.player_voice_close);
        this.activity.audioSwitch(false);
        break;
      }
      case 89:
      {
        MonitorMediaPlayExpriActivity.getSurface(this.activity).setTouchEnabled(true);
        // 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, so rotation follows the sensor again.
        this.activity.setRequestedOrientation(4);
        // Code 0 means the parameter change succeeded.
        if (MonitorMediaPlayExpriActivity.getImageEncodeResult(this.activity).code == 0)
        {
          // After an audio change, playback stops and the parameters are fetched again, so case 87
          // reapplies the audio state.
          if (this.activity.audioSet)
          {
            Log.d("playerlog", "set audio back");
            MonitorMediaPlayExpriActivity.stopPlay(this.activity);
            MonitorMediaPlayExpriActivity.setBuffering(this.activity, false);
            PairNameUrl request = new PairNameUrl();
            request.name = MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId;
            request.url = "0";
            this.activity.getImageEncodeParamUIAction.execute(request, this.activity.callback);
            break;
          }
          MonitorMediaPlayExpriActivity.setQualityChanged(this.activity, true);
          MonitorMediaPlayExpriActivity.setQualityName(this.activity, MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).getDevice(this.activity.selectedQualityIndex).mpPhone);
          MonitorMediaPlayExpriActivity.getQualityText(this.activity).setText(MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).getDevice(this.activity.selectedQualityIndex).mpPhone);
          // Marks only the chosen index with "1": with three entries and selectedQualityIndex 1
          // the ids become "0", "1", "0".
          for (; index < MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).items.size(); index++)
          {
            if (index == this.activity.selectedQualityIndex)
              MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).getDevice(index).mpId = "1";
            else
              MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).getDevice(index).mpId = "0";
          }
          MonitorMediaPlayExpriActivity.getQualityAdapter(this.activity).notifyDataSetChanged();
          break;
        }
        ToastUtil.show(this.activity, "视频参数设置失败");
        break;
      }
      case 200:
      {
        Logger.debug("playerlog", "----------mHandler isFirst :" + MonitorMediaPlayExpriActivity.isFirst(this.activity));
        // 0 is View.VISIBLE, so the surface is shown.
        MonitorMediaPlayExpriActivity.getSurface(this.activity).setVisibility(0);
        MonitorMediaPlayExpriActivity.getPlayLayout(this.activity).setLayoutParams(MonitorMediaPlayExpriActivity.getVideoLayoutParams(this.activity));
        this.activity.setProgressLayout(8);
        MonitorMediaPlayExpriActivity.setPlaying(this.activity, true);
        MonitorMediaPlayExpriActivity.setBuffering(this.activity, false);
        if (this.activity.progressDialog != null)
        {
          this.activity.progressDialog.dismiss();
          this.activity.progressDialog = null;
        }
        MonitorMediaPlayExpriActivity.setCanExit(this.activity, true);
        // The guide, info view and overlays are set up only on the first start.
        if (MonitorMediaPlayExpriActivity.isFirst(this.activity))
        {
          MonitorMediaPlayExpriActivity.setFirst(this.activity, false);
          if (AppSettings.getInstance(this.activity).isPlayGuide())
          {
            MonitorMediaPlayExpriActivity.getGuideView(this.activity).setVisibility(0);
            MonitorMediaPlayExpriActivity.getGuideAnimation(this.activity).start();
          }
          // -2 is WRAP_CONTENT and rule 3 is BELOW, which places the info view under the title
          // bar, 55dp down and 10dp in from the left.
          RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(-2, -2);
          infoParams.addRule(3, this.activity.titleLayout.getId());
          infoParams.topMargin = ScreenUtil.dpToPx(55.0F);
          infoParams.leftMargin = ScreenUtil.dpToPx(10.0F);
          // The parent checks stop addView from throwing when a view is already attached.
          if (MonitorMediaPlayExpriActivity.getInfoView(this.activity).getParent() == null)
            MonitorMediaPlayExpriActivity.getContentLayout(this.activity).addView(MonitorMediaPlayExpriActivity.getInfoView(this.activity), infoParams);
          if (MonitorMediaPlayExpriActivity.hasOverlay(this.activity))
          {
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(MonitorMediaPlayExpriActivity.getSurface(this.activity).getWidth(), MonitorMediaPlayExpriActivity.getSurface(this.activity).getHeight());
            // Rule 13 centers the overlay, sized to the surface's current width and height.
            overlayParams.addRule(13);
            if (MonitorMediaPlayExpriActivity.getOverlayView(this.activity).getParent() == null)
              MonitorMediaPlayExpriActivity.getPlayLayout(this.activity).addView(MonitorMediaPlayExpriActivity.getOverlayView(this.activity), overlayParams);
            RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 8 aligns the corner view's bottom with the surface's bottom.
            cornerParams.addRule(8, MonitorMediaPlayExpriActivity.getSurface(this.activity).getId());
            cornerParams.topMargin = ScreenUtil.dpToPx(20.0F);
            cornerParams.bottomMargin = ScreenUtil.dpToPx(20.0F);
            cornerParams.rightMargin = ScreenUtil.dpToPx(20.0F);
            if (MonitorMediaPlayExpriActivity.getCornerView(this.activity).getParent() == null)
              MonitorMediaPlayExpriActivity.getPlayLayout(this.activity).addView(MonitorMediaPlayExpriActivity.getCornerView(this.activity), cornerParams);
          }
        }
        break;
      }
      case 201:
      {
        // Example: 125 elapsed seconds give minutes 2 and seconds 5, shown as "02:05"; from 100
        // minutes up, three digits are printed.
        MonitorMediaPlayExpriActivity.setElapsedSeconds(this.activity, MonitorMediaPlayExpriActivity.getElapsedSeconds(this.activity) + 1);
        int seconds = MonitorMediaPlayExpriActivity.getElapsedSeconds(this.activity) % 60;
        int minutes = MonitorMediaPlayExpriActivity.getElapsedSeconds(this.activity) / 60;
        String minuteText = String.valueOf(minutes);
        if (minutes < 10)
          minuteText = "0" + minutes;
        String timeText = seconds < 10 ? minuteText + ":0" + seconds : minuteText + ":" + seconds;
        MonitorMediaPlayExpriActivity.getElapsedText(this.activity).setText(timeText);
        // The clock keeps ticking only while timing is on.
        if (MonitorMediaPlayExpriActivity.isTiming(this.activity))
        {
          Message next = Message.obtain();
          next.what = 201;
          next.obj = Boolean.valueOf(true);
          this.activity.handler3.sendMessageDelayed(next, 1000L);
        }
        break;
      }
      case 203:
      {
        if (MonitorMediaPlayExpriActivity.getFrameBitmap(this.activity) != null)
          MonitorMediaPlayExpriActivity.getSurface(this.activity).setBitmap(MonitorMediaPlayExpriActivity.getFrameBitmap(this.activity), this.activity.proportionMode);
        // The first frame starts the case 207 traffic loop once, and the cleared flag keeps it
        // from starting again.
        if (MonitorMediaPlayExpriActivity.isFirstFrame(this.activity))
        {
          MonitorMediaPlayExpriActivity.setFirstFrame(this.activity, false);
          Message next = Message.obtain();
          next.what = 207;
          this.activity.handler3.sendMessage(next);
        }
        // Every frame posts 102030, which re-enables sensor rotation a second later.
        this.activity.handler3.sendEmptyMessageDelayed(102030, 1000L);
        break;
      }
      case 204:
      {
        MonitorMediaPlayExpriActivity.setNoticeDialog(this.activity, new ExitDialog(this.activity, this.activity.getString(R.string.three_time_toast), R.style.no_title_dialog));
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).setListener(new ReplayPromptListener(this));
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).show();
        WindowManager.LayoutParams attributes = MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).getWindow().getAttributes();
        // The width is set after show, to 90% of the screen width.
        attributes.width = (int)(ScreenUtil.screenWidth * 0.9);
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).getWindow().setAttributes(attributes);
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).hideCancelButton(false);
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).setOkText("我知道了");
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).setButtonTextColor(-1);
        MonitorMediaPlayExpriActivity.getNoticeDialog(this.activity).setButtonBackground(this.activity.getResources().getDrawable(R.drawable.login_btn_bg));
        break;
      }
      case 205:
        // getInt returns 0 when "time" is absent, so a message without it also stops playback.
        if (message.getData().getInt("time") == 0)
        {
          // The exit flag lets playback stop only once, however many zero messages arrive.
          if (!MonitorMediaPlayExpriActivity.isExitRequested(this.activity))
            MonitorMediaPlayExpriActivity.stopPlay(this.activity);
          MonitorMediaPlayExpriActivity.setExitRequested(this.activity, true);
        }
        break;
      case 207:
      {
        // received amount since the previous tick gives the per-second rate
        this.activity.loadStatus = (this.activity.displayMode - this.activity.unusedIndex);
        // Example: a displayMode of 5000 now and 3000 at the last tick gives a rate of 2000, and
        // 5000 becomes the new base.
        this.activity.unusedIndex = this.activity.displayMode;
        MonitorMediaPlayExpriActivity.getTrafficText(this.activity).setText("流量:" + ToastUtil.formatSize(this.activity.displayMode));
        MonitorMediaPlayExpriActivity.getRateText(this.activity).setText("速率:" + ToastUtil.formatSize(this.activity.loadStatus) + "/s");
        Message next = Message.obtain();
        next.what = 207;
        // Reposts unconditionally, so this loop ends only when the activity starts exiting.
        this.activity.handler3.sendMessageDelayed(next, 1000L);
        break;
      }
      case 209:
      {
        int remaining = message.getData().getInt("surplusTime");
        // Example: a surplusTime of 75 gives "01:15", shown as "00:01:15"; the hour part is fixed,
        // so 3600 seconds show as "00:60:00".
        int seconds = remaining % 60;
        int minutes = remaining / 60;
        String minuteText = String.valueOf(minutes);
        if (minutes < 10)
          minuteText = "0" + minutes;
        String timeText = seconds < 10 ? minuteText + ":0" + seconds : minuteText + ":" + seconds;
        MonitorMediaPlayExpriActivity.getRemainingTimeText(this.activity).setText("剩余时间: 00:" + timeText);
        break;
      }
      case 212:
      {
        // Exit is unblocked before finish, so the activity may close.
        MonitorMediaPlayExpriActivity.setCanExit(this.activity, true);
        this.activity.finish();
        break;
      }
      case 215:
        this.activity.playButtonShown = true;
        MonitorMediaPlayExpriActivity.getPlayButton(this.activity).setVisibility(0);
        break;
      case 216:
      {
        // Reached from PlayerCallback.onError; VideoStop's result is forwarded as the what of the
        // activity's other handler.
        int stopResult = this.activity.VideoStop();
        ToastUtil.show(this.activity.getApplicationContext(), R.string.player_file_fail);
        this.activity.audioSwitch(false);
        MonitorMediaPlayExpriActivity.getHandler(this.activity).sendEmptyMessage(stopResult);
        MonitorMediaPlayExpriActivity.getPlayButton(this.activity).setVisibility(0);
        break;
      }
      case 217:
        Logger.debug("tests", "进入计时");
        Logger.debug("tests", "isStartPlay------->" + MonitorMediaPlayExpriActivity.isPlaying(this.activity));
        // With one-second ticks this allows about 30 seconds to start, and timeCount is reset when
        // a play URL arrives. Once playing, neither branch runs and the loop ends.
        if ((!MonitorMediaPlayExpriActivity.isPlaying(this.activity)) && (MonitorMediaPlayExpriActivity.getTimeCount(this.activity) < 30))
        {
          MonitorMediaPlayExpriActivity.incrementTimeCount(this.activity);
          Message next = Message.obtain();
          next.what = 217;
          this.activity.handler3.sendMessageDelayed(next, 1000L);
          Logger.debug("tests", "timeCount------->" + MonitorMediaPlayExpriActivity.getTimeCount(this.activity));
        }
        else if ((MonitorMediaPlayExpriActivity.getTimeCount(this.activity) >= 30) && (!MonitorMediaPlayExpriActivity.isPlaying(this.activity)))
        {
          MonitorMediaPlayExpriActivity.setCanExit(this.activity, true);
          ToastUtil.show(this.activity, "播放失败，请退出");
          MonitorMediaPlayExpriActivity.stopPlay(this.activity);
          this.activity.finish();
        }
        Logger.debug("playerlog", "timeCount--------------->" + MonitorMediaPlayExpriActivity.getTimeCount(this.activity));
        break;
      case 10000:
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so the portrait bar and the land
        // title layout are detached only in landscape.
        if ((MonitorMediaPlayExpriActivity.getPortraitBar(this.activity).getParent() != null) && (this.activity.getResources().getConfiguration().orientation == 2))
          ((ViewGroup)MonitorMediaPlayExpriActivity.getPortraitBar(this.activity).getParent()).removeView(MonitorMediaPlayExpriActivity.getPortraitBar(this.activity));
        if ((this.activity.landTitleLayout.getParent() != null) && (this.activity.getResources().getConfiguration().orientation == 2))
          ((ViewGroup)this.activity.landTitleLayout.getParent()).removeView(this.activity.landTitleLayout);
        break;
      case 102030:
        this.activity.setRequestedOrientation(4);
        break;
      default:
        break;
      }
    }
  }
}
