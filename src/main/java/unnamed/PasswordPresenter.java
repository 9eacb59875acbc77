/*
 * Drives a page for changing the login password. onClick checks the three fields in a fixed order,
 * and when all checks pass it calls changePasswordUIAction.login with the new password and this
 * page as callback. The callbacks post code 15 or 16 to the activity's updateUIHandler. onMessage
 * then shows the error toast, or on success resets ServerConfig, installs a new SplashPage as the
 * app helper and opens SecondLeverPageActivity. Code 36 shows or hides a progress dialog from a
 * "progress" flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.SecondLeverPageActivity;

public final class PasswordPresenter extends BasePage implements View.OnClickListener, TaskCallback {

    EditText oldPassword;
    EditText newPassword;
    EditText confirmPassword;
    TextView submitButton;
    CustomProgressDialog progressDialog;


    public PasswordPresenter(BaseBusinessActivity activity) {
        super(activity);
    }

    /**
     * Returns 0 without calling super.enter, so entering the page leaves the fields as they were.
     */
    @Override
    public final int enter(PageEvent request) {
        return 0;
    }


    @Override
    public final View createView(Activity activity, int pageId) {
        // Inflates and wires the views only on the first call; later calls return the same
        // rootView. super.createView is not called here.
        if (rootView == null) {
            rootView = ( (BaseBusinessActivity) this.activity).changeTheme
                    .inflateLayout(this.activity, "modify_password_page");
            initTitleBar();
        }

        return rootView;
    }

    @Override
    public final void onStart2() {
        ToastUtil.showLoading(activity, true);
    }

    @Override
    public final void onMessage(int what, Bundle data) {
        switch (what) {
            case 15:
                ToastUtil.show(activity,
                        data.getString("message"));
                break;
            case 16:
                ToastUtil.show(activity, R.string.mod_pass_suc);
                ServerConfig.reset();
                SplashPage pge = new SplashPage(
                        ( (BaseBusinessActivity) activity));
                ( (BaseBusinessActivity) activity).surfingApp.helper = pge;
                Intent intent = new Intent(activity,
                        SecondLeverPageActivity.class);
                ( (BaseBusinessActivity) activity).startActivityForResult(intent,
                        101);
                break;

            case 36:
                // A true flag creates the dialog if needed and shows it. A false flag dismisses it
                // and drops the reference, so the next show builds a new one.
                if (data.getBoolean("progress")) {
                    if (progressDialog == null) {
                        progressDialog = CustomProgressDialog
                                .newInstance(context);
                    }
                    progressDialog.show();
                } else if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                break;
        }
    }

    /**
     * Whatever the failure, the toast says the original password is wrong; msg goes only to
     * standard output.
     */
    @Override
    public final void onError(int errorCode, String msg) {
        ToastUtil.showLoading(activity, false);
        Message message = Message.obtain();
        message.what = 15;
        Bundle data = new Bundle();
        data.putString("message", "原密码输入错误");
        message.setData(data);
        System.out.println(msg);
        ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
    }

    /**
     * Any result, whatever its value, counts as success and posts code 16.
     */
    @Override
    public final void onResult(Object req) {
        ToastUtil.showLoading(activity, false);
        Message message = Message.obtain();
        message.what = 16;
        ( (BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
    }

    /**
     * Progress reports just turn the loading indicator off, as onError and onResult also do.
     */
    @Override
    public final void onProgress(Object obj, int progress) {
        ToastUtil.showLoading(activity, false);
    }

    @Override
    public final View createViewFor(Object activity, int pageId) {
        return createView((Activity) activity, pageId);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleText.setText( ( (BaseBusinessActivity) activity).changeTheme
                .getString(
                        ( (BaseBusinessActivity) activity).changeTheme.getResourceId("modify_password", "string")));
        oldPassword = (EditText) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("enter_original_password_txt", "id"));
        newPassword = (EditText) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("enter_new_password_txt", "id"));
        confirmPassword = (EditText) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("enter_again_new_password_txt", "id"));
        oldPassword.setTypeface(Typeface.SANS_SERIF);
        newPassword.setTypeface(Typeface.SANS_SERIF);
        confirmPassword.setTypeface(Typeface.SANS_SERIF);
        submitButton = (TextView) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("modify_password_datemine", "id"));
        // 8 is View.GONE.
        rightText.setVisibility(8);
        submitButton.setOnClickListener(this);
        leftText.setOnClickListener(this);
    }

    @Override
    public final int leave(PageEvent request) {
        return 0;
    }


    @Override
    public final void onClick(View view) {
        // Checks run in this order, and the first failure wins: all empty, new and confirm empty,
        // confirm empty, mismatch, old password unequal to ServerConfig.authPassword, then new
        // length outside 4 to 16 inclusive. Example: a correct old password with new and confirm
        // "abc" fails only the length check (3 < 4) and gets the format error; "abcd" passes and
        // is sent.
        if (view == submitButton) {
            String oldPass = oldPassword.getText().toString();
            String newPass = newPassword.getText().toString();
            String newConfirm = confirmPassword.getText().toString();
            // This first test needs all three fields empty. An empty old password with filled new
            // fields passes it and is judged later by the authPassword comparison.
            if (StringUtil.isEmpty(oldPass) && StringUtil.isEmpty(newPass)
                    && StringUtil.isEmpty(newConfirm)) {
                ToastUtil.show(activity, R.string.old_pwd_null);
            } else if (StringUtil.isEmpty(newPass)
                    && StringUtil.isEmpty(newConfirm)) {
                ToastUtil.show(activity, R.string.new_pwd_null);
            } else if (StringUtil.isEmpty(newConfirm)) {
                ToastUtil.show(activity, R.string.confim_pwd_null);
            } else if (!newPass.equals(newConfirm)) {
                ToastUtil.show(activity, R.string.confim_pwd_error);
            } else if (!oldPass.equals(ServerConfig.authPassword)) {
                ToastUtil.show(activity, R.string.old_pwd_error);
            } else if (newPass.length() < 4
                    || newPass.length() > 16) {
                ToastUtil
                        .show(activity, R.string.new_passwd_format_error);
            } else {
                ( (BaseBusinessActivity) activity).changePasswordUIAction
                        .login(newPass, this);
            }
        }
        // This is a separate if, not an else, so both checks run on each click; only leftText
        // leads back.
        if (view == leftText) {
            ( (BaseBusinessActivity) activity).onBackPressed();
        }
    }

}
