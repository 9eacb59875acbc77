/*
 * Page for editing a device serial, either typed or scanned. Save packs the device's mpId, the
 * entered text and the current puSn into a LinkRecord and hands it to the activity's
 * changePuSnUIAction, with this page as the callback. The callbacks only toggle the loading
 * indicator and post Messages 92, 93 or 94 to the activity's updateUIHandler. onMessage handles
 * those same codes, keeping the new serial and going back on success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.zbar.scanner.ZBarScannerActivity;

public final class DeviceSnPage extends BasePage implements View.OnClickListener, TaskCallback {
    /**
     * Created on demand by message 36 and set back to null on dismissal, so each show after a
     * dismiss uses a new dialog.
     */
    CustomProgressDialog progressDialog;
    InputMethodManager inputMethodManager;
    private EditText snInput;
    private TextView saveButton;
    private ImageView scanButton;
    /**
     * Must be set before Save is tapped or a 92 success arrives, since both paths read its fields.
     */
    DeviceInfo deviceInfo;
    CredentialNegatedCheckHandler snRequester;

    public DeviceSnPage(BaseBusinessActivity activity) {
        super(activity);
    }

    private void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private void startScan() {
        if (ToastUtil.isCameraAvailable((Context) activity)) {
            Intent intent = new Intent(activity, ZBarScannerActivity.class);
            ((BaseBusinessActivity) activity).startActivityForResult(intent, 100);
        } else {
            ToastUtil.show(activity, R.string.cam_canot_use);
        }
    }

    @Override
    public final int enter(PageEvent event) {
        return super.enter(event);
    }

    @Override
    public final View createView(Activity activity, int index) {
        // Unlike the other pages, this rebuilds the layout, the input manager and the credential
        // handler on every call, so state from an earlier view is dropped.
        rootView = ((BaseBusinessActivity) this.activity).changeTheme.inflateLayout(this.activity, "change_pusn_page");
        this.inputMethodManager = (InputMethodManager) ((BaseBusinessActivity) this.activity).getSystemService("input_method");
        this.snRequester = new CredentialNegatedCheckHandler((BaseBusinessActivity) this.activity);
        initTitleBar();
        return rootView;
    }

    @Override
    public final void onStart2() {
        ToastUtil.showLoading(activity, true);
    }

    @Override
    public final void onMessage(int i, Bundle bundle) {
        super.onMessage(i, bundle);
        // 7 is a scan result, 36 toggles the progress dialog, 92 is a CountedName result and 94 is
        // an IdHolder result. 93 carries the error text posted by onError.
        switch (i) {
            case 7: {
                Logger.debug("hss", "扫描回来的值：========" + bundle.getString("key"));
                // Replaces whatever was typed with the scanned value.
                snInput.setText(bundle.getString("key"));
                break;
            }
            case 36: {
                if (bundle.getBoolean("progress")) {
                    if (progressDialog == null) {
                        progressDialog = CustomProgressDialog.newInstance(this.context);
                    }
                    progressDialog.show();
                } else if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                break;
            }
            case 92: {
                // A count of 0 means success. The serial is then kept in the activity's
                // devicePusn, which initTitleBar reads back into the field, and
                // checkNegatedCredentials runs for it before the page goes back. Any other count
                // shows the returned name text as the error.
                if (bundle.getInt("key") == 0) {
                    ((BaseBusinessActivity) activity).devicePusn = snInput.getText().toString();
                    snRequester.checkNegatedCredentials(this.deviceInfo.mpId, snInput.getText().toString(), this);
                    ToastUtil.show(activity, R.string.uid_change_suc);
                    ((BaseBusinessActivity) activity).onBackPressed();
                } else {
                    ToastUtil.show(activity, bundle.getString("message"));
                }
                break;
            }
            case 93: {
                ToastUtil.show(activity, bundle.getString("message"));
                break;
            }
            case 94: {
                if (bundle.getInt("key") == 0) {
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onError(int code, String msg) {
        // Hides loading here and posts the text as what 93, so the toast is shown from onMessage.
        ToastUtil.showLoading(activity, false);
        Message res = Message.obtain();
        res.what = 93;
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        res.setData(bundle);
        ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(res);
    }

    @Override
    public final void onResult(Object result) {
        ToastUtil.showLoading(activity, false);
        if (result != null) {
            Message msg;
            Bundle bundle;
            // The two instanceof checks are independent, so a result of both types would post both
            // 92 and 94. Other types post nothing but still hide loading.
            if (result instanceof CountedName) {
                CountedName res = (CountedName) result;
                msg = Message.obtain();
                msg.what = 92;
                bundle = new Bundle();
                bundle.putInt("key", res.count);
                bundle.putString("message", res.name);
                msg.setData(bundle);
                ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(msg);
            }
            if (result instanceof IdHolder) {
                msg = Message.obtain();
                msg.what = 94;
                bundle = new Bundle();
                // The key is the static IdHolder.nextId, not a value read from the result.
                bundle.putInt("key", IdHolder.nextId);
                msg.setData(bundle);
                ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public final void onProgress(Object obj, int i) {
        ToastUtil.showLoading(activity, false);
    }

    @Override
    public final View createViewFor(Object obj, int i) {
        return createView((Activity) obj, i);
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        this.rightText.setVisibility(8);
        this.titleText.setText(R.string.uid_change);
        this.snInput = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("modify_device_pusn", "id"));
        this.saveButton = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("modify_device_pusn_save", "id"));
        this.scanButton = (ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("device_serial_sao_img", "id"));
        // Prefills the field with the serial last kept in the activity.
        this.snInput.setText(((BaseBusinessActivity) activity).devicePusn);
        this.saveButton.setOnClickListener(this);
        this.leftText.setOnClickListener(this);
        this.scanButton.setOnClickListener(this);
    }

    @Override
    public final int leave(PageEvent event) {
        return super.leave(event);
    }

    @Override
    public final void onClick(View v) {
        // The three checks are not exclusive, but each click comes from one view, so only one
        // branch runs.
        if (v == saveButton) {
            String url = snInput.getText().toString();
            LinkRecord data = new LinkRecord();
            data.title = deviceInfo.mpId;
            data.url = url;
            // icon carries the device's current puSn, while url carries the newly entered serial.
            data.icon = deviceInfo.puSn;
            ((BaseBusinessActivity) activity).changePuSnUIAction.saveLink(data, this);
        }
        if (v == leftText) {
            ((BaseBusinessActivity) activity).onBackPressed();
        }
        if (v == scanButton) {
            // Request code 100 is what the activity sees when the scanner returns.
            if (ToastUtil.isCameraAvailable((Context) activity)) {
                Intent intent = new Intent(activity, ZBarScannerActivity.class);
                ((BaseBusinessActivity) activity).startActivityForResult(intent, 100);
            } else {
                ToastUtil.show(activity, R.string.cam_canot_use);
            }
        }
    }
}
