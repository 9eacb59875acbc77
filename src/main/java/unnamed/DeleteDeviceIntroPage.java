/*
 * Page that shows an introduction image. When its confirm text is tapped, it sends an SMS built
 * from the device's line number through ToastUtil.sendSms. After that, the cancelled flag makes
 * the page back out whenever it is entered again.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class DeleteDeviceIntroPage extends BasePage implements View.OnClickListener {
    private DeviceInfo device;
    private TextView knowText;
    private ImageView introImage;
    private boolean cancelled = false;

    public DeleteDeviceIntroPage(BaseBusinessActivity activity, DeviceInfo deviceInfo) {
        super(activity);
        device = deviceInfo;
    }

    @Override
    public final int enter(PageEvent event) {
        // cancelled is never reset, so every entry after the SMS step calls onBackPressed before
        // the usual enter result.
        if (cancelled) {
            ((BaseBusinessActivity) activity).onBackPressed();
        }
        return super.enter(event);
    }

    @Override
    public final View createView(Activity activity, int index) {
        if (rootView == null) {
            rootView = LayoutInflater.from(this.activity).inflate(R.layout.add_device_introduce_page, null);
            initTitleBar();
        }
        return rootView;
    }

    @Override
    public final View createViewFor(Object obj, int i) {
        return createView((Activity) obj, i);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        this.leftText.setOnClickListener(this);
        this.titleText.setText("业务注销流程");
        this.knowText = (TextView) rootView.findViewById(R.id.add_device_i_konw_text);
        this.introImage = (ImageView) rootView.findViewById(R.id.introduce_pic);
        this.introImage.setImageDrawable(((BaseBusinessActivity) this.activity).getResources().getDrawable(R.drawable.del_device_introduce));
        this.knowText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == leftText) {
            ((BaseBusinessActivity) activity).onBackPressed();
        } else if (v == knowText) {
            // A null or invalid line number sends nothing and shows a toast instead.
            if (device.lineNumber != null && StringUtil.isValid(device.lineNumber)) {
                // Both flags are set before sending. AppState.cancelRequested is static, so
                // other pages see it.
                cancelled = true;
                AppState.cancelRequested = true;
                ToastUtil.sendSms(activity, "3473xc#" + device.lineNumber, "10001700");
            } else {
                ToastUtil.show(activity, "无专线编号");
            }
        }
    }
}
