/*
 * Builds the home menu grid and sends each tapped entry to a page. On the first build it shows an
 * update dialog if the static updateInfo reports a new version. Three parallel arrays give each
 * entry its label, icon and page code, and onItemClick switches on that code. The city-list entry
 * sends a request whose reply onResult stores and posts as message 37. onMessage then opens
 * traffic monitoring directly for one city, or a city choice page for several. The dialog's two
 * listeners read forceUpdate, updateDialog and updateDir from this page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.BaseMediaPlay;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.TracfficMonitoringActivity;

import java.io.File;
import java.util.ArrayList;

public final class MainPage extends BasePage implements AdapterView.OnItemClickListener, TaskCallback {
	
	/**
	 * labelIds, iconIds and pageTypes are read by the same index, so all three must keep the same
	 * length and order.
	 */
	private int[] labelIds;
	private int[] iconIds;
	private int[] pageTypes;
	AutoUpdateDialog updateDialog;
	String apkFileName;
	/**
	 * True means the update is required: the dialog is built as forced, Back exits the app, and
	 * confirming disables the grid. It starts true and is cleared only for an optional update.
	 */
	boolean forceUpdate;
	GridView gridView;
	MainMenuAdapter gridAdapter;
	private LoginLauncher pageHelper;
	private FileDownloadHandler pageStarter;
	String updateDir;
	CustomProgressDialog progressDialog;
	CountedBlock cityResponse;
	ArrayList cities;
	LinearLayout bgLayout;
	ImageView logoView;
	/**
	 * createView reads this without a null check, so it must be set first; the dialog listeners
	 * also read it.
	 */
	static UpgradeResult updateInfo;
	
	@SuppressWarnings("unused")
	private MainPage(BaseBusinessActivity activity) {
		super(activity);
		// Downloads go to AppSettings.surfingAppDir, which the confirm listener creates if it is
		// missing.
		this.updateDir = AppSettings.surfingAppDir;
		this.labelIds = new int[] {
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_1", "string"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_2", "string"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_3", "string"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_4", "string"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_8", "string"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_layout_7", "string")
		};
		
		this.iconIds = new int[] {
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_mobile_watch", "drawable"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_alarm", "drawable"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_device_manager", "drawable"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_media_source", "drawable"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_persional_manager", "drawable"),
				((BaseBusinessActivity) this.activity).changeTheme
				.getResourceId("main_setting", "drawable")
		};
		
		// Entry i gets code pageTypes[i]. For example, the fifth entry carries 7, which
		// onItemClick maps to SettingsPage.
		this.pageTypes = new int[] {1, 2, 3, 4, 7, 8};
		this.forceUpdate = true;
	}
	private static void setUpdateInfo(UpgradeResult updateInfo){
		MainPage.updateInfo = updateInfo;
	}
	private void showUpdateDialog(){
		// The flag passed to the dialog is forceUpdate itself.
		if(this.forceUpdate){
			this.updateDialog = new AutoUpdateDialog(this.activity, true, R.style.no_title_dialog);
		}else{
			this.updateDialog = new AutoUpdateDialog(this.activity, false, R.style.no_title_dialog);
		}
		this.updateDialog.setOnKeyListener(new UpdateDialogKeyListener(this));
		// The description is decoded as UTF-8 and rendered from HTML, then followed by the
		// download URL.
		String s = "新版本说明：" + Html.fromHtml(StringUtil.decode(updateInfo.description, "UTF-8"))+"下载地址"+ updateInfo.url;
		this.updateDialog.setMessage(s);
		this.updateDialog.setCancelable(true);
		this.updateDialog.setListener(new UpdateDialogClickListener(this));
		this.updateDialog.show();
		WindowManager.LayoutParams params = this.updateDialog.getWindow().getAttributes();
		// The width is 90% of the screen, for example 648 px on a 720 px screen; it is set after
		// show().
		params.width = (int) (ScreenUtil.screenWidth * 0.9);
		this.updateDialog.getWindow().setAttributes(params);		
	}
	@Override
	public View createView(Activity activity, int states) {
		// Builds the view only once; later calls reuse rootView, so the update check below also
		// runs only on the first build.
		if(rootView == null) {
			this.pageHelper = new LoginLauncher((BaseBusinessActivity)this.activity);
			rootView = ((BaseBusinessActivity) this.activity).changeTheme.inflateLayout(this.activity, "main_page");
			ArrayList items = new ArrayList();
			// logoIcon holds the entry count, which is labelIds.length.
			int logoIcon = this.labelIds.length;
			ArrayList list = items;
			for(int i = 0; i < logoIcon; ++i) {
				IconItem item = new IconItem();
				String text = ((BaseBusinessActivity) this.activity).changeTheme.getString(this.labelIds[i]);
				Drawable drawable = ((BaseBusinessActivity) this.activity).changeTheme.getDrawable(this.iconIds[i]);
				item.label = text;
				item.icon = drawable;
				// resId is set to the page code that onItemClick switches on.
				item.resId = this.pageTypes[i];
				list.add(item);
			}
			//背景模块
			bgLayout = (LinearLayout) rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("main_page_bg", "id"));
			bgLayout.setBackgroundDrawable(((BaseBusinessActivity) this.activity).changeTheme.getDrawable(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("main_page_bg", "drawable")));
			//logo
			logoView = (ImageView) rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme
						.getResourceId("main_logo", "id"));
			logoView.setImageDrawable(((BaseBusinessActivity) this.activity).changeTheme.getDrawable(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("main_logo", "drawable")));
			// Only a newVersionFlag of 1 shows the dialog. A necessary value of 1 keeps it forced;
			// any other value makes it optional.
			if(updateInfo.newVersionFlag == 1){
				if(updateInfo.necessary == 1)
					this.showUpdateDialog();
				else{
					this.forceUpdate = false;
					this.showUpdateDialog();
				}
			}
			
			this.pageStarter = new FileDownloadHandler((BaseBusinessActivity)this.activity);
			this.gridAdapter = new MainMenuAdapter(this.activity, list);
			// initTitleBar only finds the grid; the adapter and click listener are attached later
			// in getView.
			initTitleBar();
		}		
		BaseMediaPlay playTool =  new BaseMediaPlay();
		return rootView;
	}
	@Override
	public void onStart2() {
		ToastUtil.showLoading(this.activity, true);
	}
	@Override
	public void onMessage(int type, Bundle bundle) {
		switch(type) {
			case 36:
				boolean progress = bundle.getBoolean("progress");
				// The dialog is created lazily on show and dropped on hide.
				if(progress) {
					if(this.progressDialog == null) {
						this.progressDialog = CustomProgressDialog.newInstance(this.context);
					}
					this.progressDialog.show();
				} else if(this.progressDialog != null) {
					this.progressDialog.dismiss();
					this.progressDialog = null;
				}
				break;
			case 37:
				// A start of 0 is the success case; any other value shows a failure toast.
				if(this.cityResponse.start == 0) {
					// With exactly one city, the page goes straight to traffic monitoring and
					// passes the city's title as the "cityname" extra. Otherwise the whole list
					// goes to a city choice page.
					if(this.cities.size() == 1) {
						ProgramEntry city = (ProgramEntry)this.cities.get(0);
						// ProgramEntry fields carry the traffic login here: endTime is the
						// account, channel is the password, startTime is the address.
						AppSettings.getInstance(this.activity).setTrafficAccount(city.endTime);
						AppSettings.getInstance(this.activity).setTrafficPassword(city.channel);
						// Keeps the text before the last '?', e.g. "a/b?c=1" gives "a/b". Without a
						// '?', the whole string is kept.
						int queryIndex = city.startTime.lastIndexOf("?");
						AppSettings.getInstance(this.activity).setTrafficAddrUrl(queryIndex < 0 ? city.startTime : city.startTime.substring(0, queryIndex));
						Intent intent = new Intent();
						intent.putExtra("cityname", city.title);
						intent.setClass(this.activity, TracfficMonitoringActivity.class);
						((BaseBusinessActivity) this.activity).startActivity(intent);
					} else {
						CityChoicePage cityPage = new CityChoicePage((BaseBusinessActivity) this.activity);
						cityPage.setCities(this.cities);
						((BaseBusinessActivity) this.activity).changePage(cityPage, 0);
					}
				} else {
					ToastUtil.show(this.activity, "获取城市列表失败");
				}
				break;
			default:
				return;
		}
	}
	@Override
	public void onError(int errCode, String errMsg) {
		// Only hides the loading toast; no error message is shown.
		ToastUtil.showLoading(this.activity, false);
	}
	@Override
	public void onResult(Object obj) {
		ToastUtil.showLoading(this.activity, false);
		Logger.log("dzp", "看完交通视屏后再次登录成功");
		// Every reply first saves the current ServerConfig login as the defaults, which enter
		// restores when flagE is set.
		AppSettings.getInstance(this.activity).setDefaultAccount(ServerConfig.authUser);
		AppSettings.getInstance(this.activity).setDefaultPassword(ServerConfig.authPassword);
		AppSettings.getInstance(this.activity).setDefaultAddrUrl(ServerConfig.serviceUrl);
		// Only a CountedBlock reply is handled; its values list becomes the city list that message
		// 37 reads.
		if(obj != null && obj instanceof CountedBlock) {
			this.cityResponse = (CountedBlock)obj;
			this.cities = this.cityResponse.values;
			android.os.Message message = android.os.Message.obtain();
			message.what = 37;
			((BaseBusinessActivity) this.activity).updateUIHandler.sendMessage(message);
		}
	}
	@Override
	public void onProgress(Object obj, int progress) {
		ToastUtil.showLoading(this.activity, false);
	}
	@Override
	public View createViewFor(Object obj, int index) {
		return this.createView((Activity)obj, index);		
	}
	
	@Override
	public final void initTitleBar() {
		this.gridView = (GridView)this.rootView.findViewById(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("main_grid_view", "id"));
	}
	
	@Override
	public View getView() {
		// Needs createView to have run first, because gridView is found in initTitleBar.
		this.gridView.setAdapter(this.gridAdapter);
		this.gridView.setOnItemClickListener(this);
		return this.rootView;
	}
	@Override
	public boolean handleBack() {
		long millis = System.currentTimeMillis();
		if(AppState.flagG) {
			AppSettings.getInstance(this.activity).setLogoutFromUserExperience(true);
		}
		// Uses the same double-press rule and the same static timestamp as the arm page. A press
		// within 3000 ms only returns false, leaving the Back press unconsumed, and does not
		// finish the activity here.
		if(AppState.timestamp == 0L) {
			ToastUtil.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
					.getString(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
			AppState.timestamp = millis;
		}
		else if(millis - AppState.timestamp <= 3000L) {
			AppState.flagG = false;
			return false;
		}
		else {
			ToastUtil.show(this.activity, ((BaseBusinessActivity) this.activity).changeTheme
					.getString(((BaseBusinessActivity) this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
			AppState.timestamp = millis;
		}
		return true;
	}
	@Override
	public int enter(PageEvent request) {
		// Creates per-user capture and alarm directories named after the current
		// ServerConfig.authUser.
		ToastUtil.createDir(AppSettings.cutDir + File.separator + ServerConfig.authUser);
		ToastUtil.createDir(AppSettings.alarmDir + File.separator + ServerConfig.authUser);
		if(AppState.flagE) {
			// The flag is cleared first, so ServerConfig reloads from the saved defaults only once
			// per request.
			AppState.flagE = false;
			ServerConfig.reset();
			ServerConfig.authUser = AppSettings.getInstance(this.activity).getDefaultAccount();
			ServerConfig.authPassword = AppSettings.getInstance(this.activity).getDefaultPassword();
			ServerConfig.serviceUrl = AppSettings.getInstance(this.activity).getDefaultAddrUrl();
		}

		((BaseBusinessActivity) this.activity).mediaTag = 1;
		return 0;
	}
	@Override
	public int leave(PageEvent request) {
		return 0;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Switches on the entry's page code, not its position; a code with no case does nothing.
		switch(this.gridAdapter.getMenuItem(position).resId) {
			case 1:
				MonitorPage homePage = new MonitorPage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(homePage, 0);
				break;
			case 2:
				AlarmQueryPage alarmPage = new AlarmQueryPage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(alarmPage, 0);
				break;
			case 3:
				ArmPage armPage = new ArmPage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(armPage, 0);
				break;
			case 4:
				PhotoPage mediaPage = new PhotoPage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(mediaPage, 0);
				break;
			case 5:
				((BaseBusinessActivity) this.activity).getCityListUIAction.execute(0, this);				
				break;
			case 6:
				PreAcceptancePage guidePage = new PreAcceptancePage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(guidePage, 0);
				break;
			case 7:
				SettingsPage oldSettingPage = new SettingsPage((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(oldSettingPage, 0);
				break;
				//设置页面2
			case 8:
				SettingsPage2 settingPage2 = new SettingsPage2((BaseBusinessActivity) this.activity);
				((BaseBusinessActivity) this.activity).changePage(settingPage2, 0);
				break;
			default:
				return;
		}
	}
}
