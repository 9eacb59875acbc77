/*
 * Full-screen pager page that shows the photos and videos of one media folder and lets the user
 * share, delete or download the current item. A caller first sets the folder and titles with one
 * of the set methods. createViewFor then builds the views, and enter either starts a directory
 * scan, whose results arrive in onProgress, or asks for a refresh directly. Refreshes are
 * requested by posting message 26 on the activity's updateUIHandler, and onMessage handles it by
 * applying the swipe direction recorded by the scroll callbacks to currentIndex and reloading the
 * pager adapter from items. currentIndex, items and the direction flags are the state these paths
 * share.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.beans.MediaShowViewPage;
import com.quavivex.android.play.BasePlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class MediaShowPage extends BasePlayerActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, TaskCallback {

	MediaShowViewPage viewPager;
	TextView backText;
	TextView centerTitleText;
	TextView titleText;
	TextView pageNumText;
	TextView infoText;
	RelativeLayout titleBar;
	ImageView shareButton;
	ImageView deleteButton;
	MediaPagerAdapter pagerAdapter;
	MediaItem2 folder;
	boolean showDelete= true;
	boolean showImages= true;
	boolean showVideos= true;
	/**
	 * Index of the shown item in items, where -1 means not yet chosen. The first refresh then
	 * takes the pager's current page and steps this up by one, e.g. from -1 to 0.
	 */
	int currentIndex= -1;
	boolean pending= true;
	/**
	 * Swipe direction recorded by onPageScrolled while dragging; message 26 in onMessage consumes
	 * it and then clears it.
	 */
	boolean scrollingForward= false;
	boolean scrollingBackward= false;
	boolean dragging= false;
	/**
	 * Holds positionOffsetPixels from the previous onPageScrolled call so that the next call can
	 * tell the direction.
	 */
	int lastScrollPosition= -1; // is invalid position
	/**
	 * Filtered, sorted media shown by the pager; replaced by onProgress or the set methods and
	 * shrunk by DeleteConfirmListener2.
	 */
	ArrayList items= new ArrayList();
	/**
	 * Sorts scan results by descending file name before they are filtered.
	 */
	Comparator sorter= new MediaNameComparator2(this);
	String title;
	String defaultTitle;
	
	CustomProgressDialog progressDialog;
	/**
	 * Created together with the views; used by the download branch of onClick.
	 */
	private FileDownloadHandler downloader;
	
	// main page
	public MediaShowPage(BaseBusinessActivity activity) {
		super(activity);
	}

	/**
	 * Builds the same view tree and wiring as createViewFor and returns rootView. showDelete must
	 * already be set, since it picks the delete or download icon.
	 */
	private View inflateViews(Activity activity, int offscreenPageLimit) {
		LayoutInflater inflater= LayoutInflater.from(this.activity);
		rootView = inflater.inflate(R.layout.media_show_page, null);
		this.pagerAdapter= new MediaPagerAdapter(this.activity);
		titleBar = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_rl", "id"));
		this.backText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_left_txt", "id"));
		this.centerTitleText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_center_txt", "id"));
		this.pageNumText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("num_of_pic", "id"));
		this.pageNumText.setText("");
		this.shareButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("share_btn_img", "id"));
		this.deleteButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("del_btn_img", "id"));
		this.viewPager= (MediaShowViewPage) rootView.findViewById(R.id.medial_view_page);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);
		
		if (showDelete) {
			deleteButton.setImageResource(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("delete_btn","drawable"));
		} else {
			deleteButton.setImageResource(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("download_btn","drawable"));
		}
		backText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		downloader = new FileDownloadHandler((BaseBusinessActivity) this.activity);
		return rootView;
	}
	
	private void setFolder(MediaItem2 folder) {
		this.folder= folder;
	}

	/**
	 * Copies the given items into the page's own list, so later changes to the caller's list do
	 * not show up here; clear before addAll replaces the old items rather than appending to them.
	 */
	private void setMediaData(MediaItem2 folder,
			ArrayList items, 
			String title,
			String defaultTitle, 
			boolean showDelete,
			boolean showImages, 
			boolean showVideos) {
		this.folder= folder;
		this.title = title;
		this.defaultTitle = defaultTitle;
		this.items.clear();
		this.items.addAll(items);
		this.showDelete= showDelete;
		this.showImages= showImages;
		this.showVideos= showVideos;
	}

	/**
	 * Opens the share dialog for one file with two of its items hidden and attaches a
	 * ShareClickListener2. The width is set after show() to 90% of the shorter screen side, e.g.
	 * 972 for a 1080x1920 screen.
	 */
	private void showShareDialog(File selectItem) {

		ShareDialog dlg = new ShareDialog(activity,
				R.style.no_title_dialog);
		ShareDialog.setShowItem4(false);
		ShareDialog.setShowItem2(false);
		ShareItemClickListener shareListener = new ShareClickListener2(this,
				selectItem, dlg);
		dlg.setListener(shareListener);
		dlg.show();

		android.view.WindowManager.LayoutParams lp = dlg.getWindow()
				.getAttributes();
		lp.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.9);
		dlg.getWindow().setAttributes(lp);

	}

	/**
	 * Finds the views again in the existing rootView and wires them to the current pagerAdapter,
	 * without inflating or making a new adapter; it still makes a new FileDownloadHandler.
	 */
	private void bindViews() {
		titleBar = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_rl", "id"));
		backText = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("common_title_left_txt", "id"));
		this.centerTitleText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_center_txt", "id"));
		pageNumText = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("num_of_pic", "id"));
		pageNumText.setText("");
		shareButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("share_btn_img", "id"));
		deleteButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("del_btn_img", "id"));

		viewPager= (MediaShowViewPage) rootView.findViewById(R.id.medial_view_page);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);
		
		if(showDelete) {
			deleteButton.setImageResource(((BaseBusinessActivity)activity).changeTheme.getResourceId("delete_btn","drawable"));
		} else {
			deleteButton.setImageResource(((BaseBusinessActivity)activity).changeTheme.getResourceId("download_btn","drawable"));
		}
		backText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		downloader = new FileDownloadHandler((BaseBusinessActivity) this.activity);
	}

	/**
	 * Picks the title and then loads content. A valid folder path starts a scan whose results come
	 * back through onProgress. Any other path posts message 26, so items set earlier, e.g. by
	 * setMediaListAt, are shown as they are. Always returns 0.
	 */
	@Override
	public final int enter(PageEvent pageEvent) {
		if (!StringUtil.isEmpty(title) && null != title) {
			Logger.debug("TEST", title);
			centerTitleText.setText(title);
		} else {
			centerTitleText.setText(defaultTitle);
		}

		if (StringUtil.isValidPath(folder.path))
			((BaseBusinessActivity)activity).mediaSourceScannerAction.scanMediaDirectory(this, folder.path);
		else{
			Message msg = Message.obtain();
			msg.what = 26;
			((BaseBusinessActivity)this.activity).updateUIHandler
					.sendMessage(msg);
		}
		return 0;
	}

	@Override
	public final void onStart2() {

	}

	@Override
	protected final void onListenerEvent(int type, int value) {
	}

	@Override
	public final void onMessage(int type, Bundle message) {
		MediaItem2 item;
		switch (type) {
		// Refresh: applies any pending swipe to currentIndex, chooses the item to show, reloads
		// the adapter from items, and updates the counter and the share button.
		case 26:
			if (currentIndex >= 0 && currentIndex < items.size()) {

				// A forward swipe moves on only when not already on the last item, and clearing
				// both flags stops the backward check from also firing. A backward swipe always
				// steps back, so from index 0 it reaches -1, and the check below then falls back
				// to item 0.
				if (scrollingForward && currentIndex < items.size() - 1) {
					currentIndex++;
					pagerAdapter.setPendingPosition(currentIndex);
					viewPager.setCurrentItem(currentIndex);
					scrollingForward = false;
					scrollingBackward = false;
				}
				if (scrollingBackward) {
					currentIndex--;
					pagerAdapter.setPendingPosition(currentIndex);
					viewPager.setCurrentItem(currentIndex);
					scrollingForward = false;
					scrollingBackward = false;
				}

				if (currentIndex == items.size())
					item = (MediaItem2) items.get(currentIndex - 1);
				else if (currentIndex < 0) {
					item = (MediaItem2) items.get(0);
				} else {
					item = (MediaItem2) items.get(currentIndex);
				}

				viewPager.setCurrentItem(currentIndex);
			} else {
				// Out-of-range index, as on the first refresh after a scan: an empty list only
				// clears the adapter. Otherwise the pager's current page is shown and currentIndex
				// steps up by one, e.g. from -1 to 0.
				if (items.isEmpty()) {
					pagerAdapter.clearItems();
					pagerAdapter.notifyDataSetChanged();
					break;
				}
				item = (MediaItem2) items.get(viewPager.getCurrentItem());
				currentIndex++;
			}

			// The pending position is only set here for an index that is not negative.
			if (currentIndex >= 0) {
				pagerAdapter.setPendingPosition(currentIndex);
			}
			// The counter shows the item's 1-based pageNumber, assigned in onProgress, against the
			// list size, e.g. 3/10.
			pageNumText.setText(item.pageNumber + "/" + items.size());

			// The adapter is emptied and refilled with the whole list on every refresh, so it
			// always mirrors items.
			pagerAdapter.clearItems();
			pagerAdapter.addItems(items);
			pagerAdapter.notifyDataSetChanged();
			// Sharing is offered only for photos in delete mode, the same condition onClick
			// checks.
			if (!item.isPhoto || !showDelete) {
				shareButton.setVisibility(View.GONE);
			} else {
				shareButton.setVisibility(View.VISIBLE);
			}
			break;
			
		// Download finished, posted by DownloadCallback: closes and drops the progress dialog so
		// the next download makes a new one, then shows a toast and falls through to default.
		case 34:
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			ToastUtil.show(activity, R.string.downloadDone);
		default:
			break;
		}

	}

	/**
	 * Treats errorMessage as a local media file path. The native no-play session is opened first
	 * and released on every way out. A positive native duration means the file is playable: a
	 * missing thumbnail (the path without its extension, e.g. /d/v.mp4 becomes /d/v) is grabbed
	 * from the file, and an existing one is kept. A file with no duration is deleted.
	 */
	@Override
	public final void onError(int errorCode, String errorMessage) {
		nativeNoplayInit();

		String thumb = errorMessage.substring(0, errorMessage.lastIndexOf("."));

		if (nativeDuration(0, "file:" + errorMessage) > 0) {
			if (new File(thumb).exists()) {
				nativeNoplayRelease();
				return;
			}
			nativeGrabImage(0, "file:" + errorMessage, "file:" + thumb);
			nativeNoplayRelease();
		} else {
			File video= new File(errorMessage);
			if (video.exists()) {
				video.delete();
			}
			nativeNoplayRelease();
			return;
		}

	}

	@Override
	protected final void onShowBitmap(int chnid, int[] data, int offset, int stride, int width, int height, int bmpformat, int frameformat) {
	}

	/**
	 * Sets up the page for a folder that enter will scan, with the page position to open; items
	 * stay as they are until onProgress replaces them.
	 */
	public final void setMediaAt(MediaItem2 folder, int pagePosition, String title, String defaultTitle) {
		this.folder= folder;
		this.currentIndex= pagePosition;
		this.defaultTitle = defaultTitle;
		this.title = title;
	}

	/**
	 * Copies a ready list and start index, and sets the show flags to fixed values: delete is off,
	 * so the delete button becomes a download button and the share button stays hidden; images are
	 * on and videos are off.
	 */
	public final void setMediaListAt(MediaItem2 folder,
			ArrayList items, 
			String title,
			String defaultTitle, 
			boolean showDelete, 
			boolean showImages, 
			boolean showVideos, 
			int currentIndex) {
		this.folder= folder;
		this.title = title;
		this.defaultTitle = defaultTitle;
		this.currentIndex = currentIndex;
		this.items.clear();
		this.items.addAll(items);
		this.showDelete= false;
		this.showImages= true;
		this.showVideos= false;
	}

	/**
	 * Sets only the folder and the same fixed flags as setMediaListAt; currentIndex and items stay
	 * unchanged.
	 */
	public final void setSingleMedia(MediaItem2 folder, boolean pending, boolean showImages, boolean showVideos) {
		this.folder= folder;
		this.showDelete= false;
		this.showImages= true;
		this.showVideos= false;
	}

	@Override
	public final void onResult(Object result) {

	}

	/**
	 * Receives the scan result list and sorts it in place with sorter. Photos are kept when
	 * showImages is set and videos when showVideos is set. Kept items are numbered from 1 in
	 * sorted order and stamped with the page title; for example, b.jpg, a.mp4, a.jpg with videos
	 * hidden become b.jpg as 1 and a.jpg as 2. Message 26 then redraws. A null result leaves items
	 * untouched.
	 */
	@Override
	public final void onProgress(Object progress, int flag) {
		if (null != progress) {
			items.clear();
			ArrayList list = (ArrayList) progress;
			Collections.sort(list, sorter);

			int index = 0;
			Iterator iterator = list.iterator();
			while (true) {
				if (iterator.hasNext()) {

					MediaItem2 item = (MediaItem2) iterator.next();
					if (item.isPhoto) {

						if (showImages) {
							index++;
							item.pageNumber = index;
							item.folderTitle = title;
							items.add(item);
						}

					} else {
						if (showVideos) {
							index++;
							item.pageNumber = index;
							item.folderTitle = title;
							items.add(item);
						}
					}
				} else
					break;
			}

			Message msg = Message.obtain();
			msg.what = 26;
			((BaseBusinessActivity)MediaShowPage.this.activity).updateUIHandler
					.sendMessage(msg);

		}

	}

	/**
	 * Inflates the page layout and makes a fresh MediaPagerAdapter. Most views are found through
	 * ids resolved by the active theme; the pager uses a fixed id. The show flags must be set
	 * before this call, because showDelete picks the delete or download icon here.
	 */
	@Override
	public final View createViewFor(Object viewData, int flag) {
		LayoutInflater inflater= LayoutInflater.from(this.activity);
		rootView = inflater.inflate(R.layout.media_show_page, null);
		this.pagerAdapter= new MediaPagerAdapter(this.activity);
		titleBar = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_rl", "id"));
		this.backText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_left_txt", "id"));
		this.centerTitleText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("common_title_center_txt", "id"));
		this.pageNumText = (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("num_of_pic", "id"));
		this.pageNumText.setText("");
		this.shareButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("share_btn_img", "id"));
		this.deleteButton = (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("del_btn_img", "id"));
		this.viewPager= (MediaShowViewPage) rootView.findViewById(R.id.medial_view_page);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);

		if (showDelete) {
			deleteButton.setImageResource(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("delete_btn","drawable"));
		} else {
			deleteButton.setImageResource(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("download_btn","drawable"));
		}
		backText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		downloader = new FileDownloadHandler((BaseBusinessActivity) this.activity);
		return rootView;
	}

	/**
	 * Dispatches on the clicked view. Each item branch takes the current item from currentIndex
	 * when it is in range, and otherwise from the pager's current page, so items must not be
	 * empty.
	 */
	@Override
	public final void onClick(View view) {
		MediaItem2 item;

		if (view == shareButton) {
			File selectItem;
			if (currentIndex >= 0 && currentIndex < items.size()) {
				item = (MediaItem2) items.get(currentIndex);
			} else
				item = (MediaItem2) items.get(viewPager.getCurrentItem());
			// Only photos are shared, and only in delete mode, matching the rule for when the
			// share button is visible.
			if (item.isPhoto && showDelete) {
				selectItem = new File(item.path);
				showShareDialog(selectItem);
			}
		}
		if (view == backText) {
			((BaseBusinessActivity)activity).onBackPressed();
		}
		
		if (view == deleteButton) {
			// Delete mode asks for confirmation first; DeleteConfirmListener2 does the deletion
			// when the user confirms.
			if (showDelete) {
				if (currentIndex >= 0 && currentIndex < items.size()) {
					item = (MediaItem2) items.get(currentIndex);
				} else
					item = (MediaItem2) items.get(viewPager.getCurrentItem());
				String title = item.isPhoto ? ((BaseBusinessActivity)activity)
						.getString(R.string.whther_del_image) : ((BaseBusinessActivity)activity)
						.getString(R.string.whther_del_video);
				ExitDialog dialog = new ExitDialog(activity, title,
						R.style.no_title_dialog);
				ExitListener listener = new DeleteConfirmListener2(
						this, item, dialog);
				dialog.setListener(listener);
				dialog.show();

				android.view.WindowManager.LayoutParams lp = dialog.getWindow()
						.getAttributes();
				// The width is 80% of the shorter screen side and is set after show().
				lp.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight ) * 0.8);
				dialog.getWindow().setAttributes(lp);
			} else {
				// Download mode: the target folder is alarmDir/authUser/folder title, and the
				// local file keeps the remote file name.
				String localAlarmPath = AppSettings.alarmDir + "/" + ServerConfig.authUser + "/" + folder.folderTitle;
				ToastUtil.show(localAlarmPath);
				
				// This branch uses the same fallback as above for an out-of-range currentIndex.
				if (currentIndex >= 0 && currentIndex < items.size()) {
					item = (MediaItem2) items.get(currentIndex);
				} else
					item = (MediaItem2) items.get(viewPager.getCurrentItem());
				String url = item.path;
				// cacheName keeps the leading slash, e.g. a URL ending in /v/a.jpg gives /a.jpg,
				// so uri has a doubled slash before the name.
				String cacheName = url.substring(url.lastIndexOf("/"));
				
				String uri = localAlarmPath + "/" + cacheName;
				boolean unLiving = true;
					File downfil = new File(uri);
					// An existing local copy stops the download and shows a toast instead.
					if (downfil.exists()) {
						unLiving = false;
					}
				
				if (!unLiving) {
					ToastUtil.show(activity, R.string.file_live);
				} else {
					if (NetworkUtil.isNetworkAvailable(activity)) {
						// The progress dialog is created lazily and reused; message 34 from
						// DownloadCallback dismisses and clears it.
						if (progressDialog == null)
							progressDialog = CustomProgressDialog
									.newInstance(context);
						progressDialog.show();
						
						String filename = uri;
						String filename2 = url;

						DownloadCallback callback = new DownloadCallback(this);

						downloader.downloadFile(filename2, filename, callback);
					} else {
						ToastUtil.show(activity, R.string.no_ner);
					}
				}
			}

		}

	}

	/**
	 * Tracks whether the user is dragging. When the pager starts settling after a drag, message 26
	 * lets onMessage apply the recorded swipe direction.
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			dragging= true;
		} else {
			dragging= false;
			if (state == ViewPager.SCROLL_STATE_SETTLING) {
				Message msg = Message.obtain();
				msg.what = 26;
				((BaseBusinessActivity)MediaShowPage.this.activity).updateUIHandler
						.sendMessage(msg);
			}
		}
	}

	/**
	 * While dragging, compares positionOffsetPixels with the previous call to record the
	 * direction: a shrinking offset means backward, a growing one forward, and an equal one means
	 * none. Repeated zero offsets at position 0 while currentIndex is above 0 force a backward
	 * step and an immediate refresh. The offset is saved on every call, whether dragging or not.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (dragging) {
			if (lastScrollPosition > positionOffsetPixels) {
				// scroll to left/backward
				scrollingBackward= true;
				scrollingForward= false;
			} else if (lastScrollPosition < positionOffsetPixels) {
				// scroll to right/forward
				scrollingBackward= false;
				scrollingForward= true;
			} else if (lastScrollPosition == positionOffsetPixels) {
				// not scroll
				scrollingForward= false;
				scrollingBackward= false;
			}

			if (position == 0 && lastScrollPosition == 0 && positionOffsetPixels == 0) {
				if (currentIndex > 0) {
					scrollingBackward= true;
					scrollingForward= false;
					Message msg = Message.obtain();
					msg.what = 26; // refresh image
					((BaseBusinessActivity)MediaShowPage.this.activity).updateUIHandler
							.sendMessage(msg);

				}
			}
		}

		lastScrollPosition= positionOffsetPixels;

	}

	/**
	 * Left empty: the shown index is driven by currentIndex and the scroll callbacks instead.
	 */
	@Override
	public final void onPageSelected(int position) {

	}

}
