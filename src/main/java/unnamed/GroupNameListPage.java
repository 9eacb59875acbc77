/*
 * Lists the selectable line numbers passed in through setItems. When the user taps one, it is
 * stored in the inherited defaultTitle field and the page goes back. The view is inflated once.
 * The adapter reads the items field on every call, so the list shows whatever was set at the
 * ListView's last refresh.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * 
 * 列出可选专线编号
 * 
 * 
 */
public final class GroupNameListPage extends BasePage implements View.OnClickListener, AdapterView.OnItemClickListener {
	PuInfo titleBar;
	/** 可选专线编号 */
	ArrayList items;
	/** 列出当前页面所有项的listview */
	ListView listView;
	/** 组合列表和数据的adapter */
	DeviceListAdapter3 adapter;
	
	public GroupNameListPage(BaseBusinessActivity activity) {
		super(activity);
	}
	
	@Override
	public int enter(PageEvent request) {
		// Defers entirely to the BasePage behaviour.
		return super.enter(request);
	}
	
	@Override
	public View createView(Activity activity, int pageCode) {
		if (rootView == null) {
			rootView = ((BaseBusinessActivity) this.activity).changeTheme.inflateLayout(this.activity, "group_name_list_page");
			initTitleBar();
		}
		return rootView;
    }
	
	@Override
	public void onMessage(int msgCode, Bundle params) {
	}
	
	/**
	 * 设置显示的数据
	 * @param item
	 */
	public void setItems(ArrayList item){
		// Keeps the caller's list itself, so later changes to it appear after the next adapter
		// refresh.
		this.items = item;
	}
	
	@Override
	public View createViewFor(Object act, int pageId) {
		return createView((Activity) act, pageId);
	}
	
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		this.titleText.setText("选择专线编号");
		// 初始化列表界面
		listView = (ListView)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme.getResourceId("group_name_listView", "id"));
		// Needs rootView already inflated; createView calls this method only after inflating it.
		adapter = new DeviceListAdapter3(this,activity);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		this.rightText.setVisibility(View.GONE);
		this.leftText.setOnClickListener(this);
		this.adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View arg0) {
		if (arg0 == leftText) {
			// 返回上个页面
			((BaseBusinessActivity)activity).onBackPressed();
			return;
		}
		// The right title text is hidden in initTitleBar, and clicks on it do nothing.
		if (arg0 == rightText) {
			return;
		}
	}
	


	/**
	 * arg2 is the tapped row's position in items; that string is kept in defaultTitle before
	 * returning to the previous page.
	 */
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		//记下选中的专线编号, 然后返回上个页面
		this.defaultTitle = (String)items.get(arg2);
		((BaseBusinessActivity)activity).onBackPressed();
	}}
