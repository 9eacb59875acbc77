/*
 * Shows the pictures of one alarm in a swipeable pager after the activity is opened with an
 * "alarmId" extra. onCreate binds the title bar, the share and save controls and the pager, then
 * starts a MediaNotifyTask thread behind a progress dialog, and the task answers through the
 * TaskCallback methods. onResult starts a MediaLoadRunnable over the returned album and posts
 * numbered messages to handler, whose ShowMediaHandler does the UI work on the main thread.
 * mediaList, currentIndex, deleteMode and the scroll flags are public or package fields shared
 * with those helper classes, and the pager listeners set the scroll flags and post message 26.
 */
package com.obdenix.android.surfingeyes;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.beans.MediaShowViewPage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;

import unnamed.AppServiceHub;
import unnamed.ServerConfig;
import unnamed.MediaItem;
import unnamed.TitleRecord;
import unnamed.MediaEntry;
import unnamed.MediaNotifyTask;
import unnamed.ShowMediaHandler;
import unnamed.MediaDownloadListener;
import unnamed.DeleteClickListener;
import unnamed.MediaDownloadDoneListener;
import unnamed.ShareClickListener;
import unnamed.MediaLoadRunnable;
import unnamed.MediaNameComparator;
import unnamed.MediaItem2;
import unnamed.ExitDialog;
import unnamed.ShareDialog;
import unnamed.TaskCallback;
import unnamed.FileDownloadHandler;
import unnamed.MediaPagerAdapter;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.AppSettings;
import unnamed.ScreenUtil;

