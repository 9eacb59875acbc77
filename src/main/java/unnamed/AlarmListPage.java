/*
 * Lists a device's alarms for a time window in a load-more list and opens their media. The
 * constructor sets the window and the initial rows. createView starts thumbnail loads, whose
 * callbacks post code 103 to handler, and looks up the device name through PlayNameCallback. A
 * range change (code 48) and onRightAction send list requests with this page as TaskCallback;
 * onResult then posts 13 or 25 to the activity's updateUIHandler, and onMessage appends or clears
 * rows. Image taps reach loadMedia through AlarmActionListener, and the background download feeds
 * AlarmListHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.XListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public final class AlarmListPage extends BasePage
  implements View.OnClickListener, TaskCallback, ActionListener
{
  private TextView startTimeText;
  private TextView stopTimeText;
  String mpName;
  String deviceId;
  /**
   * Shared by every instance: downloadBytes sets it on a socket timeout, and AlarmListHandler
   * reads and clears it when a load yields no bytes.
   */
  static boolean connectTimedOut;
  private Date startDate;
  private Date stopDate;
  private String dateLabel;
  private String startDateText;
  private String stopDateText;
  String fallbackName;
  XListView listView;
  AlarmAdapter alarmAdapter;
  /**
   * All rows shown so far; newAlarms holds only the latest page until onMessage 13 appends it.
   */
  ArrayList alarmList;
  private MediaItem alarmItem;
  MediaItem2 mediaItem;
  private ExperienceController imageLoader;
  CustomProgressDialog progressDialog;
  private String source;
  private FileDownloadHandler downloadHelper;
  ArrayList newAlarms;
  /**
   * Images gathered for the current media load; AlarmListHandler opens the viewer when its size
   * reaches the batch size.
   */
  ArrayList downloadedItems;
  boolean autoPlay;
  private RelativeLayout timeRangeLayout;
  private int currentIndex;
  /**
   * Last page loaded. It starts at 1 for the rows passed in, becomes 0 when a new range is
   * requested, and grows by one for each non-empty reply. For example, a new range asks for page
   * 1, a non-empty reply makes it 1, and the next onRightAction asks for 2.
   */
  private int pageIndex;
  Handler handler;
  public static ArrayList sharedAlarms = new ArrayList();
  int refreshCount;
  AlarmClickListener itemListener;
  /**
   * True only while a range request from code 48 is pending, so an empty reply clears the list
   * only for that request.
   */
  public boolean filtering;
  Comparator nameComparator;

  static
  {
    connectTimedOut = false;
  }

  /**
   * Same defaults as the public constructor but with no time range, so startDate and stopDate stay
   * unset and the title label stays empty.
   */
  private AlarmListPage(BaseBusinessActivity param)
  {
    super(param);
    this.alarmList = null;
    this.newAlarms = null;
    this.downloadedItems = new ArrayList();
    this.autoPlay = true;
    this.dateLabel = "";
    this.currentIndex = -1;

    this.pageIndex = 1;

    this.refreshCount = 0;

    this.filtering = false;

    this.nameComparator = new FileNameComparator(this);

    this.itemListener = new AlarmActionListener(this);

    this.handler = new AlarmListHandler(this);
  }

  /**
   * start and end must match yyyy-MM-dd HH:mm. The title label is the start date formatted in a
   * month-and-day pattern.
   */
  public AlarmListPage(BaseBusinessActivity paramBaseBusinessActivity, String start, String end, String deviceid, String mpname, ArrayList alarmlist)
  {
    super(paramBaseBusinessActivity);
    this.alarmList = null;
    this.newAlarms = null;
    this.downloadedItems = new ArrayList();
    this.autoPlay = true;
    this.dateLabel = "";
    this.currentIndex = -1;

    this.pageIndex = 1;

    this.refreshCount = 0;

    this.filtering = false;

    this.nameComparator = new FileNameComparator(this);

    this.itemListener = new AlarmActionListener(this);

    this.handler = new AlarmListHandler(this);

    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    this.alarmList = alarmlist;
    this.stopDateText = end;
    this.deviceId = deviceid;
    this.startDateText = start;
    this.fallbackName = mpname;
    try
    {
      this.startDate = localSimpleDateFormat.parse(start);

      this.stopDate = localSimpleDateFormat.parse(end);
    } catch (ParseException localParseException) {
      localParseException.printStackTrace();
    }
    localSimpleDateFormat = new SimpleDateFormat("MM月dd日");
    this.dateLabel = localSimpleDateFormat.format(this.startDate);
  }

  /**
   * Copies the stream into memory in 1024-byte reads until read returns -1, then closes the input.
   * An empty stream gives an empty array.
   */
  private static byte[] readStream(InputStream paramInputStream) throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    int i;
    while ((i = paramInputStream.read(arrayOfByte)) != -1) {
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    }
    localByteArrayOutputStream.close();
    paramInputStream.close();
    return localByteArrayOutputStream.toByteArray();
  }

  /**
   * Sends a GET with 10-second connect and read timeouts. Status 200 returns the whole body, while
   * any other status, such as 404, returns null without touching connectTimedOut. A
   * SocketTimeoutException also returns null but sets the flag; other IOExceptions reach the
   * caller. The finally block disconnects on every path out of the inner try.
   */
  public static byte[] downloadBytes(String paramString) throws IOException
  {
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
      try
      {
        localHttpURLConnection.setConnectTimeout(10000);
        localHttpURLConnection.setReadTimeout(10000);
        localHttpURLConnection.setRequestMethod("GET");

        if (localHttpURLConnection.getResponseCode() == 200) {
          InputStream localInputStream = localHttpURLConnection.getInputStream();
          return readStream(localInputStream);
        }
        return null;
      }
      finally
      {
        localHttpURLConnection.disconnect();
      }
    }
    catch (SocketTimeoutException localSocketTimeoutException)
    {
      if (!connectTimedOut) {
        connectTimedOut = true;
      }
      return null;
    }
  }

  private void setSource(String paramString)
  {
    this.source = paramString;
  }

  private void stopRefresh() {
    this.listView.stopRefresh();
    this.listView.stopLoadMore();
  }

  /**
   * Builds the view only on the first call, in this order because initTitleBar needs rootView and
   * alarmAdapter. Each thumbnail URL of the initial alarms gets its own ThumbnailCallback. The
   * device-name lookup at the end runs on every call.
   */
  public final View createView(Activity param, int sec)
  {
    if (this.rootView == null)
    {
      this.imageLoader = new ExperienceController(this.activity);
      this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.alarm_list_page , null);
      this.alarmAdapter = new AlarmAdapter(this.activity);
      initTitleBar();
      if (this.alarmList == null) {
        this.alarmList = new ArrayList();
      }
      this.refreshCount = 0;

      for (int i = 0; i < this.alarmList.size(); i++) {
        if ((((MediaItem)this.alarmList.get(i)).thumbUrls != null ) 
        		&& (((MediaItem)this.alarmList.get(i)).thumbUrls.size() > 0)) {
          Iterator localIterator = ((MediaItem)this.alarmList.get(i)).thumbUrls.iterator();
          while (localIterator.hasNext())
            this.imageLoader.loadImage((String)localIterator.next(), new ThumbnailCallback(this), false);
        }
      }
    }
    new AlarmFetcher((BaseBusinessActivity)this.activity).fetch(this.deviceId, new PlayNameCallback(this));
    return this.rootView;
  }

  public final void onStart2()
  {
  }

  public final void onMessage(int paramInt, Bundle paramBundle)
  {
    switch (paramInt)
    {
    // Only non-empty start_date and stop_date values replace the bounds; each is parsed in the
    // full pattern and shown as HH:mm. The list is replaced, pageIndex goes to 0 and filtering to
    // true before page 1 is requested. An empty reply therefore takes the filtering branch of code
    // 25.
    case 48:
      SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("HH:mm");
      if (StringUtil.isNotEmpty(paramBundle.getString("start_date"))) {
        String start = paramBundle.getString("start_date");
        try {
          this.startDate = localSimpleDateFormat1.parse(start);
        } catch (ParseException localParseException) {
          localParseException.printStackTrace();
        }
        this.startTimeText.setText(localSimpleDateFormat2.format(this.startDate));
      }
      if (StringUtil.isNotEmpty(paramBundle.getString("stop_date"))) {
        String stop = paramBundle.getString("stop_date");
        try {
          this.stopDate = localSimpleDateFormat1.parse(stop);
        } catch (ParseException localParseException) {
          localParseException.printStackTrace();
        }
        this.stopTimeText.setText(localSimpleDateFormat2.format(this.stopDate));
      }
      if (this.progressDialog == null) {
        this.progressDialog = CustomProgressDialog.newInstance(this.context);
      }
      this.progressDialog.show();
      this.alarmList = new ArrayList();
      this.pageIndex = 0;
      filtering = true;

      // The stop time goes in synopsis, the device id in name and the start time in poster;
      // onRightAction builds the same request with a later page number.
      ProgramDetail adType = new ProgramDetail();
      adType.synopsis = localSimpleDateFormat1.format(this.stopDate);
      adType.name = this.deviceId;
      adType.poster = localSimpleDateFormat1.format(this.startDate);
      adType.startSec = 7;
      adType.durationSec = 1;
      ((BaseBusinessActivity)this.activity).getAlarmListUIAction.sendFeedbackRequest(adType, this);

      break;
    case 24:
      ToastUtil.show(this.activity, "无更新");
      break;
    // Appends the latest page, then loads thumbnails only for its new rows. refreshCount is reset,
    // so AlarmListHandler's limit of twice the whole list size applies to this batch.
    case 13:
      stopRefresh();
      this.filtering = false;
      if ((this.alarmList != null) && (this.newAlarms != null)) {
        this.alarmList.addAll(this.newAlarms);
        this.alarmAdapter.setItems(this.alarmList);
        this.alarmAdapter.notifyDataSetChanged();

        this.refreshCount = 0;
        for (int i = 0; i < this.newAlarms.size(); i++) {
          if ((((MediaItem)this.newAlarms.get(i)).thumbUrls != null) && (((MediaItem)this.newAlarms.get(i)).thumbUrls.size() > 0)) {
            Iterator localIterator = ((MediaItem)this.newAlarms.get(i)).thumbUrls.iterator();
            while (localIterator.hasNext())
              this.imageLoader.loadImage((String)localIterator.next(), new ThumbnailCallback(this), false);
          }
        }
      }
      break;
    // Closes both progress indicators, then opens MediaShowPage on the single item in mediaItem.
    case 34:
      if (this.progressDialog != null) {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      ToastUtil.showLoading(this.activity, false);
      MediaShowPage localMediaShowPage = new MediaShowPage((BaseBusinessActivity)this.activity);
      localMediaShowPage.setSingleMedia(this.mediaItem, false, true, false);
      ((BaseBusinessActivity)this.activity).changePage(localMediaShowPage, 0);
      break;
    // After a range change, an empty reply empties the list and shows the no-alarm toast; for a
    // later page, only the list indicators stop.
    case 25:
      stopRefresh();
      if (this.filtering) {
        this.filtering = false;
        ToastUtil.show(this.activity, "该时间段无告警");
        this.alarmList = new ArrayList();
        this.alarmAdapter.setItems(this.alarmList);
        this.alarmAdapter.notifyDataSetChanged();
      }
      break;
    // Starts the player with mediaItem's fileName and path, so mediaItem must be set before this
    // code arrives.
    case 35:
      if (this.progressDialog != null) {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }
      ToastUtil.showLoading(this.activity, false);
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, OnlineMediaPlayActivity.class);
      localIntent.putExtra("local_media_play_filename", this.mediaItem.fileName);
      localIntent.putExtra("local_media_play_path", this.mediaItem.path);
      ((BaseBusinessActivity)this.activity).startActivity(localIntent);
    }
  }

  public final void onError(int paramInt, String paramString)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
      this.progressDialog = null;
    }
    System.out.println(paramString);
  }

  /**
   * Clears downloadedItems so AlarmListHandler counts only this load's images, then runs
   * MediaSendTask on a new thread with the item and the tapped image index (0 or 1).
   */
  final void loadMedia(MediaItem paramMediaItem, int paramInt)
  {
    this.downloadedItems.clear();
    new Thread(new MediaSendTask(this, paramMediaItem, paramInt)).start();
  }

  
  /**
   * A null reply changes nothing, and any other reply must be a ProgramBlock or the cast throws.
   * No views are touched here: a non-empty page bumps pageIndex and posts 13, while null or empty
   * entries post 25.
   */
  public final void onResult(Object paramObject)
  {
    if (paramObject != null) {
      if (this.progressDialog != null) {
        this.progressDialog.dismiss();
        this.progressDialog = null;
      }

      this.newAlarms = ((ProgramBlock)paramObject).entries;
      Message msg = Message.obtain();
      if ((this.newAlarms != null) && (this.newAlarms.size() > 0)) {
        this.pageIndex += 1;
        msg.what = 13;
        ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(msg);
      }
      else {
        msg.what = 25;
        ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(msg);
      }
    }
  }

  public final void onProgress(Object paramObject, int paramInt)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
      this.progressDialog = null;
    }
  }

  public final View createViewFor(Object paramObject, int paramInt)
  {
    return createView((Activity)paramObject, paramInt);
  }

  /**
   * Also wires the list: load-more on, pull-to-refresh off, this page as its listener, and
   * itemListener on the adapter for row taps. rootView and alarmAdapter must exist before this
   * runs.
   */
  public final void initTitleBar()
  {
    super.initTitleBar();

    this.titleText.setText(this.dateLabel);
    this.listView = ((XListView)this.rootView.findViewById(R.id.alarm_listView));
    this.listView.setPullLoadEnable(true);
    this.listView.setPullRefreshEnable(false);
    this.listView.setXListViewListener(this);

    this.timeRangeLayout = ((RelativeLayout)this.rootView.findViewById(R.id.choose_time));
    this.timeRangeLayout.setOnClickListener(this);
    this.startTimeText = ((TextView)this.rootView.findViewById(R.id.alarm_list_start_time));
    this.stopTimeText = ((TextView)this.rootView.findViewById(R.id.alarm_list_stop_time));
    this.listView.setDividerHeight(0);
    this.listView.setAdapter(this.alarmAdapter);
    this.alarmAdapter.setItems(this.alarmList);
    this.alarmAdapter.notifyDataSetChanged();

    this.rightText.setVisibility(8);
    this.leftText.setOnClickListener(this);
    this.alarmAdapter.setListener(this.itemListener);
    this.downloadHelper = new FileDownloadHandler((BaseBusinessActivity)this.activity);
  }


  public final void onLeftAction()
  {
  }

  /**
   * Requests the page after pageIndex for the current range without clearing the list; onMessage
   * 13 appends a non-empty reply.
   */
  public final void onRightAction()
  {
    ProgramDetail adType = new ProgramDetail();
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    adType.synopsis = localSimpleDateFormat.format(this.stopDate);
    adType.name = this.deviceId;
    adType.poster = localSimpleDateFormat.format(this.startDate);
    adType.startSec = 7;
    adType.durationSec = (this.pageIndex + 1);
    ((BaseBusinessActivity)this.activity).getAlarmListUIAction.sendFeedbackRequest(adType, this);
  }

  /**
   * The range dialog is set to 95% of ScreenUtil.screenWidth through its window attributes after
   * show().
   */
  public final void onClick(View paramView)
  {
    if (paramView == this.leftText) {
      ((BaseBusinessActivity)this.activity).onBackPressed();
    } else if (paramView == this.timeRangeLayout) {
      RangeTimePickerDialog localRangeTimePickerDialog = new RangeTimePickerDialog(this.context, (BaseBusinessActivity)this.activity, R.style.no_title_dialog, this.startDate, this.stopDate);
      localRangeTimePickerDialog.show();
      WindowManager.LayoutParams params = localRangeTimePickerDialog.getWindow().getAttributes();
      params.width = ((int)(0.95D * ScreenUtil.screenWidth));
      localRangeTimePickerDialog.getWindow().setAttributes(params);
    }
  }
}
