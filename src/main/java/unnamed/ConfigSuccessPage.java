package unnamed;

import android.app.Activity;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

/**
 * The end of the Wi-Fi setup: the device joined the network. Back, or the title's left button,
 * returns to the device list, which then reloads.
 */
public final class ConfigSuccessPage extends BasePage implements View.OnClickListener {

	public ConfigSuccessPage(BaseBusinessActivity activity) {
		super(activity);
	}

	@Override
	public View createView(Activity activity, int i) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "wifi_setting_page_4");
			initTitleBar();
			titleText.setText(((BaseBusinessActivity) activity).changeTheme.getString(
					((BaseBusinessActivity) activity).changeTheme.getResourceId("wifi_configration", "string")));
			leftText.setOnClickListener(this);
			rightText.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public boolean handleBack() {
		AppSettings.getInstance(activity).setNeedRefreshDevice(true);
		activity.history.clear();
		activity.changePage(new MonitorPage((BaseBusinessActivity) activity), -1);
		return true;
	}

	@Override
	public void onClick(View view) {
		handleBack();
	}
}
