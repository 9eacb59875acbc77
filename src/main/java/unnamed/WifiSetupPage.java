/*
 * First step of the device WiFi setup, with a next button, a reset hint link and a quit button in
 * the title bar. Next moves on to WifiSetupPage2, passing device along, but only when the phone's
 * network type is WiFi; otherwise it opens a dialog whose confirm goes back a page. The reset hint
 * and the quit button each open a styled ExitDialog, and each dialog's listener decides what
 * confirm does. All the TaskCallback methods are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class WifiSetupPage extends BasePage
	implements View.OnClickListener, TaskCallback
{
	TextView resetHint;
	TextView nextButton;
	DeviceInfo device;

	public WifiSetupPage(BaseBusinessActivity context)
	{
		super(context);
	}

	private void setDevice(DeviceInfo deviceinfo)
	{
		device = deviceinfo;
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		super.createView(activity, i);
		// Inflates and wires the views once; later calls return the same rootView.
		if (rootView == null)
		{
			rootView = ((BaseBusinessActivity)context).changeTheme.inflateLayout(context, "wifi_setting_page_1");
			initTitleBar();
		}
		return rootView;
	}

	@Override
	public final View createViewFor(Object obj, int i)
	{
		return createView((Activity)obj, i);
	}

	@Override
	public final void onClick(View view)
	{
		// Only the exact string "is_wifi" from getNetworkType counts as WiFi; any other network
		// type shows the dialog instead.
		if (view == nextButton)
			if (ToastUtil.getNetworkType((Context)context).equals("is_wifi"))
			{
				WifiSetupPage2 wifisetuppage2 = new WifiSetupPage2((BaseBusinessActivity)context);
				// Hands device on to WifiSetupPage2 through that page's field named page.
				wifisetuppage2.page = device;
				((BaseBusinessActivity)context).changePage(wifisetuppage2, 0);
			} else
			{
				ExitDialog exitdialog1 = new ExitDialog(context, "请将手机连接WIFI，点击确定返回到上一步", R.style.no_title_dialog, false);
				exitdialog1.setListener(new WifiPowerDialogListener(this, exitdialog1));
				exitdialog1.show();
				// The dialog takes 7/9 of the screen width, multiplying before the integer
				// division: 1080 px gives 7560 / 9 = 840.
				android.view.WindowManager.LayoutParams layoutparams1 = exitdialog1.getWindow().getAttributes();
				layoutparams1.width = (ScreenUtil.screenWidth * 7) / 9;
				exitdialog1.getWindow().setAttributes(layoutparams1);
				exitdialog1.setListLineHidden(false);
				exitdialog1.hideCancelButton(false);
				exitdialog1.setOkText("确定");
				exitdialog1.setButtonTextColor(((BaseBusinessActivity)context).getResources().getColor(R.color.title_black_color));
				exitdialog1.setButtonBackground(((BaseBusinessActivity)context).getResources().getDrawable(R.drawable.btn_blue));
			}
		if (view == resetHint)
		{
			// Shows the reset instructions; ResetDialogListener only closes the dialog, so confirm
			// and cancel act the same.
			ExitDialog exitdialog = new ExitDialog(context, "请使用重置针插入重置孔长按10S，直至指示灯变成红灯闪烁", R.style.no_title_dialog, true);
			exitdialog.setListener(new ResetDialogListener(this, exitdialog));
			exitdialog.show();
			android.view.WindowManager.LayoutParams layoutparams = exitdialog.getWindow().getAttributes();
			layoutparams.width = (ScreenUtil.screenWidth * 7) / 9;
			exitdialog.getWindow().setAttributes(layoutparams);
			exitdialog.setContentTextColor( ((BaseBusinessActivity)context).getResources().getColor(R.color.dialog_txt) , 16f);
			exitdialog.setListLineHidden(false);
			exitdialog.hideCancelButton(false);
			exitdialog.setOkText("确定");
			exitdialog.setButtonTextColor(((BaseBusinessActivity)context).getResources().getColor(R.color.title_black_color));
			exitdialog.setButtonBackground(((BaseBusinessActivity)context).getResources().getDrawable(R.drawable.btn_blue));
		}
		if (view == rightText)
		{
			// Quit confirmation; QuitDialogListener goes back a page on confirm.
			ExitDialog exitdialog2 = new ExitDialog(context, "确定退出设备配置？", R.style.no_title_dialog);
			exitdialog2.setListener(new QuitDialogListener(this, exitdialog2));
			exitdialog2.show();
			android.view.WindowManager.LayoutParams layoutparams2 = exitdialog2.getWindow().getAttributes();
			layoutparams2.width = (ScreenUtil.screenWidth * 7) / 9;
			exitdialog2.getWindow().setAttributes(layoutparams2);
			exitdialog2.setListLineHidden(false);
			exitdialog2.hideCancelButton(false);
			exitdialog2.setOkText("确定");
			exitdialog2.setButtonTextColor(((BaseBusinessActivity)context).getResources().getColor(R.color.title_black_color));
			exitdialog2.setButtonBackground(((BaseBusinessActivity)context).getResources().getDrawable(R.drawable.btn_blue));
		}
		
	}

	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		// The left button is hidden, so the title bar offers only the right one, styled as cancel,
		// which asks before leaving.
		leftText.setVisibility(View.GONE);
		rightText.setBackgroundResource(R.drawable.titlebar_btn_cancle);
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(this);
		titleText.setText("连接电源");
		resetHint = (TextView)rootView.findViewById(R.id.no_flicker);
		resetHint.getPaint().setFlags(8);
		resetHint.getPaint().setAntiAlias(true);
		resetHint.setOnClickListener(this);
		nextButton = (TextView)rootView.findViewById(R.id.wifi_one_next);
		nextButton.setOnClickListener(this);
	}

	/**
	 * Empty: replies from any task that uses this page as its callback are ignored.
	 */
	@Override
	public final void onResult(Object obj)
	{
	}

	@Override
	public final void onError(int i, String s)
	{
	}

	@Override
	public final void onProgress(Object obj, int i)
	{
	}

	@Override
	public final void onStart2()
	{
	}
}
