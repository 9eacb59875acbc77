/*
 * Turns results of the activity's background requests into activity state and numbered messages
 * for handler3, choosing the branch by the result's runtime type. A CountedBlock rewrites the
 * global ServerConfig login and posts 86. A BillingRecord starts the video, a CategoryRecord posts
 * 87, an ErrorInfo 89 and a CounterRecord 55. A null result or any other type is ignored, and
 * errors post 216.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;

public final class PlayerCallback
  implements TaskCallback
{
  final MonitorMediaPlayExpriActivity activity;

  public PlayerCallback(MonitorMediaPlayExpriActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart2()
  {
  }

  @Override
  public final void onError(int code, String message)
  {
    Logger.debug("playerlog", "code " + code + " message " + message);
    this.activity.handler3.sendEmptyMessage(216);
  }

  @Override
  public final void onResult(Object result)
  {
    if (result != null)
    {
      if ((result instanceof CountedBlock))
      {
        CountedBlock block = (CountedBlock)result;
        // Message 86 is posted even when values is null or empty, so the handler then runs with
        // whatever ServerConfig already holds.
        Message message = Message.obtain();
        message.what = 86;
        if (block.values != null)
        {
          Logger.debug("test", "不为空");
          if (block.values.size() != 0)
          {
            Logger.debug("test", "不为0");
            // Only the first entry is used: its endTime becomes the account and its startTime the
            // service URL, with a fixed password.
            ServerConfig.authUser = ((ProgramEntry)block.values.get(0)).endTime;
            ServerConfig.authPassword = "1234";
            // keep only the part before the query string
            String startTime = ((ProgramEntry)block.values.get(0)).startTime;
            int queryIndex = startTime.indexOf('?');
            ServerConfig.serviceUrl = queryIndex < 0 ? startTime : startTime.substring(0, queryIndex);
          }
        }
        Logger.debug("test", "SoapConsts.account------------>" + ServerConfig.authUser + "        SoapConsts.wsdlUrl----->" + ServerConfig.serviceUrl);
        this.activity.handler3.sendMessage(message);
      }
      if ((result instanceof BillingRecord))
      {
        MonitorMediaPlayExpriActivity.setPlayUrlResp(this.activity, (BillingRecord)result);
        MonitorMediaPlayExpriActivity.getPlayParams(this.activity).filename = MonitorMediaPlayExpriActivity.getPlayUrlResp(this.activity).message;
        MonitorMediaPlayExpriActivity.getPlayParams(this.activity).mode = 2;
        MonitorMediaPlayExpriActivity.getPlayParams(this.activity).yuv2rgb_status = 0;
        Logger.debug("videolog", "---- getUrl");
        int startResult = this.activity.VideoStart(MonitorMediaPlayExpriActivity.getPlayParams(this.activity));
        // VideoStart's return code is forwarded as the message what to the activity's other
        // handler.
        MonitorMediaPlayExpriActivity.getHandler(this.activity).sendEmptyMessage(startResult);
        // Resets the counter that case 217 in PlayerHandler counts up to its 30-tick timeout.
        MonitorMediaPlayExpriActivity.setTimeCount(this.activity, 0);
        MonitorMediaPlayExpriActivity.getSurface(this.activity).setTouchEnabled(true);
        // Puts back the activity's saved connection values, replacing those the CountedBlock
        // branch wrote.
        ServerConfig.serviceUrl = MonitorMediaPlayExpriActivity.getSavedServiceUrl(this.activity);
        ServerConfig.authUser = MonitorMediaPlayExpriActivity.getSavedAuthUser(this.activity);
        ServerConfig.authPassword = MonitorMediaPlayExpriActivity.getSavedAuthPassword(this.activity);
      }
      if ((result instanceof CategoryRecord))
      {
        Logger.debug("playerlog", "GetImageEncodeParamResp");
        if (this.activity.progressDialog != null)
        {
          this.activity.progressDialog.dismiss();
          this.activity.progressDialog = null;
        }
        MonitorMediaPlayExpriActivity.setImageEncodeParam(this.activity, (CategoryRecord)result);
        this.activity.handler3.sendEmptyMessage(87);
      }
      if ((result instanceof ErrorInfo))
      {
        if (this.activity.progressDialog != null)
        {
          this.activity.progressDialog.dismiss();
          this.activity.progressDialog = null;
        }
        Logger.debug("paramlog", "setImageEncodeParamResp");
        MonitorMediaPlayExpriActivity.setImageEncodeResult(this.activity, (ErrorInfo)result);
        this.activity.handler3.sendEmptyMessage(89);
      }
      if ((result instanceof CounterRecord))
      {
        CounterRecord counterRecord = (CounterRecord)result;
        Message message = Message.obtain();
        message.what = 55;
        Bundle bundle = new Bundle();
        // The count goes under "key"; case 55 reads 1 as added, 2 as removed and anything else as
        // failure.
        bundle.putInt("key", counterRecord.count);
        message.setData(bundle);
        this.activity.handler3.sendMessage(message);
      }
    }
  }

  @Override
  public final void onProgress(Object result, int code)
  {
  }
}
