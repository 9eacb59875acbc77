/*
 * Drives the login screen inside a host BaseBusinessActivity. createViewFor builds the widgets,
 * dialogs and request controllers once, and enter relies on them to fill the fields from saved
 * AppSettings, or to start a guest session check when no account is stored. Clicks validate input
 * and network, then start requests with this page as the TaskCallback. onResult and onError turn
 * each outcome into a Message with a what code posted to the activity's updateUIHandler, leaving
 * data in fields such as loginResult, lastUser and token. onMessage has the matching cases that
 * update the UI, save settings or send a follow-up login.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.SecondLeverPageActivity;

import java.util.ArrayList;

/**
 * Serves both as click listener for its own widgets and as TaskCallback for the requests it
 * starts, so every button press and every task reply lands on this one instance and shares its
 * fields.
 */
public final class LoginPage extends EmptyActivityDelegate implements View.OnClickListener, TaskCallback {
    ImageView logoImage;
    EditText accountEdit;
    EditText passwordEdit;
    TextView loginText;
    TextView experienceText;
    TextView forgetPasswordText;
    TextView registerText;
    TextView registLinkText;
    ImageView accountClearButton;
    ImageView passwordClearButton;
    ImageView backImage;
    /**
     * Raw list from the latest ArrayList result; its first element, if any, becomes lastUser.
     */
    public ArrayList userList;
    /**
     * Set by onResult when an UpgradeResult arrives; case 2 of onMessage reads its fileName as the
     * user type and hands it to MonitorPage.
     */
    UpgradeResult loginResult;
    CheckBox rememberPasswordBox;
    TextView userExperienceText;
    /**
     * token and verifyCode are filled from a CountedBlock result and sent in place of account and
     * password by the follow-up login in case 37.
     */
    String token;
    String verifyCode;
    /**
     * Created on demand by case 36 of onMessage and reset to null when dismissed.
     */
    CustomProgressDialog progressDialog;
    /**
     * Both controllers are created in createViewFor and stay null before it runs, so enter and the
     * login click depend on the view having been built first.
     */
    private LoginLauncher loginController;
    private SessionCheckTask guestLoginController;
    /**
     * First entry of userList; stays null until a non-empty list arrives, and case 28 does nothing
     * while it is null.
     */
    private TimedFileInfo lastUser;
    /**
     * Null until createViewFor builds it; the null checks around it turn show and dismiss into
     * no-ops before that.
     */
    private LoadingAnimationDialog waitDialog = null;
    private LinearLayout contentLayout = null;
    private AnimationDrawable loadingAnimation = null;

    public LoginPage(BaseBusinessActivity paramBaseBusinessActivity) {
        super(paramBaseBusinessActivity);
    }

