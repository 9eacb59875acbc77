/*
 * Drives a page for renaming one device. Saving a new, non-empty name sends the point id and the
 * name through modifyMpNameUIAction, with this page as callback. onResult and onError never touch
 * views; they post codes 20, 21, 57 or 58 to the activity's updateUIHandler, and onMessage handles
 * those codes. A "0" reply under code 20 triggers a second call through deviceNameAction, whose
 * results return through the same onResult; the page then stores the name on the activity and
 * leaves. mpInfo must be set before the page is entered or clicked.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class DeviceNamePresenter extends BasePage implements View.OnClickListener, TaskCallback {

    /**
     * The device being renamed; enter and onClick read its mpId and mpName without a null check.
     */
    DeviceInfo mpInfo;
    EditText nameEdit;
    TextView saveButton;
    InputMethodManager inputMethodManager;
    /**
     * Created in createView and used only in the code 20 case.
     */
    CredentialCheckHandler deviceNameAction;
    AlarmFetcher userInfoAction;
    /**
     * Set by onResult just before it posts code 58, and read by the 58 case to refill the name
     * field.
     */
    DeviceInfo pendingInfo;


    public DeviceNamePresenter(BaseBusinessActivity activity) {
        super(activity);
    }


    private void setMpInfo(DeviceInfo info) {
        mpInfo = info;
    }

    /**
     * Refills the field from the activity's modifyDeviceName, which the code 20 case sets before
     * leaving, so a return visit shows the last saved name.
     */
    @Override
    public final int enter(PageEvent request) {
        super.enter(request);

        Logger.debug("hss",
                (new StringBuilder()).append(mpInfo.mpId).append("mpid===============")
                        .toString());

        nameEdit.setText(( (BaseBusinessActivity) activity).modifyDeviceName);
        return 0;
    }


    @Override
    public final View createView(Activity activity, int pageId) {
        super.createView(activity, pageId);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the manager is kept so
        // handleBack can hide the keyboard.
        inputMethodManager = (InputMethodManager) ( (BaseBusinessActivity) this.activity)
                .getSystemService("input_method");
        rootView = ( (BaseBusinessActivity) this.activity).changeTheme
                .inflateLayout(this.activity, "modify_device_name_page");

        deviceNameAction = new CredentialCheckHandler((BaseBusinessActivity) this.activity);

        userInfoAction = new AlarmFetcher((BaseBusinessActivity) this.activity);

        initTitleBar();

        return rootView;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onMessage(int msgType, Bundle data) {
        super.onMessage(msgType, data);
        switch (msgType) {
            // Reply from the second call: key 1 is logged as success and any other value as
            // failure, and nothing is shown to the user.
            case 57:
                int seq = data.getInt("key");
                if (seq == 1) {
                    // success
                    Logger.debug("hss", "修改设备名称成功");
                } else {
                    Logger.debug("hss", "修改设备名称失败");
                }
                break;
            // Any result that is neither a SequenceHolder nor a DeviceInfo arrives here as its
            // toString(). Only "0" counts as success; other values are only logged.
            case 20:
                Logger.debug("hss", data.getString("message"));
                if ("0".equals(data.getString("message"))) {
                    AppSettings.getInstance(activity).setNeedRefreshDevice(true);
                    // Passes this page again as the callback, so this reply also comes back
                    // through onResult.
                    deviceNameAction.checkCredentials(mpInfo.mpId, nameEdit
                            .getText().toString(), this);
                    ( (BaseBusinessActivity) activity).modifyDeviceName = nameEdit
                            .getText().toString();
                    ( (BaseBusinessActivity) activity).onBackPressed();
                    ToastUtil.show(activity, R.string.dev_name_change_succ);
                }
                break;

            case 21:
                ToastUtil.show(activity, data.getString("message"));
                break;
            case 58:
                nameEdit.setText(pendingInfo.mpName);
                break;
        }
    }

    /**
     * The 21 case shows the error text as a toast; errorCode is dropped.
     */
    @Override
    public final void onError(int errorCode, String msg) {
        Message message = Message
                .obtain();
        message.what = 21;
        Bundle data = new Bundle();
        data.putString("message", msg);
        message.setData(data);
        ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
    }

    @Override
    public final void onResult(Object req) {
        if (req != null) {
            if (req instanceof SequenceHolder) {
                Message message = Message
                        .obtain();
                message.what = 57;
                Bundle data1 = new Bundle();
                // The value comes from the static SequenceHolder.sequence, not from the req
                // object.
                data1.putInt("key",
                        SequenceHolder.sequence);
                message.setData(data1);
                ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
            } else if (req instanceof DeviceInfo) {
                pendingInfo = (DeviceInfo) req;
                Message message = Message.obtain();
                message.what = 58;
                ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
            } else {
                Message message = Message
                        .obtain();
                message.what = 20;
                Bundle data = new Bundle();
                data.putString("message", req.toString());
                message.setData(data);
                ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
            }
        }
    }

    @Override
    public final void onProgress(Object obj, int progress) {
    }

    @Override
    public final View createViewFor(Object activity, int pageId) {
        return createView((Activity) activity, pageId);
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        titleText.setText( ( (BaseBusinessActivity) activity).changeTheme
                .getString(
                        ( (BaseBusinessActivity) activity).changeTheme.getResourceId("modify_device_name", "string")));
        rightText.setVisibility(8);

        nameEdit = (EditText) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("modify_device_name", "id"));
        saveButton = (TextView) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("modify_device_save", "id"));
        leftText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public final boolean handleBack() {
        // Hides the soft keyboard tied to nameEdit before the base back handling runs.
        ToastUtil.hideSoftInput(inputMethodManager, nameEdit);
        return super.handleBack();
    }


    @Override
    public final void onClick(View view) {
        if (view == leftText) {
            ( (BaseBusinessActivity) activity).onBackPressed();
            return;
        }
        String nameEdtText = nameEdit.getText().toString();
        Logger.debug("hss",
                (new StringBuilder()).append("nameEdtText----->")
                        .append(nameEdtText).toString());
        Logger.debug("hss",
                (new StringBuilder()).append("mpname------->")
                        .append(mpInfo.mpName).toString());
        // Example: with mpName "Door", input "Door" just goes back and sends no request. Input
        // "Hall" sends a LoginInfo with username = mpId and password = "Hall"; the LoginInfo
        // fields carry the id and the new name.
        if (StringUtil.isEmpty(nameEdtText)) {
            ToastUtil.show(activity, R.string.device_name_no_empty);
        } else if (mpInfo.mpName.equals(nameEdtText)) {
            ( (BaseBusinessActivity) activity).onBackPressed();
        } else {
            LoginInfo info = new LoginInfo();
            info.username = mpInfo.mpId;
            info.password = nameEdtText;
            ( (BaseBusinessActivity) activity).modifyMpNameUIAction
                    .sendRequest(info, this);
        }
    }
}
