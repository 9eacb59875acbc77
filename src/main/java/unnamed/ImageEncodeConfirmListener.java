/*
 * Handles the confirm dialog that submits an image-encoding request for the current device.
 * Confirming stops any active recording, shows a progress dialog stored on the activity, sets the
 * activity's exitFromLand flag and sends a LogRecord through setImageEncodeParamUIAction, with the
 * reply going to uiCallback. PlayerMessageHandler message 89 later reads exitFromLand to choose
 * its exit path. Either button closes the dialog.
 */
package unnamed;

import android.view.View;

import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MonitorMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class ImageEncodeConfirmListener implements ExitListener {

    final MonitorMediaPlayActivity activity;
    final ExitDialog dialog;

    public ImageEncodeConfirmListener(MonitorMediaPlayActivity activity, ExitDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm(View v) {
        dialog.cancel();
        if (MonitorMediaPlayActivity.isRecording(this.activity)) {
            MonitorMediaPlayActivity.toggleRecordStatic(this.activity);
        }
        // The progress dialog is created once and then kept on the activity, so later confirms
        // reuse the same instance.
        if (this.activity.progressDialog == null) {
            this.activity.progressDialog = CustomProgressDialog.newInstance(this.activity);
        }
        this.activity.progressDialog.show();
        this.activity.exitFromLand = true;
        // Only user type "0" may send the change. Other users get a permission toast, and
        // exitFromLand is cleared and the progress dialog dismissed.
        if (AppSettings.getInstance(this.activity).getUserType().equals("0")) {
            LogRecord request = new LogRecord();
            request.time = "1";
            request.content = MonitorMediaPlayActivity.getMediaInfo(this.activity).mpId;
            ArrayList<MpInfo> list = MonitorMediaPlayActivity.getDeviceInfo(this.activity).children;
            if (list != null) {
                // There is no break, so if several children have mpId "1", the last one's mpName
                // becomes the source.
                for (MpInfo device : list) {
                    if (device.mpId.equals("1")) {
                        request.source = device.mpName;
                    }
                }
            }
            // With no child list, no matching child or an empty mpName, the source falls back to
            // "1".
            if (StringUtil.isEmpty(request.source)) {
                request.source = "1";
            }
            this.activity.setImageEncodeParamUIAction.sendLogRecordRequest(request, this.activity.uiCallback);
        } else {
            this.activity.exitFromLand = false;
            this.activity.progressDialog.dismiss();
            ToastUtil.show(this.activity, R.string.no_per);
        }
        // Both menu-hide messages are posted on either branch, whether or not the request was
        // sent.
        this.activity.uiHandler.sendEmptyMessage(99);
        this.activity.uiHandler.sendEmptyMessage(100);
    }

    @Override
    public final void onCancel(View v) {
        dialog.cancel();
    }
}
