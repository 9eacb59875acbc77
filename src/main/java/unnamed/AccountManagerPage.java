/*
 * Shows the user's billing account and lets them add, change or delete it. Entering the page asks
 * getBillingAccountUIAction for the account, passing this page as the callback. onResult stores
 * the account number and verify state, then posts message 66; onMessage uses it to choose between
 * the add layout and the modify layout. Modify and add both open an AddAccountPage, and modify
 * first sets it to edit mode with the current number. Delete opens a confirm dialog whose
 * DeleteAccountDialogListener sends the request, and that request's result comes back as message
 * 69; message 36 shows or hides a progress dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

public final class AccountManagerPage extends BasePage implements View.OnClickListener, TaskCallback
{
    CustomProgressDialog progressDialog;
    LinearLayout addLayout;
    EditText accountEdit;
    TextView modifyButton;
    TextView deleteButton;
    TextView statusText;
    /**
     * Account number copied from the last result's title; an empty value keeps case 66 on the add
     * layout.
     */
    String accountNumber;
    /**
     * Verify state copied from the result's author field; case 66 maps "0", "1" and "2" to three
     * status labels and any other value to a fourth.
     */
    String verifyState;
    LinearLayout modifyLayout;
    
    public AccountManagerPage(final BaseBusinessActivity activity) {
        super(activity);
    }
    
    /**
     * The list request is started with this page as its TaskCallback, so onStart2, onError,
     * onResult and onProgress below serve that request.
     */
    @Override
    public final int enter(final PageEvent pageEvent) {
        ((BaseBusinessActivity)this.activity).getBillingAccountUIAction.requestList(this);
        return super.enter(pageEvent);
    }
    
    @Override
    public final View createView(final Activity activity, final int n) {
        super.createView(activity, n);
        if (this.rootView == null) {
            // Inflated and wired only once; later calls reuse rootView, so initTitleBar's lookups
            // and listeners are not repeated.
            this.rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "account_manager_page");
            this.initTitleBar();
        }
        return this.rootView;
    }
    
    @Override
    public final void onStart2() {
        // The loading indicator shown here is hidden again by onError, onResult and onProgress.
        ToastUtil.showLoading(this.activity, true);
    }
    
    @Override
    public final void onMessage(final int n, final Bundle bundle) {
        super.onMessage(n, bundle);
        switch (n) {
            // Example: key 0 with accountNumber "12345" and verifyState "1" shows the modify
            // layout with "12345" in the field and the second status label; a nonzero key or an
            // empty number falls through to the add layout.
            case 66: {
                // Show the existing account, or the "add account" entry when none is bound
                if (bundle.getInt("key") == 0 && !StringUtil.isEmpty(this.accountNumber)) {
                    // 8 and 0 are the values of View.GONE and View.VISIBLE.
                    this.addLayout.setVisibility(8);
                    this.modifyLayout.setVisibility(0);
                    if (!StringUtil.isEmpty(this.accountNumber)) {
                        this.accountEdit.setText(this.accountNumber);
                    }
                    if (this.verifyState.equals("0")) {
                        this.statusText.setText("未验证");
                    }
                    else if (this.verifyState.equals("1")) {
                        this.statusText.setText("验证通过");
                    }
                    else if (this.verifyState.equals("2")) {
                        this.statusText.setText("验证失败");
                    }
                    else {
                        this.statusText.setText("欠费");
                    }
                    break;
                }
                this.modifyLayout.setVisibility(8);
                this.addLayout.setVisibility(0);
                break;
            }
            case 69: {
                // Delete result posted by DeleteAccountCallback: on key 0 the page is left first
                // and the server message is then shown; otherwise only the message is shown and
                // the page stays.
                if (bundle.getInt("key") == 0) {
                    ((BaseBusinessActivity)this.activity).onBackPressed();
                    ToastUtil.show(this.activity, bundle.getString("message"));
                    break;
                }
                ToastUtil.show(this.activity, bundle.getString("message"));
                break;
            }
            case 36: {
                // The dialog is built lazily on show and set to null after dismiss, so the next
                // show creates a new one; a hide with no dialog does nothing.
                if (bundle.getBoolean("progress")) {
                    if (this.progressDialog == null) {
                        this.progressDialog = CustomProgressDialog.newInstance(this.context);
                    }
                    this.progressDialog.show();
                    break;
                }
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final void onError(final int n, final String s) {
        ToastUtil.showLoading(this.activity, false);
    }
    
    @Override
    public final void onResult(final Object o) {
        ToastUtil.showLoading(this.activity, false);
        // Only an ArticleRecord is handled; null or any other type just hides the loading
        // indicator.
        if (o != null && o instanceof ArticleRecord) {
            final ArticleRecord articleRecord = (ArticleRecord)o;
            this.accountNumber = articleRecord.title;
            this.verifyState = articleRecord.author;
            // The message carries views under "key" and url under "message", the two keys case 66
            // reads.
            final Message obtain = Message.obtain();
            obtain.what = 66;
            final Bundle obj = new Bundle();
            obj.putInt("key", articleRecord.views);
            obj.putString("message", articleRecord.url);
            obtain.setData(obj);
            ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(obtain);
        }
    }
    
    @Override
    public final void onProgress(final Object o, final int n) {
        ToastUtil.showLoading(this.activity, false);
    }
    
    @Override
    public final View createViewFor(final Object o, final int n) {
        return this.createView((Activity)o, n);
    }
    
    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        this.titleText.setText("计费帐号管理");
        this.rightText.setVisibility(8);
        // Every view is looked up by resource name through changeTheme, so each name must exist in
        // the inflated account_manager_page layout.
        this.accountEdit = (EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("edit_account_edit", "id"));
        this.modifyButton = (TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("modify_billing_account_txt", "id"));
        this.deleteButton = (TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("delete_billing_account_txt", "id"));
        this.statusText = (TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("edit_account_delete_img", "id"));
        this.addLayout = (LinearLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("person_to_add_account_layout", "id"));
        this.modifyLayout = (LinearLayout)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("person_to_modify_account_layout", "id"));
        this.addLayout.setOnClickListener(this);
        this.modifyButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.leftText.setOnClickListener(this);
    }
    
    @Override
    public final int leave(final PageEvent pageEvent) {
        return super.leave(pageEvent);
    }
    
    @Override
    public final void onClick(final View view) {
        if (view == this.leftText) {
            ((BaseBusinessActivity)this.activity).onBackPressed();
        }
        else if (view == this.modifyButton) {
            final AddAccountPage addAccountPage = new AddAccountPage((BaseBusinessActivity)this.activity);
            // Edit mode and the number are set before changePage because AddAccountPage's
            // initTitleBar reads editMode and its enter reads account.
            addAccountPage.account = this.accountNumber;
            addAccountPage.editMode = true;
            ((BaseBusinessActivity)this.activity).changePage(addAccountPage, 0);
        }
        else if (view == this.addLayout) {
            final AddAccountPage addAccountPage2 = new AddAccountPage((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).changePage(addAccountPage2, -1);
        }
        else if (view == this.deleteButton) {
            // The listener is given the dialog so it can close it on both confirm and cancel.
            final ExitDialog exitDialog = new ExitDialog(this.activity, "确定要删除计费帐号吗？", R.style.no_title_dialog);
            exitDialog.setListener(new DeleteAccountDialogListener(this, exitDialog));
            exitDialog.show();
            // Dialog takes 90% of the screen width
            final WindowManager.LayoutParams attributes = exitDialog.getWindow().getAttributes();
            // The int cast truncates, so a 1080 pixel wide screen gives 972 and 1081 gives 972 as
            // well; the attributes are set after show().
            attributes.width = (int)(ScreenUtil.screenWidth * 0.9);
            exitDialog.getWindow().setAttributes(attributes);
        }
    }
}
