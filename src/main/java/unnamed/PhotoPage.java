/*
 * Shows the folders of one media kind (cut, download or alarm) for ServerConfig.authUser in a
 * list, with a side menu for moving to other pages. A scan starts through the activity's
 * mediaSourceScannerDirAction with this page as callback. onProgress copies the result into items
 * and posts message 26, and onMessage then dismisses the progress dialog and shows either the list
 * or the empty view. The activity's mediaTag (1 for cutDir, 2 for alarmDir) is shared state: it
 * decides which folder enter and message 44 rescan, and onItemClick and onCheckedChanged update
 * it. createView must run first, since it builds the adapter and looks up every view the other
 * methods use.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

import java.util.ArrayList;

public final class PhotoPage extends BasePage implements View.OnClickListener,AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener, TaskCallback {
	
	RadioGroup radioGroup;
	RadioButton cutRadioButton;
	RadioButton downloadRadioButton;
	RadioButton alarmRadioButton;
	ListView listView;
	RelativeLayout homeItem;
	RelativeLayout messItem;
	RelativeLayout photoItem;
	RelativeLayout settingItem;
	RelativeLayout expItem;
	RelativeLayout armItem;
	DragLayout dragLayout;
	RelativeLayout emptyView;
	MediaListAdapter mediaAdapter;
	CustomProgressDialog progressDialog;
	/**
	 * Result of the latest scan; onProgress replaces its whole contents, and onItemClick reads it
	 * by the same position as the adapter rows.
	 */
	ArrayList items=new ArrayList();
	boolean loaded=false;
	/**
	 * Set when a radio change starts a scan and cleared only by message 26, so a second tab change
	 * during a scan starts no new scan.
	 */
	boolean busy=false;

	public PhotoPage(BaseBusinessActivity acvivity) {
		super(acvivity);
	}

	private void initDragLayout() {
		dragLayout=(DragLayout) rootView.findViewById(R.id.photo_residemenu);
		// Attaches DragListenerAdapter so the photo menu entry is pressed again whenever a drag
		// starts.
		dragLayout.setDragListener(new DragListenerAdapter(this));
	}

	// asks the media scanner to rescan external storage
	private void notifyMediaMounted() {
		((BaseBusinessActivity)activity).sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://"+Environment.getExternalStorageDirectory())));
	}

	@Override
	public int enter(PageEvent param) {
		super.enter(param);
		Logger.d("test", "enter调用");
		// Reuse the dialog if one exists; messages 26 and 29 dismiss and null it, so a fresh one
		// is built for the next scan.
		if(progressDialog==null){
			progressDialog=CustomProgressDialog.newInstance(context);
		}
		progressDialog.show();
		// Tag 1 scans cutDir/authUser and tag 2 scans alarmDir/authUser; any other tag starts no
		// scan. With cutDir "/m/cut" and user "u7", the folder is "/m/cut/u7".
		if(((BaseBusinessActivity)activity).mediaTag==1){
			((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(this, AppSettings.cutDir+"/"+ServerConfig.authUser);
		}else if(((BaseBusinessActivity)activity).mediaTag==2){
			((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(this, AppSettings.alarmDir+"/"+ServerConfig.authUser);
		}
			return 0;
	}
	
	

	@Override
	public View createView(Activity act, int theme) {
		super.createView(act, theme);
		// Inflate and wire up only once, and return the same view on later calls. mediaTag is
		// reset to 1 so the page starts on the cut folder. The adapter is created before
		// initTitleBar because that method attaches it to the list.
		if (this.rootView == null) {
			this.rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "media_resource_page");
			((BaseBusinessActivity)activity).mediaTag=1;
			mediaAdapter=new MediaListAdapter(activity);
			initTitleBar();
			dragLayout=(DragLayout) rootView.findViewById(R.id.photo_residemenu);
			dragLayout.setDragListener(new DragListenerAdapter(this));
		}
		return this.rootView;
	}


	@Override
	public void onStart2() {
		
	}
	
	
	
	@Override
	public void onMessage(int type, final Bundle data) {
		super.onMessage(type, data);
		switch (type) {
		// Scan finished; onProgress has already filled items.
		case 26:
			if(progressDialog!=null){
				progressDialog.dismiss();
				progressDialog=null;
			}
			// A non-empty result shows the list and lets loadTitles refresh it. An empty one shows
			// emptyView and still passes the empty list to the adapter before notifying it.
			if(items!=null&&items.size()>0){
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				mediaAdapter.setItems(items);
				mediaAdapter.loadTitles();
			}else{
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				mediaAdapter.setItems(items);
				mediaAdapter.notifyDataSetChanged();
			}
			// Releases the guard set in onCheckedChanged.
			busy=false;
			break;
		// Rescan request; the folder follows the current mediaTag just as in enter.
		case 44:
			if(progressDialog==null){
				progressDialog=CustomProgressDialog.newInstance(context);
			}
			progressDialog.show();
			if(((BaseBusinessActivity)activity).mediaTag==1){
				((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(this, AppSettings.cutDir+"/"+ServerConfig.authUser);
			}else if(((BaseBusinessActivity)activity).mediaTag==2){
				((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(this, AppSettings.alarmDir+"/"+ServerConfig.authUser);
			}
			break;	
		// Refresh after onClick toggles edit mode; items is not reloaded, only the visibility and
		// the adapter rows change.
		case 29:
			if(progressDialog!=null){
				progressDialog.dismiss();
				progressDialog=null;
			}
			Logger.d("test", "内容的长度为"+items.size());
			if(items!=null&&items.size()>0){
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}else {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			mediaAdapter.notifyDataSetChanged();
			break;	
		}
	}

	@Override
	public void onError(int requestId, String message) {
		
	}

	@Override
	public void onResult(Object resultObject) {
		
	}

	/**
	 * The scanner's folder list arrives as total, and a null total is ignored. The list is copied
	 * into items in place, then message 26, which onMessage treats as scan finished, is posted to
	 * the activity's updateUIHandler.
	 */
	@Override
	public void onProgress(Object total, int progress) {
		if(total!=null){
			items.clear();
			items.addAll((ArrayList)total);
			Message msg = Message.obtain();
			msg.what = 26;
			((BaseBusinessActivity)activity).updateUIHandler.sendMessage(msg);
		}
	}

	@Override
	public View createViewFor(Object act, int theme) {
		// Throws ClassCastException if act is not an Activity.
		return this.createView((Activity)act, theme);
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// Resources are looked up by name through changeTheme, so the themed layout's drawables,
		// strings and ids are used.
		leftText.setBackgroundDrawable(((BaseBusinessActivity)activity).changeTheme.getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("titlebar_reside_menu", "drawable")));
		rightText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("media_source_manager", "string")));
		titleText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("main_layout_4", "string")));
		radioGroup=(RadioGroup) rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("group", "id"));
		radioGroup.setOnCheckedChangeListener(this);
		rightText.setOnClickListener(this);
		leftText.setOnClickListener(this);
		listView=(ListView) rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("media_source_list", "id"));
		// Needs mediaAdapter, which createView builds before calling this method.
		listView.setAdapter(mediaAdapter);
		//设置item点击事件
		listView.setOnItemClickListener(this);
		messItem=(RelativeLayout) rootView.findViewById(R.id.reside_mess);
		messItem.setOnClickListener(this);
		photoItem=(RelativeLayout) rootView.findViewById(R.id.reside_photo);
		photoItem.setOnClickListener(this);
		settingItem=(RelativeLayout) rootView.findViewById(R.id.reside_setting);
		settingItem.setOnClickListener(this);
		homeItem=(RelativeLayout) rootView.findViewById(R.id.reside_home);
		homeItem.setOnClickListener(this);
		expItem=(RelativeLayout) rootView.findViewById(R.id.reside_expri);
		expItem.setOnClickListener(this);
		armItem=(RelativeLayout) rootView.findViewById(R.id.reside_arm);
		armItem.setOnClickListener(this);
		// Marks the photo entry of the side menu as the current page.
		photoItem.setPressed(true);
		emptyView=(RelativeLayout) rootView.findViewById(R.id.no_media_list);
	}

	@Override
	public boolean handleBack() {
		long curtimestamp = System.currentTimeMillis();
		Logger.d("TEST", "handleback方法");
		// Back first closes an open side menu. Otherwise it is a double-press exit using the
		// shared AppState.timestamp. A press with timestamp 0, or more than 3000 ms after the
		// stored one, shows a toast, stores now and returns true. A press within 3000 ms finishes
		// the activity and returns false. Example: presses at 10000 and 12500 ms exit (gap 2500),
		// while at 10000 and 14000 the second only shows the toast again.
		if (dragLayout.getState() == DragState.Open) {
			dragLayout.close();
		} else {
			// While flagG is set, each back press that reaches here records a logout from the user
			// experience in AppSettings.
			if(AppState.flagG){
				AppSettings.getInstance(activity).setLogoutFromUserExperience(true);
			}
			if (AppState.timestamp == 0) {
				// 提示
				ToastUtil.show(activity, ((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("repressed_to_background", "string")));
				AppState.timestamp = curtimestamp;
				return true;
			} else
			{
				if (curtimestamp - AppState.timestamp <= 3000) {
					AppState.flagG=false;
					((BaseBusinessActivity)activity).finish();
					try {
						// Thread.sleep is static; it blocks the calling thread for 2000 ms after
						// finish is requested.
						Thread t = Thread.currentThread();
						t.sleep(2 * 1000);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					return false;
				} else{
					ToastUtil.show(activity, ((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("repressed_to_background", "string")));
					AppState.timestamp = curtimestamp;
					return true;
			}
		}
	}return true;
	}

	@Override
	public int leave(PageEvent param) {
		// Does nothing on leave and returns 0, as enter does.
		return 0;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The dialog is shown even when busy is set, and stays up until the running scan's message
		// 26 dismisses it.
		if(progressDialog==null){
			progressDialog=CustomProgressDialog.newInstance(context);
		}
		progressDialog.show();
		if(!busy){
				switch (checkedId) {
				// Cut and alarm set mediaTag to 1 or 2. Download leaves it unchanged, so a later
				// enter or message 44 rescans the folder of the last cut or alarm selection.
				case R.id.media_source_cut_rb:
					Logger.d("zzh", "抓拍文件");
					busy=true;
					((BaseBusinessActivity)activity).mediaTag=1;
					((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(PhotoPage.this, AppSettings.cutDir+"/"+ServerConfig.authUser);
					break;
				case R.id.media_source_dowload_rb:
					Logger.d("zzh", "下载文件");
					busy=true;
					((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(PhotoPage.this, AppSettings.downloadDir+"/"+ServerConfig.authUser);
					break;
				case R.id.media_source_alarm_rb:
					Logger.d("zzh", "告警文件");
					busy=true;
					((BaseBusinessActivity)activity).mediaTag=2;
					((BaseBusinessActivity)activity).mediaSourceScannerDirAction.scanFolders(PhotoPage.this, AppSettings.alarmDir+"/"+ServerConfig.authUser);
					break;

				default:
					break;
				}
		}
	}

	@Override
	public void onClick(View v) {
		if(v==rightText){
			// The button's current label decides the mode. The cancel label in Chinese or English
			// means edit mode is on, so the label goes back to the manage text and edit mode ends;
			// any other label turns edit mode on. Either way, message 29 redraws the list.
			if(rightText.getText().equals("取消")||rightText.getText().equals("Cancel")){
				rightText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("media_source_manager", "string")));
				mediaAdapter.editMode=false;
			}else{ 
				rightText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("btn_text_cancel", "string")));
				mediaAdapter.editMode=true;
			}
			((BaseBusinessActivity)activity).updateUIHandler.sendEmptyMessage(29);
		}
		if(v==leftText){
			dragLayout.open();
		}
		// Each other menu entry opens a new page instance through changePage; the photo entry only
		// closes the menu because this page is already showing.
		if(v==messItem){
			AlarmNoticePage alarmPage=new AlarmNoticePage((BaseBusinessActivity)activity);
			((BaseBusinessActivity)activity).changePage(alarmPage, 0);
		}
		if(v==photoItem){
				dragLayout.close();
		}
		if(v==settingItem){
			ResideMenuPage resideMenuPage=new ResideMenuPage((BaseBusinessActivity)activity);
			((BaseBusinessActivity)activity).changePage(resideMenuPage, 0);
		}
		if(v==homeItem){
			MonitorPage monitorPage=new MonitorPage((BaseBusinessActivity)activity);
			((BaseBusinessActivity)activity).changePage(monitorPage, 0);
		}
		if(v==expItem){
			// 体验
			AppState.flagM=false;
			// ExperienceActivity is given this activity before it starts.
			Intent initUserIntent = new Intent();
			initUserIntent.setClass(activity, ExperienceActivity.class);
			ExperienceActivity.setCurrentActivity((BaseBusinessActivity)activity);
			((BaseBusinessActivity)activity).startActivity(initUserIntent);
		}
		if(v==armItem){
			ArmPage manageDevicePage=new ArmPage((BaseBusinessActivity)activity);
			((BaseBusinessActivity)activity).changePage(manageDevicePage, 0);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position,	long id) {
		// mediaTag follows the folder of the tapped item, so enter and message 44 later rescan
		// that folder; paths in neither folder keep the old tag.
		MediaItem2 mediaItem=mediaAdapter.getMediaItem(position);
		if(mediaItem.path.contains(AppSettings.cutDir)){
			((BaseBusinessActivity)activity).mediaTag=1;
		}else if(mediaItem.path.contains(AppSettings.alarmDir)){
			((BaseBusinessActivity)activity).mediaTag=2;
		}
		ThumbnailPage thumbnailPage=new ThumbnailPage((BaseBusinessActivity)activity);
		// The title is the adapter's entry at this position when non-empty, otherwise the
		// folderName of items at the same position. Both lookups assume that titles and items line
		// up with the adapter rows.
		if(mediaAdapter.titles.get(position)!=null&&!((String) mediaAdapter.titles.get(position)).equals("")){
			thumbnailPage.setMediaAndTitle(mediaItem,(String) mediaAdapter.titles.get(position));
		}else{
			thumbnailPage.setMediaAndTitle(mediaItem,((MediaItem2) items.get(position)).folderName);
		}
		((BaseBusinessActivity)activity).changePage(thumbnailPage, 0);
	}

}