    private View initView(Activity paramActivity, int viewId) {
        if (rootView == null) {
            rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "login_page_test");
            waitDialog = new LoadingAnimationDialog(activity, R.style.animation2_dialog);
            waitDialog.setCancelable(true);
            loginController = new LoginLauncher((BaseBusinessActivity) activity);
            guestLoginController = new SessionCheckTask((BaseBusinessActivity) activity);
            backImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("back_img", "id")));
            TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, -280.0F, 0.0F, 0.0F);
            localTranslateAnimation.setDuration(20000L);
            backImage.setAnimation(localTranslateAnimation);
            localTranslateAnimation.setRepeatCount(200);
            localTranslateAnimation.setRepeatMode(Animation.REVERSE);
            localTranslateAnimation.start();
            logoImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_log_img", "id")));
            logoImage.setImageDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("logo_login", "drawable")));
            accountEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_account_edt", "id")));
            passwordEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_password_edt", "id")));
            accountEdit.setTypeface(Typeface.SANS_SERIF);
            passwordEdit.setTypeface(Typeface.SANS_SERIF);
            loginText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_txt", "id")));
            experienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("experi_txt", "id")));
            forgetPasswordText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_forget_password_txt", "id")));
            passwordClearButton = ((ImageView) rootView.findViewById(R.id.login_password_delete));
            rememberPasswordBox = ((CheckBox) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("check_item", "id")));
            registerText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("register_txt", "id")));
            userExperienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("user_experience_txt", "id")));
            accountClearButton = ((ImageView) rootView.findViewById(R.id.login_account_delete));
            registLinkText = ((TextView) rootView.findViewById(R.id.regist_txt));
            registLinkText.setOnClickListener(this);
            accountClearButton.setOnClickListener(this);
            passwordClearButton.setOnClickListener(this);
            loginText.setOnClickListener(this);
            experienceText.setFocusable(true);
            experienceText.setOnClickListener(this);
            registerText.setOnClickListener(this);
            userExperienceText.setOnClickListener(this);
            accountEdit.addTextChangedListener(new AccountTextWatcher2(this));
            passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
            forgetPasswordText.setOnClickListener(this);
        }
        return rootView;
    }

    /**
     * Title, message and button labels are passed as string resource ids looked up by name through
     * the theme helper; the positive button goes to SureClickListener and the negative one to
     * CancelClickListener.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setMessage(((BaseBusinessActivity) activity).changeTheme.getResourceId("connent_mode_unavailable", "string"));
        localBuilder.setTitle(((BaseBusinessActivity) activity).changeTheme.getResourceId("net_is_null", "string")).setPositiveButton(((BaseBusinessActivity) activity).changeTheme.getResourceId("btn_text_sure", "string"), new SureClickListener(this)).setNegativeButton(((BaseBusinessActivity) activity).changeTheme.getResourceId("btn_text_cancel", "string"), new CancelClickListener(this));
        localBuilder.create().show();
    }

    /**
     * Checked before every server action started by a click: login, the city list request and
     * entry into the experience screen.
     */
    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(activity);
    }

    private void bindViews() {
        backImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("back_img", "id")));
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, -280.0F, 0.0F, 0.0F);
        localTranslateAnimation.setDuration(20000L);
        backImage.setAnimation(localTranslateAnimation);
        localTranslateAnimation.setRepeatCount(200);
        localTranslateAnimation.setRepeatMode(Animation.REVERSE);
        localTranslateAnimation.start();
        logoImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_log_img", "id")));
        logoImage.setImageDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("logo_login", "drawable")));
        accountEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_account_edt", "id")));
        passwordEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_password_edt", "id")));
        accountEdit.setTypeface(Typeface.SANS_SERIF);
        passwordEdit.setTypeface(Typeface.SANS_SERIF);
        loginText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_txt", "id")));
        experienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("experi_txt", "id")));
        forgetPasswordText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_forget_password_txt", "id")));
        passwordClearButton = ((ImageView) rootView.findViewById(R.id.login_password_delete));
        rememberPasswordBox = ((CheckBox) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("check_item", "id")));
        registerText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("register_txt", "id")));
        userExperienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("user_experience_txt", "id")));
        accountClearButton = ((ImageView) rootView.findViewById(R.id.login_account_delete));
        registLinkText = ((TextView) rootView.findViewById(R.id.regist_txt));
        registLinkText.setOnClickListener(this);
        accountClearButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        experienceText.setFocusable(true);
        experienceText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        userExperienceText.setOnClickListener(this);
        accountEdit.addTextChangedListener(new AccountTextWatcher2(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        forgetPasswordText.setOnClickListener(this);
    }

    /**
     * Called from cases 1 and 2 of onMessage to take down the wait dialog that the login click
     * showed.
     */
    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismissAnimation();
        }
    }

    private void showWaitDialog() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    private void initPushReceiver() {
        Resources localResources = ((BaseBusinessActivity) activity).getResources();
        String str = ((BaseBusinessActivity) activity).getPackageName();
        PushManager.startWork(((BaseBusinessActivity) activity).getApplicationContext(), 0, MetaDataUtil.getMetaData(activity, "api_key"));
        Logger.log("jdoe", "initPushReceiver");
        AppSettings.getInstance(activity).setNeedRebind(false);
        CustomPushNotificationBuilder localCustomPushNotificationBuilder = new CustomPushNotificationBuilder(localResources.getIdentifier("notification_custom_builder", "layout", str), localResources.getIdentifier("notification_icon", "id", str), localResources.getIdentifier("notification_title", "id", str), localResources.getIdentifier("notification_text", "id", str));
        localCustomPushNotificationBuilder.setNotificationFlags(16);
        localCustomPushNotificationBuilder.setNotificationDefaults(3);
        localCustomPushNotificationBuilder.setStatusbarIcon(localResources.getIdentifier("logo", "drawable", str));
        PushManager.setNotificationBuilder(activity, 1, localCustomPushNotificationBuilder);
    }

    /**
     * Must run after createViewFor, since it uses rememberPasswordBox, the edit fields and
     * guestLoginController, which are assigned there.
     */
    @Override
    public final int enter(PageEvent event) {
		// The remember-password box mirrors the saved auto-login flag every time the page is
		// entered.
		if (AppSettings.getInstance(activity).isAutoLoginCheck())
			this.rememberPasswordBox.setChecked(true);
		else
			this.rememberPasswordBox.setChecked(false);
		((BaseBusinessActivity) this.activity).getWindow()
				.setSoftInputMode(32);
		// With no saved account the guest session check starts and reports back through this
		// page's TaskCallback methods; otherwise the saved credentials are put into the fields.
		if (StringUtil.isEmpty(AppSettings.getInstance(
				this.activity).getLastUserAccount()))
			this.guestLoginController.start(this);
		else {
			String str1 = AppSettings.getInstance(
					this.activity).getLastUserAccount();
			String str2 = AppSettings.getInstance(
					this.activity).getLastUserPassword();
			// Setting the account text fires AccountTextWatcher2, so the account clear button ends
			// up visible for a non-empty account.
			this.accountEdit.setText(str1);
			// The saved password is restored only while the user has not logged out.
			if (!AppSettings.getInstance(
					this.activity).isLogout())
				this.passwordEdit.setText(str2);
			// Any one of three flags clears the password again: logged out, auto-login off, or a
			// logout from the user experience. Example: auto-login on, not logged out and not from
			// the experience keeps both saved values; with auto-login off only the account
			// remains.
			if ((AppSettings.getInstance(
					this.activity).isLogout())
					|| (!AppSettings.getInstance(
							this.activity).isAutoLoginCheck())
					|| (AppSettings.getInstance(
							this.activity).isLogoutFromUserExperience())) {
				// The experience-logout flag is reset once it has been used, so a later entry
				// restores the password if the other two flags allow it.
				if (AppSettings.getInstance(
						this.activity).isLogoutFromUserExperience())
					AppSettings.getInstance(
							this.activity).setLogoutFromUserExperience(false);
				this.accountEdit.setText(str1);
				this.passwordEdit.setText("");
			}
		}
		return 0;
	}

    @Override
    public final int leave(PageEvent event) {
        return 0;
    }

    /**
     * Builds the view only on the first call and returns the cached rootView afterwards, so
     * widgets, dialogs, controllers and listeners are set up once; both arguments are ignored.
     */
    @Override
    public final View createViewFor(Object event, int viewId) {
        if (rootView == null) {
            // The layout and most widget ids are looked up by name through the theme helper, so
            // those names must exist in the active theme's resources; the two clear buttons and
            // the register link use fixed R ids instead.
            rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "login_page_test");
            waitDialog = new LoadingAnimationDialog(activity, R.style.animation2_dialog);
            waitDialog.setCancelable(true);
            // loginController sends credential logins, both typed ones and the token follow-up;
            // guestLoginController is started from enter when no account was saved.
            loginController = new LoginLauncher((BaseBusinessActivity) activity);
            guestLoginController = new SessionCheckTask((BaseBusinessActivity) activity);
            backImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("back_img", "id")));
            // The background image slides 280 pixels left and back. Each pass takes 20000 ms, and
            // REVERSE mode with 200 repeats plays 201 passes, about 4020 seconds, before it stops.
            TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, -280.0F, 0.0F, 0.0F);
            localTranslateAnimation.setDuration(20000L);
            backImage.setAnimation(localTranslateAnimation);
            localTranslateAnimation.setRepeatCount(200);
            localTranslateAnimation.setRepeatMode(Animation.REVERSE);
            localTranslateAnimation.start();
            logoImage = ((ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_log_img", "id")));
            logoImage.setImageDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("logo_login", "drawable")));
            accountEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_account_edt", "id")));
            passwordEdit = ((EditText) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_password_edt", "id")));
            accountEdit.setTypeface(Typeface.SANS_SERIF);
            passwordEdit.setTypeface(Typeface.SANS_SERIF);
            loginText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_txt", "id")));
            experienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("experi_txt", "id")));
            forgetPasswordText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("login_forget_password_txt", "id")));
            passwordClearButton = ((ImageView) rootView.findViewById(R.id.login_password_delete));
            rememberPasswordBox = ((CheckBox) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("check_item", "id")));
            registerText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("register_txt", "id")));
            userExperienceText = ((TextView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("user_experience_txt", "id")));
            accountClearButton = ((ImageView) rootView.findViewById(R.id.login_account_delete));
            registLinkText = ((TextView) rootView.findViewById(R.id.regist_txt));
            registLinkText.setOnClickListener(this);
            accountClearButton.setOnClickListener(this);
            passwordClearButton.setOnClickListener(this);
            loginText.setOnClickListener(this);
            experienceText.setFocusable(true);
            experienceText.setOnClickListener(this);
            registerText.setOnClickListener(this);
            userExperienceText.setOnClickListener(this);
            // Each watcher toggles its own field's clear button and reaches the widgets through
            // this page, so the fields and buttons must be assigned before any text is set.
            accountEdit.addTextChangedListener(new AccountTextWatcher2(this));
            passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
            forgetPasswordText.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public final View updateView(int viewId, RequestInfo event) {
        return null;
    }

    @Override
    public final void setStatus(int paramInt) {
    }

    /**
     * Dispatches by comparing the clicked view against the widget fields; each branch ends the
     * method, so at most one action runs per click.
     */
    @Override
    public final void onClick(View paramView) {
        if (paramView == loginText) {
            String account = accountEdit.getText().toString();
            String password = passwordEdit.getText().toString();

            // Checks run in the order account, password, network; the first failure shows its
            // message and stops, so no request is sent and no wait dialog appears.
            if (StringUtil.isEmpty(account)) {
                ToastUtil.show(activity, R.string.account_is_null);
                return;
            }
            if (StringUtil.isEmpty(password)) {
                ToastUtil.show(activity, R.string.password_is_null);
                return;
            }

            if (!isNetworkAvailable()) {
                showNetworkErrorDialog();
                return;
            }
            // The wait dialog stays up until case 1 or case 2 of onMessage dismisses it.
            if (waitDialog != null) {
                waitDialog.show();
            }
            // Sends account, device id and password with this page as the callback; the reply
            // comes back through onResult or onError.
            loginController.sendRequest(account, DeviceIdProvider.getDeviceId(activity), password, this);
            return;
        }

        if (paramView == forgetPasswordText) {
            // The next page object is handed over through surfingApp.helper, which is assigned
            // before SecondLeverPageActivity is launched; both register branches below use the
            // same hand-off.
            ResetPasswordPage localResetPasswordPage = new ResetPasswordPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).surfingApp.helper = localResetPasswordPage;
            Intent localIntent3 = new Intent();
            localIntent3.setClass(activity, SecondLeverPageActivity.class);
            ((BaseBusinessActivity) activity).startActivity(localIntent3);
            return;
        }

        // Clearing the text already runs the watcher, which ends with the button hidden; this line
        // sets the same GONE state directly.
        if (paramView == accountClearButton) {
            accountEdit.setText("");
            accountClearButton.setVisibility(View.GONE);
            return;
        }

        if (paramView == passwordClearButton) {
            passwordEdit.setText("");
            passwordClearButton.setVisibility(View.GONE);
            return;
        }

        // Both register links open RegisterMainPage in the same way.
        if (paramView == registLinkText) {
            RegisterMainPage localRegisterMainPage2 = new RegisterMainPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).surfingApp.helper = localRegisterMainPage2;
            Intent localIntent2 = new Intent();
            localIntent2.setClass(activity, SecondLeverPageActivity.class);
            ((BaseBusinessActivity) activity).startActivity(localIntent2);
            return;
        }

        if (paramView == registerText) {
            RegisterMainPage localRegisterMainPage1 = new RegisterMainPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).surfingApp.helper = localRegisterMainPage1;
            Intent localIntent1 = new Intent();
            localIntent1.setClass(activity, SecondLeverPageActivity.class);
            ((BaseBusinessActivity) activity).startActivity(localIntent1);
            return;
        }

        // Also requires the network; the city list request then runs with this page as its
        // callback.
        if (paramView == userExperienceText) {
            if (!isNetworkAvailable()) {
                showNetworkErrorDialog();
                return;
            }

            ((BaseBusinessActivity) activity).getCityListUIAction.execute(1, this);
            return;
        }

        if (paramView == experienceText) {
            if (!isNetworkAvailable()) {
                showNetworkErrorDialog();
                return;
            }

            // The shared AppState flags are set before ExperienceActivity starts; case 2 of
            // onMessage sets flagM back to false after a real login.
            AppState.flagM = true;
            AppState.flagN = false;
            Intent intent = new Intent();
            intent.setClass(activity, ExperienceActivity.class);
            ((BaseBusinessActivity) activity).startActivity(intent);
        }
    }

    /**
     * Shows the loading indicator when a task starts; onResult, onError and onProgress all hide it
     * again.
     */
    @Override
    public final void onStart2() {
        ToastUtil.showLoading(activity, true);
    }

    /**
     * Sorts the reply by type: each known type stores what later steps need in fields and then
     * posts a what code matching a case in onMessage (ArrayList 28, UpgradeResult 2, CountedBlock
     * 37). A result of none of these types only hides the loading indicator.
     */
    @Override
    public final void onResult(Object result) {
		ToastUtil.showLoading(activity, false);
		Message msg = Message.obtain();
		if ((result instanceof ArrayList)) {
			userList = ((ArrayList) result);
			// An empty list leaves lastUser as it was, so case 28 reuses an earlier user or does
			// nothing.
			if (this.userList.size() > 0)
				this.lastUser = ((TimedFileInfo) this.userList.get(0));
			msg.what = 28;
			((BaseBusinessActivity) this.activity).updateUIHandler
					.sendMessage(msg);
		}
		if ((result instanceof UpgradeResult)) {
			this.loginResult = ((UpgradeResult) result);
			msg.what = 2;
			((BaseBusinessActivity) this.activity).updateUIHandler
					.sendMessage(msg);
		}
		// This branch builds its own Message and sends the block's end value under key; only a key
		// of 0 makes case 37 send the follow-up login.
		if ((result instanceof CountedBlock)) {
			CountedBlock activityInfos = (CountedBlock) result;
			Message message = Message.obtain();
			message.what = 37;
			Bundle bundle = new Bundle();
			bundle.putInt("key", activityInfos.end);
			message.setData(bundle);
			// token is taken from the first entry's endTime only when values is non-null and
			// non-empty; otherwise token and verifyCode keep their earlier values.
			if ((activityInfos.values != null)
					&& (activityInfos.values.size() != 0)) {
				this.token = ((ProgramEntry) activityInfos.values.get(0)).endTime;
				this.verifyCode = "1234";
			}
			((BaseBusinessActivity) this.activity).updateUIHandler
					.sendMessage(message);
		}
	}

    /**
     * Wraps the error text in a Bundle under the key message and posts what 1; the error code
     * argument is not passed on.
     */
    @Override
    public final void onError(int paramInt, String message) {
        ToastUtil.showLoading(activity, false);
        Message localMessage = Message.obtain();
        localMessage.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        localMessage.setData(bundle);
        ((BaseBusinessActivity) activity).updateUIHandler.sendMessage(localMessage);
    }

    /**
     * Progress reports only hide the loading indicator; the result and progress values are not
     * used.
     */
    @Override
    public final void onProgress(Object result, int progress) {
        ToastUtil.showLoading(activity, false);
    }

    @Override
    public final void onActivityCreated(BaseBusinessActivity activity) {
    }

    /**
     * Runs the UI step for each what code posted by onResult and onError; unknown codes fall to
     * default and do nothing.
     */
    @Override
    public final void onMessage(int what, Bundle bundle) {
        switch (what) {
            default:
                break;
            case 1:
                // A null bundle skips both the toast and the dismissal, so the wait dialog stays
                // up.
                if (bundle != null) {
                    dismissWaitDialog();
                    Logger.log("rroe", bundle.get("message").toString());
                    // The server text is compared with one fixed string; on a match the localized
                    // account or password error resource is shown, otherwise the server text
                    // itself.
                    if (bundle.get("message").equals("非法的用户名和密码")) {
                        ToastUtil.show(activity, R.string.ac_pa_error);
                    } else {
                        ToastUtil.show(activity, bundle.get("message").toString());
                        return;
                    }
                }
                break;
            case 2:
                dismissWaitDialog();
                // Saves the auto-login choice from the check box, then stores the current
                // ServerConfig user, password and service URL plus the user type from loginResult
                // as defaults.
                if (rememberPasswordBox.isChecked()) {
                    AppSettings.getInstance(activity).setAutoLoginCheck(true);
                } else {
                    AppSettings.getInstance(activity).setAutoLoginCheck(false);
                }
                AppSettings.getInstance(activity).setDefaultAccount(ServerConfig.authUser);
                AppSettings.getInstance(activity).setDefaultPassword(ServerConfig.authPassword);
                AppSettings.getInstance(activity).setDefaultAddrUrl(ServerConfig.serviceUrl);
                AppSettings.getInstance(activity).setUserType(loginResult.fileName);
                AppState.flagM = false;
                Intent localIntent = new Intent();
                // The caller gets result code -1 with the extra message set to true, and this
                // activity finishes before MonitorPage receives the login result.
                localIntent.putExtra("message", true);
                ((BaseBusinessActivity) this.activity).setResult(-1, localIntent);
                ((BaseBusinessActivity) activity).finish();
                MonitorPage.setUpdateInfo(loginResult);
                break;
            case 28:
                // Shows the last user's url field as the account and empties the password field
                // and its clear button; with lastUser null the message is ignored.
                if (lastUser != null) {
                    MonitorPage.setUpdateInfo(loginResult);
                    accountEdit.setText(this.lastUser.url);
                    passwordEdit.setText("");
                    passwordClearButton.setVisibility(View.GONE);
                }
                break;
            case 36:
                // progress true shows the dialog, creating it on first use; false dismisses it and
                // drops the reference, so the next true builds a new one.
                boolean bool = bundle.getBoolean("progress");
                if (bool) {
                    if (progressDialog == null) {
                        progressDialog = CustomProgressDialog.newInstance(context);
                    }
                    progressDialog.show();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
                break;
            case 37:
                // A key of 0 sets AppState.flagG and starts a login that uses token and verifyCode
                // as credentials, with this page again as callback; any other key does nothing.
                int k = bundle.getInt("key");
                if (k == 0) {
                    AppState.flagG = true;
                    loginController.sendRequest(token, DeviceIdProvider.getDeviceId(activity), verifyCode, this);
                }
                break;
        }
    }

    /**
     * Back exits the whole app through SurfingApplication and returns false.
     */
    @Override
    public final boolean handleBack() {
        SurfingApplication.getInstance();
        SurfingApplication.exitApp();
        return false;
    }
}
