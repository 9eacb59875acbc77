/*
 * Shows paramList as a list and reports the tapped row back as message 90, carrying its position
 * and mpPhone, then goes back a page. setItems must be called before the view is first created,
 * because the items reach the adapter only then.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

public final class DeviceQualityListPage extends BasePage implements View.OnClickListener, AdapterView.OnItemClickListener
{
	ListView listView;
	ArrayList items;

	public DeviceQualityListPage(BaseBusinessActivity context)
	{
		super(context);
		items = null;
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
			((BaseBusinessActivity)context).onBackPressed();
	}
	
	@Override
	public final View createView(Activity activity, int i)
	{
		// Builds the adapter and binds the views once; later calls reuse rootView, so a later
		// setItems does not reach the adapter.
		if (rootView == null)
		{
			rootView = ((BaseBusinessActivity)context).changeTheme.inflateLayout(context, "device_quality_choose_list_page");
			listAdapter = new DeviceInfoAdapter(context);
			initTitleBar();
		}
		return rootView;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Message message = Message.obtain();
		message.what = 90;
		Bundle bundle = new Bundle();
		// The position i is sent unchanged, so it matches the receiver's list only when the
		// adapter holds that same list in the same order.
		bundle.putString("paramname", listAdapter.getItemAt(i).mpPhone);
		bundle.putInt("deviceposition", i);
		message.setData(bundle);
		((BaseBusinessActivity)context).updateUIHandler.sendMessage(message);
		((BaseBusinessActivity)context).onBackPressed();
	}

	@Override
	public final int enter(PageEvent event)
	{
		return 0;
	}
	

	@Override
	public final int leave(PageEvent event)
	{
		return 0;
	}

	public final void setItems(ArrayList arraylist)
	{
		items = arraylist;
	}

	@Override
	public final void initTitleBar()
	{
		super.initTitleBar();
		titleText.setText("清晰度");
		listView = (ListView)rootView.findViewById(((BaseBusinessActivity)context).changeTheme.getResourceId("device_quality_choose_listView", "id"));
		listView.setAdapter(listAdapter);
		listAdapter.setItems(items);
		// No submit button here; tapping a row is the only way to choose.
		rightText.setVisibility(View.GONE);
		leftText.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	DeviceInfoAdapter listAdapter;
}
