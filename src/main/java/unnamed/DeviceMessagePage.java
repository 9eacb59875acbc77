/*
 * Shows how many business slots are opened, used and still free, and routes either to adding a
 * device or to the intro page for opening more. The counts come in through the constructor and are
 * written into the views once, when the layout is first inflated. The add-device page gets the
 * same paramList passed through unchanged.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class DeviceMessagePage extends BasePage implements View.OnClickListener
{
	private ArrayList paramList;
	private TextView acceptedCountView;
	private TextView usedCountView;
	private TextView remainingCountView;
	private TextView addDeviceButton;
	private TextView addAccpButton;
	
	private int usedCount = 0;
	private int acceptedCount = 0;

	public DeviceMessagePage(BaseBusinessActivity context, int usedCount, int acceptedcount, ArrayList paramList)
	{
		super(context);
		this.acceptedCount = acceptedcount;
		this.usedCount = usedCount;
		this.paramList = paramList;
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		// Inflates and wires the views only on the first call; later calls reuse rootView, so the
		// count texts are not refreshed afterwards.
		if (rootView == null)
		{
			rootView = LayoutInflater.from(context).inflate(R.layout.device_message_page, null);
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
		if (view == leftText)
		{
			((BaseBusinessActivity)context).onBackPressed();
		} else if (view == addDeviceButton)
		{
			// A device can be added only while a slot is left: 3 used of 5 accepted opens
			// AddDevicePage, while 5 of 5 shows a toast instead.
			if (usedCount < acceptedCount)
			{
				AddDevicePage addDevicePage = new AddDevicePage((BaseBusinessActivity)context, paramList);
				defaultTitle = "";
				((BaseBusinessActivity)context).changePage(addDevicePage, -1);
			}else{
				ToastUtil.show(context, "业务未受理");
			}
		}else if(view == addAccpButton){
			
			AddDeviceIntroPage addDeviceIntroPage = new AddDeviceIntroPage((BaseBusinessActivity)context);
			((BaseBusinessActivity)context).changePage(addDeviceIntroPage, -1);
		}
	}

	@Override
	protected final void initTitleBar()
	{
		super.initTitleBar();
		leftText.setOnClickListener(this);
		titleText.setText("业务信息");
		
		acceptedCountView = (TextView)rootView.findViewById(R.id.device_message_accpnum);
		acceptedCountView.setText("已开通业务：" + acceptedCount + "个");
		
		usedCountView = (TextView)rootView.findViewById(R.id.device_message_usednum);
		usedCountView.setText("已使用业务：" + usedCount + "个");
		
		remainingCountView = (TextView)rootView.findViewById(R.id.device_message_canusenum);
		// The remaining count is derived, not stored: 5 accepted and 3 used shows 2, and if
		// usedCount were larger the negative difference would be shown as is.
		remainingCountView.setText("还能使用业务：" + (acceptedCount - usedCount) + "个");
		
		addDeviceButton = (TextView)rootView.findViewById(R.id.message_add_device);
		addDeviceButton.setOnClickListener(this);
		
		addAccpButton = (TextView)rootView.findViewById(R.id.message_add_accp);
		addAccpButton.setOnClickListener(this);
	}
}
