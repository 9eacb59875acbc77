/*
 * A form for adding a billing account or, in edit mode, changing one. editMode must be set before
 * the view is created, because initTitleBar uses it to pick the title and button text and enter
 * uses it to copy account into the field. Confirm sends the typed text as a NoteRecord to the edit
 * or add action, with this page as the callback. onResult turns a ScoredLabel into message 68 for
 * an edit or 67 for an add, and onMessage shows the server message; on key 0 it then goes back or
 * opens a new AccountManagerPage. AccountTextWatcher shows the clear button only while the field
 * holds text.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;

public final class AddAccountPage extends BasePage implements View.OnClickListener, TaskCallback
{
    /**
     * Current number set by AccountManagerPage; it is read only in edit mode, to fill the field on
     * enter.
     */
    String account;
    EditText accountEdit;
    TextView confirmButton;
    ImageView clearButton;
    // true when changing an existing billing account instead of adding one
    boolean editMode;
    CustomProgressDialog progressDialog;
    
    public AddAccountPage(final BaseBusinessActivity activity) {
        super(activity);
        this.editMode = false;
    }
    
    private void setEditAccount(final String account, final boolean b) {
        this.account = account;
        this.editMode = true;
    }
    
    private void setEditMode(final boolean b) {
        this.editMode = b;
    }
    
    @Override
    public final int enter(final PageEvent pageEvent) {
        // accountEdit is bound in initTitleBar, so createView must run before enter whenever
        // editMode is true.
        if (this.editMode) {
            this.accountEdit.setText(this.account);
        }
        return super.enter(pageEvent);
    }
    
    @Override
    public final View createView(final Activity activity, final int n) {
        super.createView(activity, n);
        // Built once, so changing editMode later does not change the title or button text of a
        // view that already exists.
        if (this.rootView == null) {
            this.rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "add_account_page");
            this.initTitleBar();
        }
        return this.rootView;
    }
    
    @Override
    public final void onStart2() {
        ToastUtil.showLoading(this.activity, true);
    }
    
    @Override
    public final void onMessage(final int n, final Bundle bundle) {
        super.onMessage(n, bundle);
        switch (n) {
            case 67: {
                // Add result: on key 0 the message is shown and a new AccountManagerPage opens,
                // which requests the account again on enter; otherwise the form stays open for
                // another try.
                if (bundle.getInt("key") == 0) {
                    ToastUtil.show(this.activity, bundle.getString("message"));
                    ((BaseBusinessActivity)this.activity).changePage(new AccountManagerPage((BaseBusinessActivity)this.activity), -1);
                    break;
                }
                ToastUtil.show(this.activity, bundle.getString("message"));
                break;
            }
            case 68: {
                // Edit result: on key 0 the page goes back rather than opening a new manager page.
                if (bundle.getInt("key") == 0) {
                    ToastUtil.show(this.activity, bundle.getString("message"));
                    ((BaseBusinessActivity)this.activity).onBackPressed();
                    break;
                }
                ToastUtil.show(this.activity, bundle.getString("message"));
                break;
            }
            case 36: {
                // The same progress toggle as AccountManagerPage: the dialog is created lazily on
                // show, then dismissed and set to null on hide.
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
        // editMode picks the message code, 68 when changing and 67 when adding; score goes under
        // "key" and label under "message", and a result of any other type posts nothing.
        if (o != null) {
            if (this.editMode && o instanceof ScoredLabel) {
                final ScoredLabel scoredLabel = (ScoredLabel)o;
                final Message obtain = Message.obtain();
                obtain.what = 68;
                final Bundle obj = new Bundle();
                obj.putInt("key", scoredLabel.score);
                obj.putString("message", scoredLabel.label);
                obtain.setData(obj);
                ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(obtain);
            }
            else if (!this.editMode && o instanceof ScoredLabel) {
                final ScoredLabel scoredLabel2 = (ScoredLabel)o;
                final Message obtain2 = Message.obtain();
                obtain2.what = 67;
                final Bundle obj2 = new Bundle();
                obj2.putInt("key", scoredLabel2.score);
                obj2.putString("message", scoredLabel2.label);
                obtain2.setData(obj2);
                ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(obtain2);
            }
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
        if (this.editMode) {
            this.titleText.setText("变更计费帐号");
        }
        else {
            this.titleText.setText("添加计费帐号");
        }
        this.rightText.setVisibility(8);
        this.clearButton = (ImageView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("add_account_delete_img", "id"));
        this.accountEdit = (EditText)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("add_account_edit", "id"));
        this.confirmButton = (TextView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("add_account_txt", "id"));
        if (this.editMode) {
            this.confirmButton.setText("确定");
        }
        this.leftText.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        // Each call adds another watcher, so initTitleBar must run only once per view, which
        // createView ensures.
        this.accountEdit.addTextChangedListener(new AccountTextWatcher(this));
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
        else if (view == this.confirmButton) {
            // Empty input shows a toast and sends no request.
            if (StringUtil.isEmpty(this.accountEdit.getText().toString())) {
                ToastUtil.show(this.activity, "计费帐号不能为空");
            }
            else {
                final NoteRecord noteRecord = new NoteRecord();
                noteRecord.note = this.accountEdit.getText().toString();
                // Both actions get the same NoteRecord holding the number in note; only the action
                // they go to depends on the mode.
                if (this.editMode) {
                    ((BaseBusinessActivity)this.activity).editBillingAccountUIAction.sendConfigRequest(noteRecord, this);
                }
                else {
                    ((BaseBusinessActivity)this.activity).addBillingAccountUIAction.saveNote(noteRecord, this);
                }
            }
        }
        else if (view == this.clearButton) {
            // Clearing the text also hides the clear button through AccountTextWatcher.
            this.accountEdit.setText("");
        }
    }
}
