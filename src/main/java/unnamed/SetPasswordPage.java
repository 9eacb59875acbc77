/*
 * Lets the user enter and confirm a new password, then sends it with the account and verify code
 * to the activity's resetPswdUIAction. onResult and onError post Message codes 42 and 6 to the
 * activity's updateUIHandler. onMessage turns 42 into a success toast followed by back navigation,
 * and 6 into an error toast.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class SetPasswordPage extends BasePage implements View.OnClickListener, TaskCallback {
    private String account;
    private EditText etConfirmPassword;
    private EditText etNewPassword;
    private TextView completeView;
    private String verifyCode;

    private SetPasswordPage(BaseBusinessActivity bbactivity) {
        super(bbactivity);
    }

    /**
     * The account and verify code are kept for the reset request that onClick builds.
     */
    public SetPasswordPage(BaseBusinessActivity bbactivity, String account, String verifyCode) {
        super(bbactivity);
        this.account = account;
        this.verifyCode = verifyCode;
    }

    @Override
    public final int enter(PageEvent pageevent) {
        return 0;
    }

    @Override
    public final View createView(Activity parent, int i) {
        if (rootView == null) {
            rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "set_password_page");
            // initTitleBar runs only on the first inflation, so widgets and listeners are bound
            // once per instance.
            initTitleBar();
        }
        return rootView;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onMessage(int i, Bundle bundle) {
        switch (i) {
        case 6: {
            String message;
            message = bundle.getString("message");
            ToastUtil.show(activity, message);
            break;
        }
        case 42:
            // Shows a toast saying the password was reset, then leaves the page through the
            // activity's back handling.
            ToastUtil.show(activity, "重置密码成功");
            ((BaseBusinessActivity) activity).onBackPressed();

            break;
        }
    }

    @Override
    public final void onError(int i, String errorMsg) {
        Message message = Message.obtain();
        message.what = 6;
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMsg);
        message.setData(bundle);
        ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
    }

    @Override
    public final void onResult(Object obj) {
        Message message = Message.obtain();
        // Any result, including null, counts as success: code 42 is posted without inspecting obj.
        message.what = 42;
        ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
    }

    @Override
    public final void onProgress(Object obj, int i) {
    }


    @Override
    public final View createViewFor(Object obj, int i) {
        return createView((Activity) obj, i);
    }

    @Override
    public final void initTitleBar() {
        // The inherited title views must be bound before rightText, titleText and leftText are
        // used below.
        super.initTitleBar();
        rightText.setVisibility(View.GONE);
        titleText.setText(((BaseBusinessActivity) activity).changeTheme.getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_pwd_title_center", "string")));
        etNewPassword = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("set_new_password_txt", "id"));
        etConfirmPassword = (EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("reset_new_password_txt", "id"));
        completeView = (TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("set_password_complete", "id"));
        completeView.setOnClickListener(this);
        leftText.setOnClickListener(this);

    }

    @Override
    public final int leave(PageEvent pageevent) {
        return 0;
    }


    @Override
    public final void onClick(View view) {
        if (view == completeView) {
            String one = etNewPassword.getText().toString();
            String two = etConfirmPassword.getText().toString();
            // password length must be 4 to 16 characters
            if(one.length() < 4 || one.length() > 16){
                ToastUtil.show(activity,"密码格式不正确(密码长度4~~16位)");
            } else if (one.equals(two)) {
                // AlarmRecord carries the request: alarmId is the account, alarmCode is the new
                // password after CryptoUtil.encode, and occurTime is the verify code.
                AlarmRecord alarm = new AlarmRecord();
                alarm.alarmId = account;
                alarm.alarmCode = CryptoUtil.encode(etNewPassword.getText().toString());
                alarm.occurTime = verifyCode;
                ((BaseBusinessActivity) activity).resetPswdUIAction.resetPassword(alarm, this);
            } else {
                // A mismatch shows the password_is_not_same string, and no request is sent.
                ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme.getResourceId("password_is_not_same", "string"));
            }
        } else if(view == leftText){
            ((BaseBusinessActivity) activity).onBackPressed();
        }
    }
}
