/*
 * Handles both buttons of an ExitDialog that submits image encode settings. Confirm closes the
 * dialog, shows the activity's progress dialog (creating it if needed) and sets audioSet. It then
 * sends a LogRecord through setImageEncodeParamUIAction with the activity's callback. Cancel only
 * closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MonitorMediaPlayExpriActivity;

import java.util.ArrayList;

public final class ImageParamConfirmListener
  implements ExitListener
{
  final MonitorMediaPlayExpriActivity activity;
  final ExitDialog dialog;

  public ImageParamConfirmListener(MonitorMediaPlayExpriActivity activity, ExitDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onConfirm(View view)
  {
    this.dialog.cancel();
    if (this.activity.progressDialog == null)
      this.activity.progressDialog = CustomProgressDialog.newInstance(this.activity);
    this.activity.progressDialog.show();
    // Set before the permission check; PlayerHandler's case 89 reads it to choose between
    // reloading parameters and applying a quality change, and the refused branch below clears it
    // again.
    this.activity.audioSet = true;
    // Only user type "0" sends the request. Others get a toast, and the progress dialog shown above
    // is dismissed again.
    if (AppSettings.getInstance(this.activity).getUserType().equals("0"))
    {
      LogRecord request = new LogRecord();
      request.time = "1";
      request.content = MonitorMediaPlayExpriActivity.getCurrentDevice(this.activity).mpId;
      ArrayList children = MonitorMediaPlayExpriActivity.getImageEncodeParam(this.activity).children;
      if (children != null)
      {
        // If several children carry mpId "1", the last one's mpName wins.
        for (MpInfo info : (ArrayList<MpInfo>)children)
        {
          if (info.mpId.equals("1"))
            request.source = info.mpName;
        }
      }
      // When no marked child supplied a source, it falls back to "1".
      if (StringUtil.isEmpty(request.source))
        request.source = "1";
      this.activity.setImageEncodeParamUIAction.sendLogRecordRequest(request, this.activity.callback);
    }
    else
    {
      this.activity.progressDialog.dismiss();
      this.activity.audioSet = false;
      ToastUtil.show(this.activity, "您没有权限操作哦");
    }
  }

  @Override
  public final void onCancel(View view)
  {
    this.dialog.cancel();
  }
}
