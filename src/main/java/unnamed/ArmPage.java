/*
 * Shows a list of alarm entries with a slide-out side menu and lets the user toggle each entry's
 * state. Requests go out through the activity's UI actions with this page as the callback.
 * onResult turns each reply into a message posted to the activity's updateUIHandler: 11 for the
 * list, 30 for a toggle result. onMessage then does all the view work. createView must run before
 * any message is handled, because it builds the adapter and looks up the list, the empty view and
 * the menu items.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;
import com.obdenix.android.surfingeyes.ui.XListView.XListView;

import java.util.ArrayList;

public final class ArmPage extends BasePage implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TaskCallback, ActionListener, ItemActionCallback, ItemSelectCallback{
	
	/**
	 * Rows from the last AlarmGrid reply, read back as ContactRecord. This is null until the first
	 * reply; after that it is never null, because an empty reply becomes an empty list.
	 */
	ArrayList alarms;
	CustomProgressDialog progressDialog;
	SizeRecord alarmRequest;
	DeviceListAdapter5 alarmAdapter;
	RadioGroup radioGroup;
	XListView listView;
	DragLayout dragLayout;
	RelativeLayout emptyView;
	RelativeLayout homeItem;
	RelativeLayout messItem;
	RelativeLayout photoItem;
	RelativeLayout settingItem;
	RelativeLayout expItem;
	RelativeLayout armItem;
	/**
	 * Row whose state a toggle result (message 30) flips. It is static, so every instance shares
	 * it, and it is set from outside through setCurrentIndex.
	 */
	public static int currentIndex;
	
	public ArmPage(BaseBusinessActivity activity) {
		super(activity);
		this.alarms = null;
		this.listView = null;
	}
	
	/**
	 * Ends both the refresh and the load-more indicators, whichever of the two started the
	 * request.
	 */
	private void stopLoading() {
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
	}
	private void initDragLayout(){
		this.dragLayout = (DragLayout)this.rootView.findViewById(R.id.arm_residemenu);
		this.dragLayout.setDragListener(new ResideMenuDragListener(this));
	}
	
	@Override
	public int enter(PageEvent request) {
		// Asks for the first page with width 10 and height 1, the same request onLeftAction sends.
		this.alarmRequest = new SizeRecord();
		this.alarmRequest.width = 10;
		this.alarmRequest.height = 1;
		((BaseBusinessActivity) this.activity).getAlarmInListUIAction.sendAccountRequest(this.alarmRequest, this);
		return 0;
	}

	@Override
	public final View createView(Activity activity, int state) {
		// Builds the view tree only once; later calls return the same rootView, so the adapter and
		// listeners are set up only the first time.
		if(this.rootView == null) {
			this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.manage_device_page, null);
			// The adapter must exist before initTitleBar runs, because initTitleBar hands it to
			// the list view.
			this.alarmAdapter = new DeviceListAdapter5(this.activity);
			this.initTitleBar();
			this.dragLayout = (DragLayout)this.rootView.findViewById(R.id.arm_residemenu);
			this.dragLayout.setDragListener(new ResideMenuDragListener(this));
		}
		return this.rootView;
	}

	@Override
	public final void onStart2() {
		// Shows the loading toast; onResult, onError and onProgress each hide it again.
		ToastUtil.showLoading(this.activity, true);
	}

	@Override
	public final void onMessage(int type, Bundle bundle) {
		switch(type) {
		case 30:
			// A reply value of 1 means the change was refused, so the row keeps its old state.
			if(bundle.getInt("message") == 1) {
				ToastUtil.show(this.activity, "状态设置失败");
				return;
			}
			// On success the row's name flips between "1" and "0", matching the status that
			// onItemAction sent.
			if("1".equals(((ContactRecord)this.alarms.get(currentIndex)).name))
				((ContactRecord)this.alarms.get(currentIndex)).name = "0";
			else
				((ContactRecord)this.alarms.get(currentIndex)).name = "1";
			this.alarmAdapter.notifyDataSetChanged();
			break;
		case 11:
			this.stopLoading();
			// A null or empty list shows the empty view instead; 0 and 8 are View.VISIBLE and
			// View.GONE.
			if(this.alarms != null && this.alarms.size() > 0) {
				this.listView.setVisibility(0);
				this.emptyView.setVisibility(8);
				this.alarmAdapter.setItems(this.alarms);
				this.alarmAdapter.notifyDataSetChanged();
			} else {
				this.listView.setVisibility(8);
				this.emptyView.setVisibility(0);
			}
			break;
		case 36:
			// The dialog is created lazily on show and dropped on hide, so the next show gets a
			// new one.
			boolean progress = bundle.getBoolean("progress");
			if(progress) {
				if(this.progressDialog == null)
					this.progressDialog = CustomProgressDialog.newInstance(this.context);
				this.progressDialog.show();
			} else if(this.progressDialog != null) {
				this.progressDialog.dismiss();
				this.progressDialog = null;
			}
			break;
		default:
			return;
		}
	}
	@Override
	public final void onError(int errCode, String errMsg) {
		ToastUtil.showLoading(this.activity, false);
		Logger.log("hss", "ManagerDevicePage调用接口错误信息：" + errMsg);
	}

	@Override
	public final void onItemAction(ContactRecord contactRecord, int index) {
		// Requests the opposite of the row's current state: a name of "1" sends status 0, and
		// anything else sends 1. The row's phone and email fields fill the request's message and
		// phoneNum fields.
		SmsRecord status = new SmsRecord();
		if("1".equals(contactRecord.name))
			status.status = 0;
		else
			status.status = 1;
		status.message = contactRecord.phone;
		status.phoneNum = contactRecord.email;
		((BaseBusinessActivity) this.activity).setAlarmStatusUIAction.sendSmsRecordRequest(status, this);
	}
	@Override
	public final void onResult(Object obj) {
		ToastUtil.showLoading(this.activity, false);
		// No views are touched here; each reply is posted to updateUIHandler and handled in
		// onMessage. An Integer reply carries its value under "message".
		if(obj != null) {
			if(obj instanceof AlarmGrid) {
				this.alarms = ((AlarmGrid)obj).cells;
				if(this.alarms == null)
					this.alarms = new ArrayList();
				android.os.Message message = android.os.Message.obtain();
				message.what = 11;
				((BaseBusinessActivity) this.activity).updateUIHandler.sendMessage(message);
			}
			if(obj instanceof Integer) {
				int num = ((Integer)obj).intValue();
				android.os.Message msg = android.os.Message.obtain();
				Bundle bundle = new Bundle();
				bundle.putInt("message", num);
				msg.setData(bundle);
				msg.what = 30;
				((BaseBusinessActivity) this.activity).updateUIHandler.sendMessage(msg);
			}
		}
	}
	@Override
	public final void onProgress(Object obj, int progress) {
		ToastUtil.showLoading(this.activity, false);
	}
	@Override
	public final View createViewFor(Object obj, int index) {
		return this.createView((Activity)obj, index);
	}

	
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		this.titleText.setText("布防管理");
		this.leftText.setBackgroundDrawable(((BaseBusinessActivity) this.activity).changeTheme
				.getDrawable(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("titlebar_reside_menu", "drawable")));
		this.rightText.setVisibility(View.GONE);
		this.listView = (XListView)this.rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("alarm_control_listView", "id"));
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		this.listView.resetFooter();
		this.radioGroup = (RadioGroup)this.rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("group", "id"));
		this.radioGroup.setOnCheckedChangeListener(this);
		this.listView.setAdapter(this.alarmAdapter);
		this.leftText.setOnClickListener(this);		
		//各控件初始化
		this.homeItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_home);
		this.homeItem.setOnClickListener(this);
		this.messItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_mess);
		this.messItem.setOnClickListener(this);
		this.photoItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_photo);
		this.photoItem.setOnClickListener(this);
		this.settingItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_setting);
		this.settingItem.setOnClickListener(this);
		this.expItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_expri);
		this.expItem.setOnClickListener(this);
		this.armItem = (RelativeLayout)this.rootView.findViewById(R.id.reside_arm);
		this.armItem.setOnClickListener(this);
		emptyView = (RelativeLayout)this.rootView.findViewById(R.id.no_media_list);
	}

	@Override
	public final void onItemSelect(ContactRecord contactRecord, int index) {}
	@Override
	public final void onLeftAction() {
		this.alarmRequest = new SizeRecord();
		this.alarmRequest.width = 10;
		this.alarmRequest.height = 1;
		((BaseBusinessActivity) this.activity).getAlarmInListUIAction.sendAccountRequest(this.alarmRequest, this);
	}
	@Override
	public final void onRightAction() {
		this.alarmRequest = new SizeRecord();
		// Asks for what is already loaded plus 10 more. With 10 rows loaded, width becomes 20;
		// with none loaded, it is 10.
		this.alarmRequest.width = (this.alarms == null ? 0 : this.alarms.size()) + 10;
		this.alarmRequest.height = 1;
		((BaseBusinessActivity) this.activity).getAlarmInListUIAction.sendAccountRequest(this.alarmRequest, this);
	}
	@Override
	public final boolean handleBack() {
		long millis = System.currentTimeMillis();
		Logger.log("TEST", "handleback方法");
		// If the side menu is open, the first Back press only closes it.
		if(this.dragLayout.getState() == DragState.Open) {      //DragState.Open表示菜单已打开
			this.dragLayout.close();
			return true;
		}
		if(AppState.flagG) {
			AppSettings.getInstance(this.activity).setLogoutFromUserExperience(true);
		}
		// Double-press exit: the first press, or any press more than 3000 ms after the last one,
		// shows a hint and restarts the window, while a press within 3000 ms exits. For example,
		// presses at t and t+2500 exit, but presses at t and t+4000 show the hint twice. The main
		// page uses the same static timestamp.
		if(AppState.timestamp == 0L) {
			ToastUtil.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
					.getString(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
			AppState.timestamp = millis;
		} else if(millis - AppState.timestamp <= 3000L) {
			AppState.flagG = false;
			((BaseBusinessActivity) this.activity).finish();
			try {
				Thread.currentThread();
				Thread.sleep(2000L);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning false leaves this Back press unconsumed after finishing the activity;
			// every other path returns true.
			return false;
		} else {
			ToastUtil.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
					.getString(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
			AppState.timestamp = millis;
		}
		return true;
	}
	@Override
	public final int leave(PageEvent request) {
		return 0;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The first tab shows rows with their open state and reloads the stored list into the
		// adapter. The second tab keeps the rows but hides their open state.
		switch(checkedId) {
		case R.id.alarm_settings:
			alarmAdapter.setShowOpenState(true);
			this.listView.setVisibility(View.VISIBLE);
			alarmAdapter.setItems(this.alarms);
			alarmAdapter.notifyDataSetChanged();
			break;
		case R.id.equipment_offline_settings:
			alarmAdapter.setShowOpenState(false);
			this.alarmAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	@Override
	public final void onClick(View v) {
		// Each branch compares the clicked view by identity. The menu items open other pages
		// through changePage, while the arm item only closes the drawer because this page is
		// already showing.
		if(v==leftText){
			dragLayout.open();
		}
		if(v==expItem){
			AppState.flagM = false;
			Intent intent = new Intent();
			intent.setClass(this.activity, ExperienceActivity.class);
			ExperienceActivity.setCurrentActivity((BaseBusinessActivity) this.activity);
			((BaseBusinessActivity) this.activity).startActivity(intent);	
		}
		if(v==messItem){
				AlarmNoticePage messPage = new AlarmNoticePage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(messPage, 0);
		}
		
		if(v==photoItem){
			PhotoPage photoPage = new PhotoPage((BaseBusinessActivity) this.activity);
			((BaseBusinessActivity) this.activity).changePage(photoPage, 0);
		}
		if(v==settingItem){
		ResideMenuPage settingPage = new ResideMenuPage((BaseBusinessActivity) this.activity);
			((BaseBusinessActivity) this.activity).changePage(settingPage, 0);
		}
		if(v==this.homeItem){
			MonitorPage homePage = new MonitorPage((BaseBusinessActivity) this.activity);
			((BaseBusinessActivity) this.activity).changePage(homePage, 0);
		}
		if(v==this.armItem){
			dragLayout.close();
		}
	}
	public static void setCurrentIndex(int curIndex){
		currentIndex = curIndex;
	}
}
