/*
 * Shows the text of one notice, reached in one of two ways. Opened with "isFromNotify" true and a
 * "noticeId" extra, it loads the detail on a MessageLoadRunnable thread behind a progress dialog
 * and receives the result through the TaskCallback methods, which post numbered messages to
 * handler. Otherwise it reads a DeviceConfig from the "noticeinfo" extra and fills the title and
 * body straight away. MessageHandlerCallback runs on the main thread and reaches the result
 * through the public notice field and the static accessors.
 */
package com.obdenix.android.surfingeyes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppServiceHub;
import unnamed.TitleRecord;
import unnamed.NoticeInfoResult;
import unnamed.DeviceConfig;
import unnamed.MessageLoadRunnable;
import unnamed.MessageHandlerCallback;
import unnamed.TaskCallback;

/**
 * 显示提醒信息
 * 
 */
public class ShowMessageFromNotify extends Activity
		implements View.OnClickListener, TaskCallback {
	private AppServiceHub dataManager;
	private String noticeId;
	private String title = "";// 标题名称
	/**
	 * Assigned in onResult before message 3 is posted, so the handler finds it set.
	 */
	public NoticeInfoResult notice;
	CustomProgressDialog progressDialog;
	TextView titleLeftText, // 左上方标题
			titleCenterText, // 中间上方的标题
			titleRightText, // 右上方的标题
			centerDownText; // 中间下方的标题
	RelativeLayout titleLayout;// 标题布局
	private TextView noticeContent;// 提醒的详细内容
	private boolean fromNotify = false;
	/**
	 * Created during construction on the main thread, so MessageHandlerCallback runs there even
	 * when a worker thread posts.
	 */
	Handler handler = new Handler(new MessageHandlerCallback(ShowMessageFromNotify.this));

	/**
	 * Static accessors give MessageHandlerCallback and the loader access to private fields.
	 */
	public static AppServiceHub getDataManager(ShowMessageFromNotify showMessageFromNotify) {
		return showMessageFromNotify.dataManager;
	}

	/**
	 * 获取提醒详情
	 */

	private void loadNoticeDetail(TitleRecord titleRecord) {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog
					.newInstance(ShowMessageFromNotify.this);
		// Reused if it still exists; onResult and onError dismiss it and drop the reference.
		progressDialog.show();

		// The record's title field carries the notice id; the call returns at once.
		MessageLoadRunnable task = new MessageLoadRunnable(ShowMessageFromNotify.this, titleRecord);
		Thread thread = new Thread(task);
		thread.start();

	}

	public static TextView getNoticeContent(ShowMessageFromNotify showMessageFromNotify) {
		return showMessageFromNotify.noticeContent;
	}

	/**
	 * 初始化视图元素
	 */
	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.common_title_rl);
		titleLeftText = (TextView) findViewById(R.id.common_title_left_txt);
		titleCenterText = (TextView) findViewById(R.id.common_title_center_txt);
		titleRightText = (TextView) findViewById(R.id.common_title_right_txt);
		centerDownText = (TextView) findViewById(R.id.common_title_center_down_txt);
		// Only the back button gets a click listener; the lower title line and the right button
		// stay hidden.
		centerDownText.setVisibility(View.GONE);
		titleRightText.setText(R.string.media_source_delete);
		titleRightText.setVisibility(View.GONE);
		titleLeftText.setOnClickListener(this); // 返回
		noticeContent = (TextView) findViewById(R.id.notice_content);
		// Lets the TextView scroll long text within its own bounds.
		noticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	public final void onStart2() {

	}

	@Override
	public final void onError(int code, String message) {

		// The code and message are not used; the dialog is closed and message 4 is posted.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		handler.sendEmptyMessage(4);

	}

	@Override
	public final void onResult(Object taskResult) {

		// The dialog is closed before the result is checked, so any result, even null, closes it.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (taskResult != null && taskResult instanceof NoticeInfoResult) {
			notice = (NoticeInfoResult) taskResult;
			// Only status 0 posts message 3; other statuses, a null result and other classes post
			// nothing.
			if (notice.status == 0) {
				try {
					handler.sendEmptyMessage(3);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final void onProgress(Object taskResult, int progress) {

	}

	@Override
	public void onClick(View v) {
		// The back button is the only view wired to this listener.
		if (v == titleLeftText) {// 返回
			onBackPressed(); // 调用父类的onBackPressed()方法
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, since Android throws if a window feature is requested
		// after the content is set.
		setContentView(R.layout.show_message_from_notify_page);
		dataManager = AppServiceHub.getInstance(false);
		Bundle extras = getIntent().getExtras();
		// Missing extras count as not coming from a notification.
		fromNotify = extras != null && extras.getBoolean("isFromNotify", false);
		titleLayout = (RelativeLayout) findViewById(R.id.common_title_rl);
		titleLeftText = (TextView) findViewById(R.id.common_title_left_txt);
		titleCenterText = (TextView) findViewById(R.id.common_title_center_txt);
		titleRightText = (TextView) findViewById(R.id.common_title_right_txt);
		centerDownText = (TextView) findViewById(R.id.common_title_center_down_txt);
		centerDownText.setVisibility(View.GONE);
		titleRightText.setText(R.string.media_source_delete);
		titleRightText.setVisibility(View.GONE);
		titleLeftText.setOnClickListener(this); // 返回
		noticeContent = (TextView) findViewById(R.id.notice_content);
		noticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		if (fromNotify) {
			if (extras != null) {
				if (extras.getString("noticeId") != null) {
					noticeId = extras.getString("noticeId");
					if (extras.getString("title") != null)
						title = extras.getString("title");

					// Set before the load starts; without a "title" extra the title stays empty.
					titleCenterText.setText(title);

					TitleRecord noticeRecord = new TitleRecord();
					noticeRecord.title = noticeId;
					this.loadNoticeDetail(noticeRecord);
				}
			}
		} else {
			// getSerializable result is cast directly, so an extra of another type throws
			// ClassCastException.
			DeviceConfig notice = extras != null ? (DeviceConfig) extras
					.getSerializable("noticeinfo") : null;
			if (notice != null) {
				// The owner field becomes the title and deviceType becomes the body text.
				titleCenterText.setText(notice.owner);
				noticeContent.setText(notice.deviceType);
			}
		}
	}
}