public class ShowMediaFromNotify extends BaseBusinessActivity
		implements ViewPager.OnPageChangeListener, View.OnClickListener, TaskCallback {
	/**
	 * Set to true by downloadBytes when a connect or read times out; being static, one flag is
	 * shared by every instance of the activity.
	 */
	public static boolean socketTimedOut = false;
	private AppServiceHub dataManager;
	private String alarmId;
	/**
	 * Created on first need and set back to null when onError dismisses it, so the next load
	 * builds a fresh dialog.
	 */
	public CustomProgressDialog progressDialog;
	public MediaPagerAdapter pageAdapter;
	public MediaItem2 currentAlbum;
	private MediaEntry mediaResponse;
	TextView titleLeftText, // 左上方标题
			titleCenterText, // 中间上方的标题
			titleRightText, // 右上方的标题
			centerDownText,
			extraText;
	RelativeLayout titleLayout;// 标题布局
	// 删除、分享、保存布局
	public LinearLayout shareView;// 点击分享
	private ImageView shareBtnImg;
	private ImageView saveBtnImg;// 保存图片
	private TextView numOfPic;
	// 整个分享布局
	private RelativeLayout shareViews;
	private String title = "";// 标题名称
	/**
	 * Decides the title button's label when views are bound: false gives the save label. The share
	 * button acts only when this is true and the item is local.
	 */
	public boolean deleteMode = false;
	boolean ready = true;
	boolean enabled = true;
	/**
	 * Index into mediaList of the shown item; share and delete fall back to
	 * viewPage.getCurrentItem() when it is out of range, but both save paths index with it
	 * directly.
	 */
	public int currentIndex = 0;
	public boolean scrollingRight = false;
	public boolean scrollingLeft = false;
	boolean dragging = false;
	/**
	 * Pixel offset from the previous onPageScrolled call; the start value -1 is below any real
	 * offset, so the first drag event always reads as scrolling right.
	 */
	int lastScrollOffset = -1;
	boolean active = true;
	public MediaShowViewPage viewPage; // 视图选择页卡
	private FileDownloadHandler downloader;
	// 相册
	public ArrayList mediaList = new ArrayList();
	private boolean fromNotify = false;
	/**
	 * Built while the activity is constructed on the main thread, so it runs ShowMediaHandler
	 * there; the loader threads use it to reach the UI.
	 */
	public Handler handler = new Handler(
			new ShowMediaHandler(ShowMediaFromNotify.this));

	Comparator comparator = new MediaNameComparator(
			ShowMediaFromNotify.this);

	/**
	 * Static accessors like this one give the helper classes read access to private fields of the
	 * activity.
	 */
	public static AppServiceHub getDataManager(ShowMediaFromNotify showMediaFromNotify) {
		return showMediaFromNotify.dataManager;
	}

	/**
	 * 加载相册中的媒体
	 */
	private void loadMediaItems(MediaItem albumItem, int type) {

		// The list is emptied before the loader starts so items from an earlier album are not
		// mixed in; the call returns at once and results arrive later.
		mediaList.clear();

		MediaLoadRunnable task = new MediaLoadRunnable(
				ShowMediaFromNotify.this, albumItem, 0);

		Thread thread = new Thread(task);
		thread.start();
	}

	private void loadAlarmMedia(TitleRecord record) {
		// 打开进度对话框
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.newInstance(ShowMediaFromNotify.this);
		// Shown before the thread starts so the dialog is up while MediaNotifyTask runs; onError
		// dismisses it and drops the reference.
		progressDialog.show();

		// 启动线程加载提醒的媒体
		MediaNotifyTask task = new MediaNotifyTask(ShowMediaFromNotify.this, record);
		Thread thread = new Thread(task);
		thread.start();
	}

	/**
	 * 显示分享对话框
	 */
	private void showFileDialog(final File file) {
		ShareDialog alertDialog = new ShareDialog(ShowMediaFromNotify.this,
				R.style.no_title_dialog);
		ShareDialog.setShowItem4(false);
		alertDialog.setListener(new ShareClickListener(ShowMediaFromNotify.this, file,
				alertDialog));

		alertDialog.show();
		// The width is set after show() and cast down: a 1080 px wide screen gives (int)(1080 *
		// 0.9) = 972 px.
		WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
		params.width = (int) (ScreenUtil.screenWidth * 0.9);
		alertDialog.getWindow().setAttributes(params);
	}

	/**
	 * 从输入流读出数据
	 */

	private static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies the whole body into memory in 1 KB chunks until read returns -1, then closes both
		// streams.
		while ((len = inStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, len);
		}
		outputStream.close();
		inStream.close();
		return outputStream.toByteArray();
	}

	/**
	 * 获取二进制图片
	 */

	public static byte[] downloadBytes(String path) throws IOException {
		// Returns null on a socket timeout or a status other than 200; any other IOException
		// reaches the caller. Both timeouts are 10 seconds.
		byte[] bt = null;
		InputStream is = null;
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			is = conn.getInputStream();
			// getInputStream throws for status codes of 400 and above before this check runs, so
			// only other non-200 codes, such as 204, take the null path.
			if (conn.getResponseCode() == 200) {
				bt = readStream(is);
			}
		} catch (SocketTimeoutException e) {
			if (!socketTimedOut)
				socketTimedOut = true;
		}
		return bt;
	}

	/**
	 * 初始化视图元素
	 */
	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.common_title_rl);
		titleLeftText = (TextView) findViewById(R.id.common_title_left_txt);
		titleCenterText = (TextView) findViewById(R.id.common_title_center_txt);
		titleCenterText.setText(title);
		titleCenterText.setTextColor(getResources().getColor(R.color.media_orange));
		titleRightText = (TextView) findViewById(R.id.common_title_right_txt);// 删除
		titleLayout.setBackgroundResource(R.color.common_black);// 标题背景
		shareViews = (RelativeLayout) findViewById(R.id.share_views);
		saveBtnImg = (ImageView) findViewById(R.id.save_btn_img);
		shareBtnImg = (ImageView) findViewById(R.id.share_btn_img);
		numOfPic = (TextView) findViewById(R.id.num_of_pic);
		numOfPic.setText("0/0");
		saveBtnImg.setOnClickListener(this);// 保存
		shareView = (LinearLayout) findViewById(R.id.share_view);// 分享
		titleRightText.setText(R.string.media_source_delete);
		titleRightText.setVisibility(View.VISIBLE);
		// Opened from a notification, the right title button is hidden but still gets its click
		// listener.
		if (fromNotify) {
			titleRightText.setVisibility(View.GONE);
		}
		titleRightText.setOnClickListener(this);
		// 滑动栏
		viewPage = (MediaShowViewPage) findViewById(R.id.medial_view_page);
		viewPage.setOnPageChangeListener(ShowMediaFromNotify.this);
		viewPage.setAdapter(pageAdapter);
		if (deleteMode)
			titleRightText.setText(R.string.media_source_delete);
		else
			titleRightText.setText(R.string.save);
		titleLeftText.setOnClickListener(this); // 返回
		shareView.setOnClickListener(this); // 分享
		this.downloader = new FileDownloadHandler(this);
	}

	/**
	 * Static accessor for helper classes, like getDataManager.
	 */
	public static MediaEntry getMediaResponse(ShowMediaFromNotify showMediaFromNotify) {
		return showMediaFromNotify.mediaResponse;
	}

	public static String getTitle(ShowMediaFromNotify showMediaFromNotify) {
		return showMediaFromNotify.title;
	}

	public static TextView getNumOfPic(ShowMediaFromNotify showMediaFromNotify) {
		return showMediaFromNotify.numOfPic;
	}

	public static RelativeLayout getShareViews(ShowMediaFromNotify showMediaFromNotify) {
		return showMediaFromNotify.shareViews;
	}

	/**
	 * This hook hands out no handler; the helper classes post through the public handler field.
	 */
	@Override
	public Handler getUIHandler() {

		return null;
	}

	@Override
	public final void onStart2() {

	}

	/**
	 * The code and message are not used; the dialog is dropped so a later load creates a new one,
	 * then message 4 is posted.
	 */
	@Override
	public final void onError(int code, String message) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		handler.sendEmptyMessage(4);

	}

	/**
	 * Only a MediaEntry of type 0 (album) is shown; any other type fails as onError does. Message
	 * 3 is posted right after the loader starts and does not wait for it to finish.
	 */
	@Override
	public final void onResult(Object taskResult) {
		// A null result or one of another class is ignored, and the progress dialog stays as it
		// is.
		if (taskResult != null && taskResult instanceof MediaEntry) {
			mediaResponse = (MediaEntry) taskResult;
			if (mediaResponse.type == 0) {// 相簿
				if (mediaResponse.media.picUrls != null && mediaResponse.media.picUrls.size() > 0) {
					try {
						MediaItem albumItem = mediaResponse.media;
						// Cleared on the callback's thread just before the loader thread starts
						// filling it.
						mediaList.clear();
						MediaLoadRunnable task = new MediaLoadRunnable(ShowMediaFromNotify.this, albumItem, 0);
						Thread thread = new Thread(task);
						thread.start();
						handler.sendEmptyMessage(3);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Both messages go to the same handler from the same thread, so 3 is handled
					// before 5.
					handler.sendEmptyMessage(3);
					handler.sendEmptyMessage(5);// 此相册没有图片
				}
			} else {
				// Any type other than 0 becomes the error code and the caption the message, though
				// onError ignores both.
				onError(mediaResponse.type, mediaResponse.caption);
			}
		}

	}

	/**
	 * Any non-null progress result clears the list and posts message 26; the progress value is not
	 * read.
	 */
	@Override
	public final void onProgress(Object taskResult, int progress) {
		if (taskResult != null) {
			mediaList.clear();
			Message mess = Message.obtain();
			mess.what = 26;
			handler.sendMessage(mess);
		}

	}

	@Override
	public void onClick(View v) {
		// Nothing happens for a video, when deleteMode is false or while the list is empty.
		if (v == shareView && !mediaList.isEmpty()) {// 选择分享
			MediaItem2 file = null;
			// currentIndex is tried first, and the pager's own position picks the item only when
			// the index lies outside the list.
			if (currentIndex >= 0 && currentIndex < mediaList.size())
				file = (MediaItem2) mediaList.get(currentIndex);
			else
				file = (MediaItem2) mediaList.get(viewPage.getCurrentItem());
			// 只有删除模式下的图片才能分享
			if (file.isLocal && deleteMode) {
				// The item's path is used as a local file path here, which the isLocal check
				// guards.
				File picFile = new File(file.path);
				// 弹出分享菜单
				ShareDialog alertDialog = new ShareDialog(ShowMediaFromNotify.this,
						R.style.no_title_dialog);
				ShareDialog.setShowItem4(false);
				alertDialog.setListener(new ShareClickListener(ShowMediaFromNotify.this, picFile, alertDialog));
				// Same share dialog setup as showFileDialog, written inline.
				alertDialog.show();
				WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
				params.width = (int) (ScreenUtil.screenWidth * 0.9);
				alertDialog.getWindow().setAttributes(params);

			}
		}

		if (v == titleLeftText) {// 返回
			onBackPressed(); // 调用父类的onBackPressed()方法
		}
		// 保存图片
		if (v == saveBtnImg && !mediaList.isEmpty()) {
			// Saved files go under alarmDir/authUser/title, so the folder follows the title extra.
			String dir = AppSettings.alarmDir + "/"
					+ ServerConfig.authUser + "/"
					+ this.title;
			ToastUtil.show(dir);
			String path = ((MediaItem2) mediaList.get(currentIndex)).path;
			Logger.log("test", path);
			// lastIndexOf keeps the slash itself: a path ending in "/b.jpg" gives dir + "//b.jpg",
			// and a path with no slash makes substring(-1) throw.
			String filePath = dir + "/"
					+ path.substring(path.lastIndexOf("/"));
			File dest = new File(filePath);
			// When the file already exists, nothing happens and no message is shown.
			if (!dest.exists()) {
				if (NetworkUtil.isNetworkAvailable(ShowMediaFromNotify.this)) {
					if (progressDialog == null)
						progressDialog = CustomProgressDialog.newInstance(ShowMediaFromNotify.this);
					progressDialog.show();
					// The progress dialog stays up until something else dismisses it;
					// MediaDownloadListener receives the outcome.
					downloader.downloadFile(path, filePath, new MediaDownloadListener(ShowMediaFromNotify.this));
				} else {
					ToastUtil.show(
							ShowMediaFromNotify.this,
							"网络异常，请检查网络后重试");

				}
			}
		}

		// The branch is chosen by comparing the shown text with literal strings, so the label
		// resources bound in onCreate must hold exactly these words.
		if (v == titleRightText && !mediaList.isEmpty()) {
			if (titleRightText.getText().equals("删除")) {
				MediaItem2 file = null;
				if (currentIndex >= 0 && currentIndex < mediaList.size())
					file = (MediaItem2) mediaList.get(currentIndex);
				else
					file = (MediaItem2) mediaList.get(viewPage.getCurrentItem());
				// Only the wording of the confirm prompt changes: local items are named as
				// pictures, the rest as videos.
				String mediaType = "";
				if (file.isLocal) {
					mediaType = "张图片";
				} else {
					mediaType = "个视频";
				}
				ExitDialog exitDialog = new ExitDialog(ShowMediaFromNotify.this,
						"是否删除这" + mediaType, R.style.no_title_dialog);
				// 设置菜单项监听
				exitDialog.setListener(new DeleteClickListener(this, file, exitDialog));
				exitDialog.show();
				WindowManager.LayoutParams params = exitDialog.getWindow().getAttributes();
				// The confirm dialog is 80% of the screen width, narrower than the 90% share
				// dialog.
				params.width = (int) (ScreenUtil.screenWidth * 0.8);
				exitDialog.getWindow().setAttributes(params);
			} else if ((titleRightText.getText().equals("保存"))) {
				// Unlike the save button above, this path uses currentAlbum.album as the folder,
				// so currentAlbum must be non-null here, and it reports through
				// MediaDownloadDoneListener.
				String dir = AppSettings.alarmDir + "/"
						+ ServerConfig.authUser + "/"
						+ currentAlbum.album;
				ToastUtil.show(dir);
				String path = ((MediaItem2) mediaList.get(currentIndex)).path;
				String filePath = dir + "/"
						+ path.substring(path.lastIndexOf("/"));
				File dest = new File(filePath);
				if (!dest.exists()) {
					if (NetworkUtil.isNetworkAvailable(ShowMediaFromNotify.this)) {
						if (progressDialog == null)
							progressDialog = CustomProgressDialog.newInstance(ShowMediaFromNotify.this);
						progressDialog.show();
						downloader.downloadFile(path, filePath, new MediaDownloadDoneListener(ShowMediaFromNotify.this));
					} else {
						ToastUtil.show(
								ShowMediaFromNotify.this,
								"网络异常，请检查网络后重试");

					}
				}

			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, since Android throws if a window feature is requested
		// after the content is set.
		setContentView(R.layout.show_media_from_notify_page);
		dataManager = AppServiceHub.getInstance(false);
		Bundle extras = getIntent().getExtras();
		// Without extras or an alarmId, no views are bound and nothing loads, leaving the bare
		// layout with no listeners.
		if (extras != null) {
			if (extras.getString("alarmId") != null) {
				alarmId = extras.getString("alarmId");
				if (extras.getString("title") != null)

					title = extras.getString("title");

				fromNotify = extras.getBoolean("isFromNotify", false);
				// 标题显示序列号，绑定显示数据
				pageAdapter = new MediaPagerAdapter(ShowMediaFromNotify.this);
				titleLayout = (RelativeLayout) findViewById(R.id.common_title_rl);
				titleLeftText = (TextView) findViewById(R.id.common_title_left_txt);
				titleCenterText = (TextView) findViewById(R.id.common_title_center_txt);
				titleCenterText.setText(title);
				titleCenterText.setTextColor(getResources().getColor(R.color.media_orange));
				titleRightText = (TextView) findViewById(R.id.common_title_right_txt);// 删除
				titleLayout.setBackgroundResource(R.color.common_black);// 标题背景

				shareViews = (RelativeLayout) findViewById(R.id.share_views);
				saveBtnImg = (ImageView) findViewById(R.id.save_btn_img);
				shareBtnImg = (ImageView) findViewById(R.id.share_btn_img);
				numOfPic = (TextView) findViewById(R.id.num_of_pic);
				numOfPic.setText("0/0");
				saveBtnImg.setOnClickListener(this);// 保存
				shareView = (LinearLayout) findViewById(R.id.share_view);// 分享
				titleRightText.setText(R.string.media_source_delete);
				titleRightText.setVisibility(View.VISIBLE);
				if (fromNotify) {
					titleRightText.setVisibility(View.GONE);
				}
				titleRightText.setOnClickListener(this);

				// 滑动栏
				viewPage = (MediaShowViewPage) findViewById(R.id.medial_view_page);
				viewPage.setOnPageChangeListener(ShowMediaFromNotify.this);
				viewPage.setAdapter(pageAdapter);
				// This label replaces the one set a few lines above, and onClick later branches on
				// it.
				if (deleteMode)
					titleRightText.setText(R.string.media_source_delete);
				else
					titleRightText.setText(R.string.save);
				titleLeftText.setOnClickListener(this); // 返回
				shareView.setOnClickListener(this); // 分享
				this.downloader = new FileDownloadHandler(this);
				// The alarm id travels in the title field of the record.
				TitleRecord titleRecord = new TitleRecord();
				titleRecord.title = alarmId;
				// The load starts last, after the views and downloader exist, because the
				// callbacks and handler messages use them.
				this.loadAlarmMedia(titleRecord);

				Logger.log("test", "进入了这个地方");

			}

		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING and 2 is SCROLL_STATE_SETTLING; message 26 is
		// posted when a swipe starts settling, while idle only clears the flag.
		if (state == 1) {
			dragging = true;
		} else {
			dragging = false;

			if (state == 2) {
				Message mess = Message.obtain();
				mess.what = 26;
				handler.sendMessage(mess);
			}
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// 正在拖动的时候，根据像素偏移的变化判断滑动方向
		if (dragging) {
			// For example, offsets 300 then 250 mean the page is moving back, so scrollingLeft is
			// set; 250 then 300 set scrollingRight.
			if (lastScrollOffset > positionOffsetPixels) {
				scrollingLeft = true;
				scrollingRight = false;
			} else if (lastScrollOffset < positionOffsetPixels) {
				scrollingRight = true;
				scrollingLeft = false;
			} else if (lastScrollOffset == positionOffsetPixels) {
				scrollingRight = false;
				scrollingLeft = false;
			}

			// 停在第一页且没有偏移，而当前索引大于0时，按向左滑动处理
			if (position == 0) {
				// Requires two calls in a row with zero offset on page 0; while the drag lasts,
				// each further such call posts message 26 again.
				if (lastScrollOffset == 0) {
					if (positionOffsetPixels == 0 && currentIndex > 0) {
						scrollingLeft = true;
						scrollingRight = false;
						Message mess = Message.obtain();
						mess.what = 26;
						handler.sendMessage(mess);
					}

				}
			}
		}
		// Recorded even when not dragging, so the first comparison of a new drag uses the latest
		// offset.
		lastScrollOffset = positionOffsetPixels;
	}

	/**
	 * Selecting a page does not update currentIndex here.
	 */
	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void sendCMD(int cmd, Bundle bundle) {

	}

}
