/*
 * Drives the main monitoring page: a slide-menu screen with a device list, shown as a list or
 * inset layout, and a liked-items grid, chosen by a radio tab. Loads are started through the
 * activity's getMpListUIAction or likedRequester, with this page as the callback. onResult and
 * onError turn results into Message codes posted to the activity's updateUIHandler, and onMessage
 * applies codes such as 4 (device list), 5 (liked list), 43 (error) and 91 to the views. The items
 * field is shared by both tabs and all adapters, while isRefreshing and tabBusy gate caching and
 * repeated tab requests. createView must run first, since it inflates rootView and builds the
 * adapters, listeners and requesters the other methods use.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.PullToRefresh;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class MonitorPage extends BasePage implements View.OnClickListener, AbsListView.OnScrollListener, RadioGroup.OnCheckedChangeListener, OnFinishListener, TaskCallback {
	/**
	 * Static and read without a null check in createView and showUpdateDialog, so setUpdateInfo
	 * must have been called before the first createView.
	 */
	static UpgradeResult updateInfo;
	// whether the device list shows the small-image (inset) layout
	static boolean insetMode = false;
	PullToRefresh pullRefresh;
	DragLayout slideMenu;
	ListView listView;
	String pageLabel;
	/**
	 * Raw list holding DeviceInfo entries; it is replaced by both device-list results and
	 * liked-list results, and is handed to whichever adapter is showing.
	 */
	ArrayList items = null;
	RelativeLayout homeButton;
	private RelativeLayout messageButton, photoButton, settingButton, experienceButton, armButton;
	InsetDeviceAdapter insetAdapter;
	MonitorListAdapter listAdapter;
	ExperienceAdapter2 likedAdapter;
	private ImageView noDeviceImage;
	CustomProgressDialog progressDialog;
	/**
	 * When true, the next device-list result (code 4) is saved through cacheManager, and the flag
	 * is then cleared.
	 */
	boolean isRefreshing = false;
	boolean listChanged = true;
	/**
	 * Starts true and is cleared in createView only for an optional update; BackKeyListener reads
	 * it to decide whether Back exits the app.
	 */
	boolean forceUpdate = true;
	String defaultKey = AppSettings.surfingAppDir;
	/**
	 * Set when a tab switch starts a request and cleared by onMessage codes 4 and 5, so a second
	 * tab request is ignored until the first one has been applied.
	 */
	boolean tabBusy = false;
	View footerView;
	private RelativeLayout footerLayout;
	private TextView loadMoreText;
	private ProgressBar footerProgress;
	int lastVisibleItem;
	/**
	 * Numerator carries the requested item count: 20 for a fresh load, or the current size plus 10
	 * for load-more. Denominator is always 1 here.
	 */
	RatioRecord pageRequest;
	MpInfoBatchHandler cacheManager;
	private RadioGroup tabGroup;
	private GridView likedGrid;
	ServiceRequester likedRequester;

	private ExperienceController imageLoader;

	private TextView viewToggle;
	//	更新
	AutoUpdateDialog updateDialog;
	private TextView goExperienceText;
	private TextView noListExperienceText;
	private TextView headerLiveText;
	private LinearLayout noLikedLayout;
	private FileDownloadHandler deviceHelper;

	public MonitorPage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * Builds the list footer from theme resources looked up by name, then attaches it. Progress
	 * and footer start hidden.
	 */
	private void initFooterView(ListView list) {
		LayoutInflater.from(context);
		footerView = (View) ((BaseBusinessActivity) activity).changeTheme.inflateLayout(activity, "alarm_list_footview");
		footerLayout = (RelativeLayout) footerView.findViewById(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("footer_layout", "id"));
		loadMoreText = (TextView) footerView.findViewById(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("load_more", "id"));
		loadMoreText.setText(((BaseBusinessActivity) activity).changeTheme.getString(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("load_more", "string")));
		footerProgress = (ProgressBar) footerView.findViewById(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("progress_small_title1", "id"));
		footerProgress.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
			// Footer stays hidden below 20 items, for example 19 → GONE and 20 → VISIBLE; during
			// the first createView, items is still null, so it stays hidden.
			if (items != null) {
				if (items.size() < 20) {
					footerLayout.setVisibility(View.GONE);
				} else {
					footerLayout.setVisibility(View.VISIBLE);
				}
			}

		list.addFooterView(footerView);
	}

	public static void setUpdateInfo(UpgradeResult info) {
		MonitorPage.updateInfo = info;
	}

	@Override
	public final int enter(PageEvent event0) {
		// 客户端文件夹
		File f = new File(AppSettings.cutDir + File.separator + ServerConfig.authUser);
		File f1 = new File(AppSettings.alarmDir + File.separator + ServerConfig.authUser);
		if (!f.exists()) {
			ToastUtil.createDir(AppSettings.cutDir + File.separator + ServerConfig.authUser);
		}
		if (!f1.exists()) {
			ToastUtil.createDir(AppSettings.alarmDir + File.separator + ServerConfig.authUser);
		}
		// flagE makes the page reset ServerConfig and reload the stored default account, password
		// and service URL.
		if (AppState.flagE) {
			AppState.flagE = false;
			ServerConfig.reset();
			ServerConfig.authUser = AppSettings.getInstance(activity).getDefaultAccount();

			ServerConfig.authPassword = AppSettings.getInstance(activity).getDefaultPassword();

			ServerConfig.serviceUrl = AppSettings.getInstance(activity).getDefaultAddrUrl();
		}
		// flagH and the needRefreshDevice setting each trigger a fresh load of the first 20
		// devices behind a progress dialog. The flag is cleared first, so the reload happens only
		// once per request.
		if (AppState.flagH) {
			//请稍等
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.newInstance(context);
			}
			progressDialog.show();
			AppState.flagH = false;
			isRefreshing = true;
			pageRequest = new RatioRecord();
			pageRequest.numerator = 20;
			pageRequest.denominator = 1;
			((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
		}
		if (AppSettings.getInstance(activity).isNeedRefreshDevice()) {
			Logger.debug("test", "getNeedRefreshDevice使用");
			//请稍等
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.newInstance(context);
			}
			progressDialog.show();
			AppSettings.getInstance(activity).setNeedRefreshDevice(false);
			isRefreshing = true;
			pageRequest = new RatioRecord();
			pageRequest.numerator = 20;
			pageRequest.denominator = 1;
			((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
		}
		Logger.debug("test", "是否更新---->" + AppSettings.getInstance(activity).isNeedRefreshLiked());
		if (AppSettings.getInstance(activity).isNeedRefreshLiked()) {
			Logger.debug("test", "refreshLiked");
			// The setting is cleared before the query, so re-entering the page does not repeat it
			// unless something sets it again.
			AppSettings.getInstance(activity).setNeedRefreshLiked(false);
			likedRequester.queryLikeList("noNeed", AppSettings.getInstance(activity).getDefaultAccount(), this);

		}
		if (AppSettings.getInstance(activity).isNeedRefreshLiked() && AppSettings.getInstance(activity).isNeedRefreshLikedLive()) {
			AppSettings.getInstance(activity).setNeedRefreshLikedLive(false);
			likedRequester.queryLikeList("noNeed", AppSettings.getInstance(activity).getDefaultAccount(), this);

		}
		// Cleared on every entry; the empty-liked links set it to true before opening
		// ExperienceActivity.
		AppState.flagN = false;
		return 0;
	}

	@Override
	public final int leave(PageEvent event0) {
		return 0;
	}

	@Override
	public final boolean handleBack() {
		// Back is handled in three ways: it closes an open slide menu, or on the first press it
		// shows a toast and records the time, or a second press within 3000 ms finishes the
		// activity.
		long timestamp = System.currentTimeMillis();
		Logger.debug("TEST", "handleback方法");
		if (slideMenu.getState() == DragState.Open) {
			slideMenu.close();
		} else {

			if (AppState.flagG) {
				AppSettings.getInstance(activity).setLogoutFromUserExperience(true);
			}
			if (AppState.timestamp == 0) {
				//再按一次
				ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme.getString(
						((BaseBusinessActivity) activity).changeTheme.getResourceId("repressed_to_background", "string")));
				AppState.timestamp = timestamp;
			} else {
				// Example: a first press at 10000 and a second at 12500 gives 2500 ≤ 3000, so the
				// activity finishes. A second press at 14000 gives 4000, so the toast shows again
				// and the window restarts from 14000.
				if (timestamp - AppState.timestamp <= 3000) {
					AppState.flagG = false;
					((BaseBusinessActivity) activity).finish();

					try {
						Thread.currentThread();
						// Blocks the calling thread for two seconds after finish() before
						// reporting false; every other path returns true.
						Thread.sleep(2000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				} else {
					//再按一次
					ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme.getString(
							((BaseBusinessActivity) activity).changeTheme.getResourceId("repressed_to_background", "string")));
					AppState.timestamp = timestamp;
				}
			}
		}
		return true;
	}

	@Override
	public final View createView(Activity host, int viewFactoryIndex) {
		// Runs its setup only once, while rootView is still null; later calls return the same
		// view.
		if (rootView == null) {
			((BaseBusinessActivity) activity).monitorTag = 1;
			AppState.flagN = false;
			rootView = LayoutInflater.from(this.activity).inflate(R.layout.mobile_monitoring_page, null);
			// The adapters must exist before initTitleBar, which attaches insetAdapter or
			// listAdapter to the list and likedAdapter to the grid.
			insetAdapter = new InsetDeviceAdapter(activity);
			listAdapter = new MonitorListAdapter(activity);
			likedAdapter = new ExperienceAdapter2(activity);
			slideMenu = (DragLayout) rootView.findViewById(R.id.slide_menu);
			slideMenu.setDragListener(new PressListener(this));
			initTitleBar();
			AppState.flagQ = true;

			isRefreshing = true;
			pageRequest = new RatioRecord();
			cacheManager = new MpInfoBatchHandler((BaseBusinessActivity) activity);
			//个人收藏
			likedRequester = new ServiceRequester((BaseBusinessActivity) activity);

			imageLoader = new ExperienceController(activity);
			// Initial load of the first 20 devices; because isRefreshing was set above, the result
			// is also cached when code 4 arrives.
			pageRequest.numerator = 20;
			pageRequest.denominator = 1;
			((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
			// A mandatory update keeps forceUpdate true, so Back in the dialog exits the app. An
			// optional one clears it before the dialog is built.
			if (updateInfo.newVersionFlag == 1) {
				if (updateInfo.necessary == 1) {
					showUpdateDialog();
				} else {
					forceUpdate = false;
					showUpdateDialog();
				}

			}
			deviceHelper = new FileDownloadHandler((BaseBusinessActivity) activity);

		}
		return rootView;
	}

	@Override
	public final void onStart2() {
		ToastUtil.showLoading(activity, true);
	}

	@Override
	public final View createViewFor(Object object, int viewFactoryIndex) {
		// Treats the object as the host Activity and delegates to createView.
		return createView((Activity) object, viewFactoryIndex);
	}

	/**
	 * Wires the title-bar buttons, tab group, slide-menu entries, pull-to-refresh and liked grid.
	 * It picks the list adapter from the saved small-image setting.
	 */
	@Override
	public final void initTitleBar() {
		super.initTitleBar();
		leftText.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("titlebar_reside_menu", "drawable")));
		leftText.setOnClickListener(this);
		titleText.setText("翼眼");
		rightText.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme.getDrawable(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("titlebar_btn_add", "drawable")));
		rightText.setOnClickListener(this);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.group);
		tabGroup.setOnCheckedChangeListener(this);
		this.listView = (ListView) rootView.findViewById(
				((BaseBusinessActivity) activity).changeTheme.getResourceId("mobile_monitoring_lsitview", "id"));

		initFooterView(this.listView);
		viewToggle = (TextView) rootView.findViewById(R.id.mobile_monitore_change_view);

		viewToggle.setOnClickListener(this);
		messageButton = (RelativeLayout) rootView.findViewById(R.id.reside_mess);
		messageButton.setOnClickListener(this);

		photoButton = (RelativeLayout) rootView.findViewById(R.id.reside_photo);
		photoButton.setOnClickListener(this);

		settingButton = (RelativeLayout) rootView.findViewById(R.id.reside_setting);
		settingButton.setOnClickListener(this);

		homeButton = (RelativeLayout) rootView.findViewById(R.id.reside_home);
		homeButton.setOnClickListener(this);
		armButton = (RelativeLayout) rootView.findViewById(R.id.reside_arm);
		armButton.setOnClickListener(this);
		noDeviceImage = (ImageView) rootView.findViewById(R.id.no_list_device_img);
		noDeviceImage.setVisibility(View.GONE);
		// Restores the saved layout choice into the static insetMode, so the toggle icon and the
		// adapter match what the user last picked.
		insetMode = AppSettings.getInstance(activity).isSmallImg();
		if (insetMode) {
			viewToggle.setBackgroundResource(R.drawable.btn_suspension_insets_list);
			listView.setAdapter(insetAdapter);
		} else {
			viewToggle.setBackgroundResource(R.drawable.btn_suspension_list);
			listView.setAdapter(listAdapter);
		}
		experienceButton = (RelativeLayout) rootView.findViewById(R.id.reside_expri);
		experienceButton.setOnClickListener(this);

		listView.setOnScrollListener(this);
		pullRefresh = (PullToRefresh) rootView.findViewById(R.id.mobile_pullrefresh);
		// Registers this page as the pull-to-refresh handle; onFinish is the callback that reloads
		// the list.
		pullRefresh.setUpdateHandle(this);
		pullRefresh.setPullEnable(true);
		homeButton.setPressed(true);
		//个人收藏
		likedGrid = (GridView) rootView.findViewById(R.id.like_gv);
		likedGrid.setAdapter(likedAdapter);
		likedGrid.setVisibility(View.GONE);
		goExperienceText = (TextView) rootView.findViewById(R.id.less_go_expri);
		goExperienceText.setOnClickListener(this);

		noListExperienceText = (TextView) rootView.findViewById(R.id.no_list_expri_txt);
		noListExperienceText.setOnClickListener(this);
		// Liked-tab views start hidden and are only shown by tab selection or code 5 results.
		goExperienceText.setVisibility(View.GONE);
		noLikedLayout = (LinearLayout) rootView.findViewById(R.id.no_list_liked);
		noLikedLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onFinish() {
		// Pull-to-refresh reload: it starts a new 20-item request with isRefreshing set, so the
		// returned list is cached again.
		isRefreshing = true;
		pageRequest = new RatioRecord();
		pageRequest.numerator = 20;
		pageRequest.denominator = 1;
		((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The progress dialog is shown for every tab change, even when tabBusy causes the request
		// to be skipped.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.newInstance(context);
		}
		progressDialog.show();
		if (tabBusy == false) {
			switch (checkedId) {
				case R.id.my_video:
					Logger.debug("test", "点击我的视频");
					// isRefreshing is cleared so that switching back to the device tab reloads
					// without re-saving the cache.
					isRefreshing = false;
					tabBusy = true;
					likedGrid.setVisibility(View.GONE);
					pullRefresh.setVisibility(View.VISIBLE);
					viewToggle.setVisibility(View.VISIBLE);
					goExperienceText.setVisibility(View.GONE);
					noLikedLayout.setVisibility(View.GONE);

					// Reuses pageRequest but resets it to 20, discarding any larger count left by
					// load-more.
					pageRequest.numerator = 20;
					pageRequest.denominator = 1;
					((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
					break;
				case R.id.my_liked:
					Logger.debug("test", "点击我的收藏");
					// The liked grid replaces the pull-to-refresh list, and its data comes back as
					// an ArrayList result (code 5).
					tabBusy = true;
					likedGrid.setVisibility(View.VISIBLE);
					pullRefresh.setVisibility(View.GONE);
					viewToggle.setVisibility(View.GONE);
					noLikedLayout.setVisibility(View.GONE);
					likedRequester.queryLikeList("noNeed", AppSettings.getInstance(activity).getDefaultAccount(), this);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public final void onError(int viewFactoryIndex, String msg) {
		// Hides loading and forwards the error text under code 43, which onMessage turns into a
		// toast after removing the footer.
		ToastUtil.showLoading(activity, false);
		Message message = Message.obtain();
		message.what = 43;
		Bundle data = new Bundle();
		data.putString("message", msg);
		message.setData(data);
		((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
	}

	@Override
	public final void onResult(Object result) {
		ToastUtil.showLoading(activity, false);
		// A null result, or one of an unrecognized type, posts nothing.
		if (result != null) {

			if (result instanceof ContentBlock) {
				ContentBlock cb = (ContentBlock) result;
				// listChanged compares only sizes, so a list of the same length with different
				// contents counts as unchanged.
				if (items != null && cb.items != null) {
					if (cb.items.size() == items.size()) {
						listChanged = false;
					} else {
						listChanged = true;
					}
				}
				items = cb.items;
				// A missing list becomes empty, so the size() calls in onMessage code 4 and in
				// load-more cannot hit null.
				if (items == null) {
					items = new ArrayList<DeviceInfo>();
				}

				Message message = Message.obtain();
				// Code 4 is posted after curPage is set to this page.
				message.what = 4;
				((BaseBusinessActivity) activity).curPage = this;
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			} else if (result instanceof IndexRecord) {
				IndexRecord ir = (IndexRecord) result;
				Message message = Message.obtain();
				// Code 55 carries the database-add outcome index, which onMessage only logs (1 is
				// logged as success).
				message.what = 55;
				Bundle data = new Bundle();
				data.putInt("key", ir.index);
				message.setData(data);
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			} else if (result instanceof UpgradeInfo) {
				UpgradeInfo upgradeInfo = (UpgradeInfo) result;
				Logger.debug("zzh", "hehe " + upgradeInfo);
				Message message = Message.obtain();
				// Code 91 packs the upgrade record's fields under the keys that onMessage reads
				// back to open DeviceMessagePage.
				message.what = 91;
				Bundle data = new Bundle();
				data.putInt("key", upgradeInfo.necessary);
				data.putString("message", upgradeInfo.version);
				data.putInt("usernum", upgradeInfo.flag);
				data.putInt("accpnum", upgradeInfo.status);
				data.putStringArrayList("linenumlist", upgradeInfo.items);
				message.setData(data);
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			} else if (result instanceof ArrayList) {
				// A plain ArrayList result is taken to be the liked list; it overwrites the same
				// items field used by the device adapters.
				items = (ArrayList) result;
				Message message = Message.obtain();
				message.what = 5;
				((BaseBusinessActivity) activity).updateUIHandler.sendMessage(message);
			}
		}

	}

	@Override
	public final void onProgress(Object result, int bytes) {
		ToastUtil.showLoading(activity, false);
	}

	@Override
	public final void onClick(View view) {
		if (view == rightText) {
			// Only user type "0" may open the add-device page; other types get a no-permission
			// toast.
			if (AppSettings.getInstance(activity).getUserType().equals("0")) {
				AddDevicePage addPage = new AddDevicePage((BaseBusinessActivity) activity, null);
				this.defaultTitle = "";
				((BaseBusinessActivity) activity).changePage(addPage, 0);
			} else {
				ToastUtil.show(activity, R.string.no_per);
			}
			//侧导航
		} else if (view == leftText) {
			slideMenu.toggle();
			//切换视图模式
		} else if (view == viewToggle) {
			// Flips between list and inset layouts, saves the choice, and rebinds the list to the
			// matching adapter with the current items.
			if (insetMode) {
				insetMode = false;
				viewToggle.setBackgroundResource(R.drawable.btn_suspension_list);
			} else {
				insetMode = true;
				viewToggle.setBackgroundResource(R.drawable.btn_suspension_insets_list);
			}
			AppSettings.getInstance(activity).setIsSmallImg(insetMode);

			if (insetMode) {
				insetAdapter.setEditMode(insetMode);
				insetAdapter.setItems(items);
				listView.setAdapter(insetAdapter);
				insetAdapter.notifyDataSetChanged();
			} else {
				listAdapter.setEditMode(insetMode);
				listAdapter.setItems(items);
				listView.setAdapter(listAdapter);
				listAdapter.notifyDataSetChanged();
			}
			//侧导航选择体验按钮
		} else if (view == experienceButton) {
			// The side-menu entry clears flagM, while the empty-liked links below set flagN before
			// opening the same activity.
			AppState.flagM = false;
			Intent intent = new Intent();
			intent.setClass(activity, ExperienceActivity.class);
			ExperienceActivity.setCurrentActivity((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).startActivity(intent);
			//侧导航选择消息按钮
		} else if (view == messageButton) {
			AlarmNoticePage messagePage = new AlarmNoticePage((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).changePage(messagePage, 0);
			//侧导航选择照片按钮
		} else if (view == photoButton) {
			PhotoPage photoPage = new PhotoPage((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).changePage(photoPage, 0);
			//侧导航选择设置按钮
		} else if (view == settingButton) {
			ResideMenuPage settingPage = new ResideMenuPage((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).changePage(settingPage, 0);
			//侧导航选择翼眼按钮
		} else if (view == homeButton) {
			slideMenu.close();
			//侧导航选择设防按钮
		} else if (view == armButton) {
			ArmPage armPage = new ArmPage((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).changePage(armPage, 0);
			//无收藏的跳转
		} else if (view == goExperienceText) {
			AppState.flagN = true;
			Intent intent = new Intent();
			intent.setClass(activity, ExperienceActivity.class);
			ExperienceActivity.setCurrentActivity((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).startActivity(intent);
			//无收藏的跳转
		} else if (view == noListExperienceText) {
			AppState.flagN = true;
			Intent intent = new Intent();
			intent.setClass(activity, ExperienceActivity.class);
			ExperienceActivity.setCurrentActivity((BaseBusinessActivity) activity);
			((BaseBusinessActivity) activity).startActivity(intent);
		}
	}

	@Override
	public final void onScroll(AbsListView view,
							   int firstVisibleItem, int visibleItemCount,
							   int totalItemCount) {
		// One past the index of the last visible row; for example, first 5 and 8 visible gives 13.
		this.lastVisibleItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Pull-down on the slide menu is disabled on any scroll-state change and re-enabled when a
		// device list arrives (code 4).
		slideMenu.setIsPullDown(false);
		// load more once the list comes to rest at its last row
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView.getLastVisiblePosition() == listView.getCount() - 1
				&& listView.getCount() > 0 && items != null) {
			footerView.setVisibility(View.VISIBLE);
			footerProgress.setVisibility(View.VISIBLE);
			loadMoreText.setText(R.string.loading);
			pageRequest = new RatioRecord();
			// Requests the whole list again, grown by ten: 20 loaded items gives a request for 30.
			pageRequest.numerator = items.size() + 10;
			pageRequest.denominator = 1;
			((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
		}
	}

	@Override
	public final void onMessage(int key, Bundle data) {
		switch (key) {
			case 103:
				// Code 103 only refreshes whichever adapter is showing.
				if (insetMode) {
					insetAdapter.notifyDataSetChanged();
				} else {
					listAdapter.notifyDataSetChanged();
				}
				break;
			case 91:
				// key 0 opens DeviceMessagePage with the packed counts and list. Otherwise the
				// message is toasted, falling back to search_fail when it is empty.
				if (data.getInt("key") == 0) {
					int usernum = data.getInt("usernum");
					int accpnum = data.getInt("accpnum");
					ArrayList<String> numlist = data.getStringArrayList("linenumlist");
					DeviceMessagePage deleteMessagePage = new DeviceMessagePage((BaseBusinessActivity) activity, usernum, accpnum, numlist);
					((BaseBusinessActivity) activity).changePage(deleteMessagePage, 0);
				} else {
					if (StringUtil.isEmpty(data.getString("message"))) {
						ToastUtil.show(activity, R.string.search_fail);
					} else {
						ToastUtil.show(activity, data.getString("message"));
					}

				}
				break;
			case 55:
				if (data.getInt("key") == 1) {
					Logger.debug("hss", "数据库添加成功");
				} else {
					Logger.debug("hss", "数据库添加失败");
				}
				break;
			case 36:
				// Dismissing also nulls the dialog, so the next show builds a new one.
				if (data.getBoolean("progress")) {
					if (progressDialog == null) {
						progressDialog = CustomProgressDialog.newInstance(context);
					}
					progressDialog.show();
				} else {
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}

				break;
			case 5:
				// Code 5 applies a liked-list result: it marks each entry's preview as loaded and
				// starts an image load for each valid preview URL.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				for (int i = 0; i < items.size(); i++) {
					Logger.debug("zzh", "previewImgUrl--------->" + ((DeviceInfo) items.get(i)).previewImgUrl);
					((DeviceInfo) items.get(i)).previewLoaded = true;
					if (((DeviceInfo) items.get(i)).previewImgUrl != null && StringUtil.isValidUrl(((DeviceInfo) items.get(i)).previewImgUrl)) {
						Logger.debug("zzh", "downLoad previewImgUrl : " + ((DeviceInfo) items.get(i)).previewImgUrl);
						imageLoader.loadImage(((DeviceInfo) items.get(i)).previewImgUrl, new ImageLoadListener(this), false);
					}
				}

				noDeviceImage.setVisibility(View.GONE);
				// Empty shows the no-liked layout, and 1 to 2 items show the go-experience link.
				// With 3 or more, a DeviceInfo of type "last" is appended, so 3 items reach the
				// adapter as 4.
				if (items.size() == 0) {
					goExperienceText.setVisibility(View.GONE);
					noLikedLayout.setVisibility(View.VISIBLE);
				} else {
					if (items.size() < 3) {
						goExperienceText.setVisibility(View.VISIBLE);
						noLikedLayout.setVisibility(View.GONE);
					} else {
						goExperienceText.setVisibility(View.GONE);
						noLikedLayout.setVisibility(View.GONE);
						DeviceInfo deviceInfo = new DeviceInfo();
						deviceInfo.type = "last";
						items.add(deviceInfo);
					}
				}
				Logger.debug("test", "重新变化");
				likedAdapter.setItems(items);
				likedAdapter.notifyDataSetChanged();
				// Clearing tabBusy here allows the next tab switch.
				tabBusy = false;
				Logger.debug("test", "gridview的高度为" + likedGrid.getHeight());
				break;
			case 4:
				Logger.debug("test", "msg的获取家居监测点列表");
				Logger.debug("test", "isrefresh---->" + isRefreshing);
				// Code 4 applies a device-list result: it stamps the refresh time, removes the
				// footer and re-enables pull-down.
				updateRefreshTime();

				listView.removeFooterView(this.footerView);
				this.footerView.setVisibility(View.VISIBLE);
				insetAdapter.setEditMode(insetMode);
				listAdapter.setEditMode(insetMode);
				slideMenu.setIsPullDown(true);
				noLikedLayout.setVisibility(View.GONE);
				goExperienceText.setVisibility(View.GONE);
				if (items != null && items.size() != 0) {
					noDeviceImage.setVisibility(View.GONE);
					// Caches the list only for refresh loads, then clears isRefreshing so that
					// load-more and tab results are not saved.
					if (isRefreshing) {
						cacheManager.saveMpInfos(items, ServerConfig.authUser, this);
						isRefreshing = false;
					}
					Logger.debug("test", "msg的isrefresh后");
					if (insetMode) {
						insetAdapter.setItems(items);
						insetAdapter.notifyDataSetChanged();
					} else {
						listAdapter.setItems(items);
						listAdapter.notifyDataSetChanged();
					}
					tabBusy = false;
					Logger.debug("test", "msg内容结束");
				} else {
					// An empty list still goes to the adapter, so old rows are cleared before the
					// no-device image is shown.
					if (insetMode) {
						insetAdapter.setItems(items);
						insetAdapter.notifyDataSetChanged();
					} else {
						listAdapter.setItems(items);
						listAdapter.notifyDataSetChanged();
					}
					tabBusy = false;
					noDeviceImage.setVisibility(View.VISIBLE);
				}
				break;
			case 43:
				// On an error the footer is removed and hidden, and the refresh time is still
				// updated so the pull header shows when the attempt ended.
				listView.removeFooterView(footerView);
				footerView.setVisibility(View.GONE);
				updateRefreshTime();
				ToastUtil.show(activity, data.getString("message"));
				break;
		}
	}

	private void initSlideMenu() {
		// Repeats the slide-menu setup that createView performs.
		slideMenu = (DragLayout) rootView.findViewById(R.id.slide_menu);
		slideMenu.setDragListener(new PressListener(this));
	}

	private void loadMoreData() {
		pageRequest = new RatioRecord();
		// Same grow-by-ten request as the scroll handler: for example, 40 items asks for 50.
		pageRequest.numerator = items.size() + 10;
		pageRequest.denominator = 1;
		((BaseBusinessActivity) activity).getMpListUIAction.execute(pageRequest, this);
	}

	private void updateRefreshTime() {
		//更新时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm:ss     ");
		String time = sdf.format(new Date(System.currentTimeMillis()));
		pullRefresh.setUpdateTime(time);
	}

	private void showUpdateDialog() {
		// forceUpdate selects the dialog's mandatory mode.
		if (forceUpdate) {
			this.updateDialog = new AutoUpdateDialog(activity, true, R.style.no_title_dialog);
		} else {
			this.updateDialog = new AutoUpdateDialog(activity, false, R.style.no_title_dialog);
		}
		updateDialog.setOnKeyListener(new BackKeyListener(this));
		// The description is decoded as UTF-8 and rendered from HTML to text before the download
		// URL is appended.
		String um = "新版本说明：" + Html.fromHtml(StringUtil.decode(updateInfo.description, "UTF-8")) + "下载地址" + updateInfo.url;
		updateDialog.setMessage(um);
		updateDialog.setCancelable(true);
		updateDialog.setListener(new DownloadDialogListener(this));
		updateDialog.show();
		// The width must be set after show(), once the dialog window exists; for a 720×1280 screen
		// the shorter side gives 648.
		WindowManager.LayoutParams p = updateDialog.getWindow().getAttributes();  //获取对话框当前的参数值
		int smallWidth = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
		p.width = (int) (smallWidth * 0.9);    //宽度设置为屏幕较短边的0.9
		updateDialog.getWindow().setAttributes(p);     //设置生效
	}

	private void initPush() {
		Resources resources = ((BaseBusinessActivity) activity).getResources();
		String pkgName = ((BaseBusinessActivity) activity).getPackageName();
		// Push binding runs only when the rebind setting is on, and the setting is cleared
		// afterwards so later calls skip it.
		if (AppSettings.getInstance(activity).isNeedRebind()) {
			// 绑定，以apikey的方式登录
			PushManager.startWork(((BaseBusinessActivity) activity).getApplicationContext(),
					0, MetaDataUtil.getMetaData(activity, "api_key"));
			Logger.debug("zzh", "initPushReceiver");
			AppSettings.getInstance(activity).setNeedRebind(false);// 绑定后状态恢复
		}
		//Push: 定制Notification的样式，设置NotificationBuilder
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				resources.getIdentifier("notification_custom_builder", "layout", pkgName),
				resources.getIdentifier("notification_icon", "id", pkgName),
				resources.getIdentifier("notification_title", "id", pkgName),
				resources.getIdentifier("notification_text", "id", pkgName));
		// Notifications cancel themselves when tapped and use the default sound and vibration.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(resources.getIdentifier("logo", "drawable", pkgName));
		PushManager.setNotificationBuilder(activity, 1, cBuilder);
	}

}
