/*
 * Shows the user's device list in a pull-to-refresh list that can load more entries. The list
 * comes either from the constructor or from a getMpListUIAction request sent during title bar
 * setup. Results reach onResult or onError, which post message 4 or 5 to the UI handler, and
 * onMessage then updates the adapter and the list's refresh state. Loading more stops once a fetch
 * returns the same number of devices as the one before it. Picking a device posts its name and id
 * as message 19 and goes back.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.XListView;

import java.util.ArrayList;

public final class DeviceListPage extends BasePage implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, TaskCallback, ActionListener{

	XListView listView;
	DeviceSimpleAdapter listAdapter;
	ArrayList mpList;
	/**
	 * Size of the previous result; -1 means there is none yet, so the first result can never count
	 * as a repeat.
	 */
	private int lastCount;

	public DeviceListPage(BaseBusinessActivity basebusinessactivity)
	{
		super(basebusinessactivity);
		mpList = null;
		lastCount = -1;
	}

	public DeviceListPage(BaseBusinessActivity basebusinessactivity, ArrayList arraylist)
	{
		super(basebusinessactivity);
		mpList = null;
		lastCount = -1;
		mpList = arraylist;
	}

	private void finishRefresh()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public final int enter(PageEvent pageevent)
	{
		return 0;
	}

	@Override
	public final View createView(Activity activity, int i)
	{
		// The view is inflated once and reused on later calls.
		if(rootView == null)
		{
			rootView = LayoutInflater.from(activity).inflate(R.layout.device_list_page, null);
			listAdapter = new DeviceSimpleAdapter(activity);
			initTitleBar();
		}
		return rootView;
	}

	@Override
	public final void onStart2()
	{
	}

	@Override
	public final void onMessage(int i, Bundle bundle)
	{
		switch(i)
		{

			// device list received
			case 4:
				listView.stopRefresh();
				listView.stopLoadMore();
				if(mpList != null)
				{
					listAdapter.setDevices(mpList);
					listAdapter.notifyDataSetChanged();
					// For example, a first fetch of 10 sets lastCount to 10. Load more asks with
					// numerator 20 and gets 13, so lastCount becomes 13. The next request asks
					// with 23 and gets 13 again, which equals lastCount and turns loading off with
					// a no-more-data footer.
					if(mpList.size() == lastCount)
					{
						listView.setPullLoadEnable(false);
						listView.showNoMoreData();
					} else
					{
						lastCount = mpList.size();
					}
				}
				break;
			// the request failed
			case 5:
				finishRefresh();
				ToastUtil.show(activity, bundle.getString("message"));
				break;
		}
	}

	@Override
	public final void onError(int errorCode, String errorMessage)
	{
		System.out.println(errorMessage);
		Message message = Message.obtain();
		message.what = 5;
		Bundle data = new Bundle();
		data.putString("message", errorMessage);
		message.setData(data);
		((BaseBusinessActivity)activity).updateUIHandler.sendMessage(message);
	}

	@Override
	public final void onResult(Object obj)
	{
		if(obj != null)
		{
			// The result is cast to ContentBlock; its items replace the whole list, and the
			// adapter is updated in onMessage.
			ArrayList arraylist = ((ContentBlock)obj).items;
			Message message = Message.obtain();
			mpList = arraylist;
			message.what = 4;
			((BaseBusinessActivity)activity).updateUIHandler.sendMessage(message);
		}
	}

	@Override
	public final void onProgress(Object obj, int i)
	{
	}

	@Override
	public final View createViewFor(Object obj, int i)
	{
		return createView((Activity)obj, i);
	}

	@Override
	public final void initTitleBar()
	{
		super.initTitleBar();
		titleText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("device_add_name", "string")));
		listView = (XListView)rootView.findViewById(R.id.device_listView);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(listAdapter);
		rightText.setVisibility(View.GONE);
		leftText.setOnClickListener(this);
		// A list passed to the constructor is shown as it is, without a request.
		if(mpList == null)
		{
			RatioRecord ratiorecord = new RatioRecord();
			ratiorecord.numerator = 10;
			ratiorecord.denominator = 1;
			((BaseBusinessActivity)activity).getMpListUIAction.execute(ratiorecord, this);
		} else
		{
			listAdapter.setDevices(mpList);
			listAdapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(this);
	}

	@Override
	public final void onLeftAction()
	{
		// A refresh re-enables loading, since it may have been turned off on a repeated size, and
		// forgets the last size, so the refreshed list does not count as a repeat.
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		lastCount = -1;
		// Starts again from numerator 10, as on the first load.
		RatioRecord ratiorecord = new RatioRecord();
		ratiorecord.numerator = 10;
		ratiorecord.denominator = 1;
		((BaseBusinessActivity)activity).getMpListUIAction.execute(ratiorecord, this);
	}

	@Override
	public final void onRightAction()
	{
		RatioRecord ratiorecord = new RatioRecord();
		// Asks with a numerator 10 above the current size; mpList must already hold a result.
		ratiorecord.numerator = 10 + mpList.size();
		ratiorecord.denominator = 1;
		((BaseBusinessActivity)activity).getMpListUIAction.execute(ratiorecord, this);
	}

	@Override
	public final int leave(PageEvent pageevent)
	{
		return 0;
	}

	@Override
	public final void onClick(View view)
	{
		if(view == leftText)
		{
			((BaseBusinessActivity)activity).onBackPressed();
		}
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Message message = Message.obtain();
		message.what = 19;
		Bundle bundle = new Bundle();
		// Adapter index is list position minus one, so position 1 maps to the first device. The
		// message is posted before the page goes back.
		bundle.putString("devicename", listAdapter.getDeviceAt(i - 1).mpName);
		bundle.putString("deviceposition", listAdapter.getDeviceAt(i - 1).mpId);
		message.setData(bundle);
		((BaseBusinessActivity)activity).updateUIHandler.sendMessage(message);
		((BaseBusinessActivity)activity).onBackPressed();
	}
}
