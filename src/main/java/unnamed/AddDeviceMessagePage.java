/*
 * A form page with count and account fields. On each enter it fills the account field from
 * ServerConfig.authUser and, once submitted is set, goes back. The next button sets submitted only
 * when both fields hold text. The constructor is private.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class AddDeviceMessagePage extends BasePage implements View.OnClickListener
{
    private TextView nextButton;
    private EditText countEdit;
    private EditText accountEdit;
    private boolean submitted;
    
    private AddDeviceMessagePage(final BaseBusinessActivity activity) {
        super(activity);
        this.submitted = false;
    }
    
    @Override
    public final int enter(final PageEvent pageEvent) {
        // Concatenating with "" turns authUser into text whatever its type, and the refill on each
        // enter overwrites any edit. accountEdit is bound in initTitleBar, so createView must run
        // before enter.
        this.accountEdit.setText("" + ServerConfig.authUser);
        if (this.submitted) {
            ((BaseBusinessActivity)this.activity).onBackPressed();
        }
        return super.enter(pageEvent);
    }
    
    @Override
    public final View createView(final Activity activity, final int n) {
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.add_device_message_page, null);
            this.initTitleBar();
        }
        return this.rootView;
    }
    
    @Override
    public final View createViewFor(final Object o, final int n) {
        return this.createView((Activity)o, n);
    }
    
    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        this.leftText.setOnClickListener(this);
        this.titleText.setText("点位开通受理");
        this.nextButton = (TextView)this.rootView.findViewById(R.id.add_device_next_text);
        this.nextButton.setOnClickListener(this);
        this.countEdit = (EditText)this.rootView.findViewById(R.id.user_count_edt);
        this.accountEdit = (EditText)this.rootView.findViewById(R.id.user_account_edt);
    }
    
    @Override
    public final void onClick(final View view) {
        if (view == this.leftText) {
            ((BaseBusinessActivity)this.activity).onBackPressed();
        }
        else if (view == this.nextButton) {
            // If either field is empty a toast is shown and submitted stays false.
            if (StringUtil.isEmpty(this.countEdit.getText().toString()) || StringUtil.isEmpty(this.accountEdit.getText().toString())) {
                ToastUtil.show(this.activity, "请输入完整信息");
            }
            else {
                // The flag is the only effect here; the page closes on its next enter.
                this.submitted = true;
            }
        }
    }
}
