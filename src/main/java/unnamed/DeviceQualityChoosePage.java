/*
 * Lets the user view and change a device's video parameter and audio switch, then submit both as a
 * LogRecord. During loading, onResult turns a CategoryRecord into audioState, originalAudioState
 * and paramList plus message 87, and onMessage's case 87 uses that message to pick the default
 * parameter and set the icon. An ErrorInfo becomes message 89, shown as a toast, and a row picked
 * on DeviceQualityListPage arrives as message 90. Submitting sends at once with this page as
 * callback when the audio state is unchanged; otherwise ConfirmClickListener and SaveCallback send
 * it after a confirmation dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceQualityChoosePage extends BasePage
	implements View.OnClickListener, TaskCallback
{
	/**
	 * "0" means off; every check here treats any other value as on.
	 */
	String audioState;
	RelativeLayout selectorRow;
	TextView nameView;
	TextView valueView;
	ImageView audioIcon;
	DeviceInfo device;
	ArrayList paramList;
	CustomProgressDialog progressDialog;
	/**
	 * When true, the next enter reloads the parameters instead of only redrawing the icon; enter
	 * clears it.
	 */
	public boolean saving = false;
	/**
	 * Audio state as loaded; submit compares audioState against it to decide whether the
	 * confirmation dialog is needed.
	 */
	String originalAudioState;
	/**
	 * Default parameter found on load, the MpInfo whose mpId is "1"; it is used whenever valueView
	 * carries no tag.
	 */
	MpInfo selectedParam;

	public DeviceQualityChoosePage(BaseBusinessActivity context)
	{
		super(context);
	}

	@Override
	public final void onResult(Object obj)
	{
		ToastUtil.showLoading(context, false);
		// A null result is dropped; only the loading indicator is hidden.
		if (obj != null)
		{
			if (obj instanceof CategoryRecord)
			{
				CategoryRecord categoryrecord = (CategoryRecord)obj;
				audioState = categoryrecord.name;
				originalAudioState = categoryrecord.name;
				paramList = categoryrecord.children;
				Message message = Message.obtain();
				message.what = 87;
				Bundle bundle = new Bundle();
				// order travels as key, and case 87 treats 0 as a successful load and anything
				// else as a failure.
				bundle.putInt("key", categoryrecord.order);
				bundle.putString("message", categoryrecord.icon);
				message.setData(bundle);
				((BaseBusinessActivity)context).updateUIHandler.sendMessage(message);
			}
			if (obj instanceof ErrorInfo)
			{
				ErrorInfo errorinfo = (ErrorInfo)obj;
				Message message1 = Message.obtain();
				message1.what = 89;
				Bundle bundle1 = new Bundle();
				bundle1.putInt("key", errorinfo.code);
				bundle1.putString("message", errorinfo.message);
				message1.setData(bundle1);
				((BaseBusinessActivity)context).updateUIHandler.sendMessage(message1);
			}
		}
	}

	@Override
	public final View createViewFor(Object obj, int i)
	{
		return createView((Activity)obj, i);
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		super.createView(activity, i);
			// Inflates anew on each call, so initTitleBar rebinds every view field to the new
			// layout.
			rootView = ((BaseBusinessActivity)context).changeTheme.inflateLayout(context, "device_quality_choose_page");
		initTitleBar();
		return rootView;
	}

	@Override
	public final void onClick(View view)
	{
		if (view == leftText)
			((BaseBusinessActivity)context).onBackPressed();
		if (view == audioIcon)
		{
			// A tap flips the state between "1" and "0" and updates AppSettings and the icon. Nothing
			// is sent until submit.
			if (audioState.equals("1"))
			{
				audioState = "0";
				AppSettings.getInstance(context).setAudioIsOpen(false);
				audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_close", "drawable")));
			} else
			{
				audioState = "1";
				AppSettings.getInstance(context).setAudioIsOpen(true);
				audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_open", "drawable")));
			}
		
		}
		if (view == rightText)
		{
			// changing the audio switch restarts the device, so ask first
			if (!originalAudioState.equals(audioState))
			{
				ExitDialog dialog = new ExitDialog(context, "声音开关属性变化会导致设备掉线重启，确定执行此操作吗", R.style.no_title_dialog);
				dialog.setListener(new ConfirmClickListener(this, dialog));
				dialog.show();
				WindowManager.LayoutParams layoutparams = dialog.getWindow().getAttributes();
				// The dialog takes 90% of the screen width, e.g. 1080 px gives 972.
				layoutparams.width = (int)(ScreenUtil.screenWidth * 0.90000000000000002D);
				dialog.getWindow().setAttributes(layoutparams);
			} else
			{
				// Audio unchanged, so no confirmation: the record is sent at once, and its reply
				// comes back through this page's onResult.
				LogRecord logrecord = new LogRecord();
				logrecord.time = audioState;
				logrecord.content = device.mpId;
				MpInfo mpinfo = (MpInfo)valueView.getTag();
				// A parameter must come from the user's pick or the load default; with neither,
				// the page shows a toast and sends nothing.
				if (mpinfo == null && selectedParam == null)
				{
					ToastUtil.show(context, "没有视频参数");
					return;
				}
				if (mpinfo == null)
				{
					logrecord.source = selectedParam.mpName;
				} else
				{
					logrecord.source = mpinfo.mpName;
				}
				((BaseBusinessActivity)context).setImageEncodeParamUIAction.sendLogRecordRequest(logrecord, this);
			}
		}
		if (view == selectorRow)
		{
			// The list page gets this same paramList, so the row position it reports in message 90
			// indexes straight into it.
			if (paramList != null && paramList.size() != 0)
			{
				DeviceQualityListPage devicequalitylistpage = new DeviceQualityListPage((BaseBusinessActivity)context);
				devicequalitylistpage.setItems(paramList);
				((BaseBusinessActivity)context).changePage(devicequalitylistpage, 0);
			} else
			{
				ToastUtil.show(context, "没有视频参数");
			}
		}
		
	}

	@Override
	public final int enter(PageEvent event)
	{
		// Consumes the flag so one save triggers one reload, requesting the device's parameters by
		// mpId with url "0".
		if (saving)
		{
			saving = false;
			PairNameUrl pairnameurl = new PairNameUrl();
			pairnameurl.name = device.mpId;
			pairnameurl.url = "0";
			((BaseBusinessActivity)context).getImageEncodeParamUIAction.execute(pairnameurl, this);
		}else{
			// Without a pending save only the icon is redrawn: "0" shows ic_close and any other
			// state ic_open.
			if (audioState.equals("0"))
				audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_close", "drawable")));
			else
				audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_open", "drawable")));
		}
		return 0;
	}
	

	@Override
	public final void onMessage(int what, Bundle bundle)
	{
		super.onMessage(what, bundle);
		switch (what)
		{
		case 36:
			// Creates the progress dialog on first need and drops it on dismiss, so the next show
			// builds a fresh one.
			if (bundle.getBoolean("progress"))
			{
				if (progressDialog == null)
					progressDialog = CustomProgressDialog.newInstance(activity);
				progressDialog.show();
			} else
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			break;
		case 87:
			// key carries CategoryRecord.order; any non-zero value shows a failure toast and
			// leaves the page.
			if (bundle.getInt("key") == 0)
			{
				if (paramList == null || paramList.size() == 0)
				{
					ToastUtil.show(context, "没有视频参数");
					break;
				}
				Iterator iterator = paramList.iterator();
				// The scan does not stop at a match, so the last MpInfo with mpId "1" wins; if
				// none matches, selectedParam and valueView's text keep their earlier values.
				do
				{
					if (!iterator.hasNext())
						break;
					MpInfo mpinfo = (MpInfo)iterator.next();
					if (mpinfo.mpId.equals("1"))
					{
						selectedParam = mpinfo;
						valueView.setText(mpinfo.mpPhone);
					}
				} while (true);
				// Brings the icon and AppSettings in line with the loaded state, so both agree
				// before any tap.
				if (audioState.equals("0"))
				{
					audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_close", "drawable")));
					AppSettings.getInstance(context).setAudioIsOpen(false);
				} else
				{
					audioIcon.setImageDrawable(((BaseBusinessActivity)context).changeTheme.getDrawable(((BaseBusinessActivity)context).changeTheme.getResourceId("ic_open", "drawable")));
					AppSettings.getInstance(context).setAudioIsOpen(true);
				}
				break;
			}
			ToastUtil.show(context, "获取视频参数失败");
			((BaseBusinessActivity)context).onBackPressed();
			break;
		case 89:
			String s2 = bundle.getString("message");
			ToastUtil.show(context, s2);
			break;
		case 90:
			if (bundle == null)
				break;
			// deviceposition is the tapped row from DeviceQualityListPage; the tag makes submit
			// prefer this pick over selectedParam.
			MpInfo mpinfo1 = (MpInfo)paramList.get(bundle.getInt("deviceposition"));
			String s1 = bundle.getString("paramname");
			valueView.setText(s1);
			valueView.setTag(mpinfo1);
			break;
		}
		
	}

	@Override
	public final void onStart2()
	{
		// These task callbacks only toggle the loading indicator: start shows it, while an error
		// or progress report hides it.
		ToastUtil.showLoading(context, true);
	}

	@Override
	public final void onError(int i, String s)
	{
		ToastUtil.showLoading(context, false);
	}

	@Override
	public final void onProgress(Object obj, int i)
	{
		ToastUtil.showLoading(context, false);
	}


	/**
	 * Must be set before submit or a saving reload, since both read device.mpId.
	 */
	public final void setDevice(DeviceInfo device)
	{
		this.device = device;
	}

	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		titleText.setText(((BaseBusinessActivity)context).changeTheme.getResourceId("device_video_quality", "string"));
		leftText.setOnClickListener(this);
		rightText.setText("提交");
		rightText.setOnClickListener(this);
		
		selectorRow = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)context).changeTheme.getResourceId("device_quality_choose_rl", "id"));
		nameView = (TextView)rootView.findViewById(((BaseBusinessActivity)context).changeTheme.getResourceId("device_quality_choose_name", "id"));
		valueView = (TextView)rootView.findViewById(((BaseBusinessActivity)context).changeTheme.getResourceId("device_quality_choose_value", "id"));
		audioIcon = (ImageView)rootView.findViewById(((BaseBusinessActivity)context).changeTheme.getResourceId("device_quality_choose_audio_img", "id"));
		selectorRow.setOnClickListener(this);
		audioIcon.setOnClickListener(this);
	}
}
