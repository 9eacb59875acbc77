/*
 * Shows an intro picture for a service setup flow, with a confirm button. Confirming sends an SMS
 * through ToastUtil.sendSms and sets finishOnLeave, so each later entry to the page goes straight
 * back.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class AddDeviceIntroPage extends BasePage implements View.OnClickListener
{
    private TextView knowButton;
    private ImageView introPic;
    // set once the user confirmed; the page closes itself when shown again
    private boolean finishOnLeave;
    
    public AddDeviceIntroPage(final BaseBusinessActivity activity) {
        super(activity);
        this.finishOnLeave = false;
    }
    
    @Override
    public final int enter(final PageEvent pageEvent) {
        // Checked on every enter; nothing clears the flag once it is set.
        if (this.finishOnLeave) {
            ((BaseBusinessActivity)this.activity).onBackPressed();
        }
        return super.enter(pageEvent);
    }
    
    @Override
    public final View createView(final Activity activity, final int n) {
        // Builds the view once from fixed R resources, without the theme lookups the billing pages
        // use.
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.add_device_introduce_page, null);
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
        this.titleText.setText("业务开通流程");
        this.knowButton = (TextView)this.rootView.findViewById(R.id.add_device_i_konw_text);
        this.introPic = (ImageView)this.rootView.findViewById(R.id.introduce_pic);
        this.introPic.setImageDrawable(((BaseBusinessActivity)this.activity).getResources().getDrawable(R.drawable.add_device_introduce));
        this.knowButton.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(final View view) {
        if (view == this.leftText) {
            ((BaseBusinessActivity)this.activity).onBackPressed();
        }
        else if (view == this.knowButton) {
            // The flag is set before the SMS call so it is already in place when the page is
            // entered again.
            this.finishOnLeave = true;
            ToastUtil.sendSms(this.activity, "3472xc", "10001700");
        }
    }
}
