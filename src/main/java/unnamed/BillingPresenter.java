/*
 * Drives a page that starts or stops billing for one point, identified by mpId. A click on either
 * button shows a progress dialog and asks for the billing account. The reply arrives in onMessage
 * as code 66, which checks the account and its status and then opens a confirm dialog or an alert.
 * Confirming hands off to ConfirmBillingListener or ConfirmUnsubscribeListener, whose results come
 * back as code 71 and swap the visible button. onMessage picks subscribe or unsubscribe from which
 * button is visible, not from status.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

public final class BillingPresenter extends BasePage implements View.OnClickListener {

    /**
     * Billing state given to setInfo: "1" makes initTitleBar show the stop button, and any other
     * value shows the start button. setInfo must run before createView, because initTitleBar calls
     * status.equals.
     */
    String status;
    String mpId;
    String extra;
    TextView startButton;
    TextView stopButton;
    TextView introTextView;
    /**
     * Created lazily on a click or confirm, and set back to null when code 66 or 71 dismisses it,
     * so the next show builds a fresh one.
     */
    CustomProgressDialog progressDialog;


    public BillingPresenter(BaseBusinessActivity activity) {
        super(activity);
    }


    /**
     * Shows a message-only ExitDialog whose buttons just close it through DialogDismissListener,
     * styled with the OK text and the login button background.
     */
    private void showAlert(String info) {
        ExitDialog dialog = new ExitDialog(activity, info,
                R.style.no_title_dialog);
        dialog.setListener(new DialogDismissListener(this, dialog));
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set after show(), as 90% of ScreenUtil.screenWidth truncated to int; for
        // example, a screenWidth of 720 gives 648.
        lp.width = (int) (ScreenUtil.screenWidth * 0.90000000000000002D);
        dialog.getWindow().setAttributes(lp);
        dialog.hideCancelButton(false);
        dialog.setOkText(( (BaseBusinessActivity) activity)
                .getString(R.string.ok));
        dialog.setButtonTextColor(-1);
        dialog.setButtonBackground(( (BaseBusinessActivity) activity)
                .getResources().getDrawable(R.drawable.login_btn_bg));
    }

    @Override
    public final View createView(Activity activity, int pageId) {
        super.createView(activity, pageId);
        // The layout is inflated by name through the activity's theme helper, and initTitleBar
        // then looks up views in this rootView, so it must come after this assignment.
        rootView = ( (BaseBusinessActivity) this.activity).changeTheme
                .inflateLayout(this.activity, "operation_control_page");
        initTitleBar();
        return rootView;
    }

    /**
     * Handles code 66 (account reply), code 71 (billing state changed) and code 72. Other codes
     * are ignored, and super.onMessage is not called.
     */
    @Override
    public final void onMessage(int what, Bundle data) {
        switch (what) {
            case 66:
                // The lookup has returned, so the spinner shown by onClick is closed before any
                // dialog opens.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (data != null) {
                    // An absent or invalid account skips the status check and goes to the
                    // bind-account alert in the else branch.
                    if (data.getString("account") != null
                            && StringUtil.isValidAccount(data
                                    .getString("account"))) {
                        String accountOut = data.getString("account");
                        String accountstat = data.getString("accountstat");
                        String accoutStrStat = "";
                        // Maps status codes to alert text: 0 is not verified, 1 is verified, 2 is
                        // verification failed and 3 is in arrears. Any other value leaves the text
                        // empty, so the alert reads only its prefix and suffix.
                        if (accountstat.equals("0")) {
                            accoutStrStat = "未验证";
                        } else if (accountstat.equals("1")) {
                            accoutStrStat = "验证通过";
                        } else if (accountstat.equals("2")) {
                            accoutStrStat = "验证失败";
                        } else if (accountstat.equals("3")) {
                            accoutStrStat = "欠费";
                        }
                        // Start visible and stop gone means billing is off, so a verified account
                        // gets the subscribe confirmation. For example, status "3" shows the alert
                        // with the in-arrears text instead.
                        if (startButton.getVisibility() == View.VISIBLE
                                && stopButton.getVisibility() == View.GONE) {
                            if (accountstat.equals("1")) {
                                ExitDialog dialog = new ExitDialog(
                                        activity, "",
                                        R.style.no_title_dialog);
                                dialog.setListener(new ConfirmBillingListener(this, dialog));
                                dialog.show();
                                WindowManager.LayoutParams lp = dialog.getWindow()
                                        .getAttributes();
                                lp.width = (int) (ScreenUtil.screenWidth * 0.90000000000000002D);
                                dialog.getWindow().setAttributes(lp);
                                // The main text is empty; the sub-texts give the monthly fee
                                // notice starting next month and ask whether to enable this point.
                                dialog.setSubTexts(
                                        true,
                                        "次月开始计费，标准资费10元每月，具体以您收到的短信为准。",
                                        "是否开通使用该点位？");
                            } else {
                                showAlert((new StringBuilder())
                                        .append("计费账号")
                                        .append(accoutStrStat)
                                        .append("，请在 \"个人管理-计费账号管理\"界面修改.")
                                        .toString());
                            }
                        } else if (startButton.getVisibility() == View.GONE
                                && stopButton.getVisibility() == View.VISIBLE) {
                            // Stop visible means billing is on, so a verified account gets the
                            // unsubscribe confirmation. If both buttons share one visibility,
                            // neither branch runs and nothing is shown.
                            if (accountstat.equals("1")) {
                                ExitDialog dialog = new ExitDialog(
                                        activity, "",
                                        R.style.no_title_dialog);
                                dialog.setListener(new ConfirmUnsubscribeListener(this, dialog));
                                dialog.show();
                                WindowManager.LayoutParams lp = dialog.getWindow()
                                        .getAttributes();
                                lp.width = (int) (ScreenUtil.screenWidth * 0.90000000000000002D);
                                dialog.getWindow().setAttributes(lp);
                                dialog.setSubTexts(true, "次月生效。", "是否停止使用该点位？");
                            } else {
                                showAlert((new StringBuilder())
                                        .append("计费账号")
                                        .append(accoutStrStat)
                                        .append("，请在 \"个人管理-计费账号管理\"界面修改.")
                                        .toString());
                            }
                        }
                    } else {
                        showAlert("您还未成功绑定计费帐号，请在 \"个人管理-计费账号管理\"界面添加.");
                    }
                }
                break;
            // Follows a confirmed change. mpstat 1 shows the stop button and mpstat 2 the start
            // button, which matches what initTitleBar does for status "1" and for any other value.
            case 71:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (data != null) {
                    ToastUtil.show(activity, "设置成功");
                    if (data.getInt("mpstat") == 1) {
                        startButton.setVisibility(View.GONE);
                        stopButton.setVisibility(View.VISIBLE);
                    } else if (data.getInt("mpstat") == 2) {
                        startButton.setVisibility(View.VISIBLE);
                        stopButton.setVisibility(View.GONE);
                    }
                }
                break;
            // Only shows the failure toast; the progress dialog and the buttons are left as they
            // are.
            case 72:
                ToastUtil.show(activity, "设置失败");
                break;
        }
    }

    /**
     * Stores the state and point id that initTitleBar and the confirm listeners read; call it
     * before createView.
     */
    public final void setInfo(String status, String mpId, String extra) {
        this.status = status;
        this.mpId = mpId;
        this.extra = extra;
    }

    @Override
    public final View createViewFor(Object activity, int pageId) {
        return createView((Activity) activity, pageId);
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        // 8 is View.GONE, which hides the title bar's right text.
        rightText.setVisibility(8);
        titleText.setText( ( (BaseBusinessActivity) activity).changeTheme
                .getString(
                        ( (BaseBusinessActivity) activity).changeTheme.getResourceId(
                                "opreation_introduce_page", "string")));
        startButton = (TextView) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("operation_control_start", "id"));
        stopButton = (TextView) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("operation_control_stop", "id"));
        introTextView = (TextView) rootView.findViewById(( (BaseBusinessActivity) activity).changeTheme
                .getResourceId("opreation_introduce", "id"));
        startButton.setOnClickListener(this);
        leftText.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        if (status.equals("1")) {
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onClick(View view) {
        if (view == leftText) {
            ( (BaseBusinessActivity) activity).onBackPressed();
        } else if (view == startButton || view == stopButton) {
            // Both buttons start the same account lookup; which action follows is decided later,
            // from button visibility, in the 66 case.
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.newInstance(context);
            }
            progressDialog.show();
            ( (BaseBusinessActivity) activity).getBillingAccountUIAction
                    .requestList(new BillingAccountListener(this));
        }
    }
}
