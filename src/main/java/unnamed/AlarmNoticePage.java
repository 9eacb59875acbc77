/*
 * Runs a page with an alarm tab, a notice tab and a side drag menu of navigation buttons.
 * createView inflates the layout, builds the image loader and calls initTitleBar, which wires both
 * lists and opens the alarm tab. Opening a tab sends that tab's data request with this page as
 * callback. onResult keeps the fetched alarm batch or notice list and posts code 13, 25 or 14 to
 * the activity's updateUIHandler, and onMessage handles those codes by appending a batch, ending
 * paging or refreshing the notice list. onRightAction asks for further alarm batches using
 * pageIndex.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;
import com.obdenix.android.surfingeyes.ui.XListView.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class AlarmNoticePage extends BasePage implements View.OnClickListener, TaskCallback, ActionListener {

    private TextView backButton;
    private TextView noticeTab;
    private TextView alarmTab;
    private TextView emptyText;
    private View noticeTabIndicator;
    private View alarmTabIndicator;
    private CustomProgressDialog progressDialog;
    private XListView alarmListView;
    private ListView noticeListView;
    private RelativeLayout noDataLayout;
    /**
     * Which tab is shown; onClick checks it so tapping the tab that is already active sends no new
     * request.
     */
    private boolean showingAlarms = true;
    DragLayout resideMenu;
    /**
     * Latest batch from onResult, held until onMessage code 13 appends it to alarmList.
     */
    private ArrayList fetchedAlarms;
    /**
     * Number of non-empty alarm batches received since the alarm tab was last opened;
     * onRightAction requests page pageIndex + 1.
     */
    private int pageIndex = 0;
    /**
     * Formats today's date, the base of the 00:00 and 23:59 bounds of every alarm query.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    ExperienceController imageLoader;
    AlarmListAdapter alarmAdapter;
    private NoticeListAdapter noticeAdapter;
    RelativeLayout messButton;
    RelativeLayout photoButton;
    RelativeLayout settingButton;
    RelativeLayout homeButton;
    RelativeLayout experienceButton;
    RelativeLayout armButton;
    /**
     * Rows shown by AlarmListAdapter and read by AlarmItemClickListener; null until the alarm tab
     * first opens, and each opening replaces it with a new empty list.
     */
    ArrayList alarmList;
    /**
     * Notices from the latest PagedList2 result, read by NoticeListAdapter and
     * NoticeItemClickListener.
     */
    ArrayList noticeList;
    private AdapterView.OnItemClickListener noticeItemListener;
    private AdapterView.OnItemClickListener alarmItemListener;
    /**
     * Receives code 103 from ImageLoadCallback2 so the alarm rows redraw as thumbnails arrive.
     */
    Handler uiHandler;

    /**
     * Listeners and the handler are built here, but no views exist until createView runs.
     */
    public AlarmNoticePage(BaseBusinessActivity activity) {
        super(activity);
        this.alarmList = null;
        this.fetchedAlarms = null;
        this.noticeItemListener = new NoticeItemClickListener(this);
        this.alarmItemListener = new AlarmItemClickListener(this);
        this.uiHandler = new UiHandler(this);
    }

    /**
     * Switches tab colours, indicators, list visibility and empty text, and requests the chosen
     * tab's data. Opening alarms starts paging over: a fresh empty alarmList, pageIndex 0 and
     * load-more enabled before the query goes out, so the result lands in the new list.
     */
    private void showTab(boolean isAlarms) {
        this.showingAlarms = isAlarms;
        if(isAlarms) {
            this.emptyText.setText("\u6682\u65e0\u544a\u8b66\u6d88\u606f~");
            this.alarmTab.setTextColor(Color.rgb(255, 213, 139));
            this.alarmTabIndicator.setVisibility(View.VISIBLE);
            this.alarmList = new ArrayList();
            this.pageIndex = 0;
            this.alarmListView.setPullLoadEnable(true);
            // First-batch query: startSec 7 and durationSec 1, with poster "D 00:00" and synopsis
            // "D 23:59" for today's date D in yyyy-MM-dd form.
            ProgramDetail queryInfo = new ProgramDetail();
            queryInfo.startSec = 7;
            queryInfo.poster = this.dateFormat.format(new Date()) + " 00:00";
            queryInfo.synopsis = this.dateFormat.format(new Date()) + " 23:59";
            queryInfo.durationSec = 1;
            ((BaseBusinessActivity)this.activity).getAlarmListUIAction.sendFeedbackRequest(queryInfo, this);
            this.alarmListView.setVisibility(View.VISIBLE);
            this.noticeListView.setVisibility(View.GONE);
            this.noticeTab.setTextColor(Color.rgb(255, 255, 255));
            this.noticeTabIndicator.setVisibility(View.GONE);
        } else {
            this.emptyText.setText("\u6682\u65e0\u901a\u77e5~");
            this.noticeTab.setTextColor(Color.rgb(255, 213, 139));
            this.noticeTabIndicator.setVisibility(View.VISIBLE);
            ((BaseBusinessActivity)this.activity).getNoticeListUIAction.requestNoticeList(this);
            this.alarmListView.setVisibility(View.GONE);
            this.noticeListView.setVisibility(View.VISIBLE);
            this.alarmTab.setTextColor(Color.rgb(255, 255, 255));
            this.alarmTabIndicator.setVisibility(View.GONE);
        }

    }

    private void initDragLayout() {
        this.resideMenu = (DragLayout)this.rootView.findViewById(R.id.notice_residemenu);
        this.resideMenu.setDragListener(new ResideDragListener(this));
    }

    private void loadAlarms() {
        ProgramDetail queryInfo = new ProgramDetail();
        queryInfo.startSec = 7;
        queryInfo.poster = this.dateFormat.format(new Date()) + " 00:00";
        queryInfo.synopsis = this.dateFormat.format(new Date()) + " 23:59";
        queryInfo.durationSec = 1;
        ((BaseBusinessActivity)this.activity).getAlarmListUIAction.sendFeedbackRequest(queryInfo, this);
    }

    private void loadNotices() {
        ((BaseBusinessActivity)this.activity).getNoticeListUIAction.requestNoticeList(this);
    }

    /**
     * Ends both the refresh and the load-more indicator of the alarm list; called when a batch
     * arrives and when paging ends.
     */
    private void stopRefresh() {
        this.alarmListView.stopRefresh();
        this.alarmListView.stopLoadMore();
    }

    @Override
    public final View createView(Activity activity, int groupId) {
        // rootView must be set before initTitleBar, which looks up every view inside it.
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.baidu_push_page, null);
        // The loader is shared with AlarmListAdapter, which reads its cache, and with onMessage,
        // which starts the downloads.
        this.imageLoader = new ExperienceController(this.activity);
        this.initTitleBar();
        this.resideMenu = (DragLayout)this.rootView.findViewById(R.id.notice_residemenu);
        this.resideMenu.setDragListener(new ResideDragListener(this));
        return super.createView(activity, groupId);
    }

    @Override
    public final void onStart2() {
        // The loading indicator shown here is hidden again by onResult, onError or onProgress.
        ToastUtil.showLoading(this.activity, true);
    }

    @Override
    public final void onMessage(int what, Bundle data) {
        // Code 13 appends a batch, 14 shows or hides the notice list, 25 ends alarm paging, and 36
        // shows or hides a progress dialog by the bundle's "progress" flag; other codes are
        // ignored.
        switch(what) {
            case 13:
                this.stopRefresh();
                // Both lists are needed: alarmList exists only once the alarm tab has opened, and
                // fetchedAlarms only once a result has arrived.
                if(this.alarmList != null && this.fetchedAlarms != null) {
                    this.alarmListView.setVisibility(View.VISIBLE);
                    this.alarmList.addAll(this.fetchedAlarms);
                    Logger.log("test", "UPDAGEUI_GET_ALARM_LIST_PAGE");
                    int index = 0;

                    while(index < this.fetchedAlarms.size()) {
                        Logger.log("test", "alarm.alarmid-------->" + ((MediaItem)this.fetchedAlarms.get(index)).date + "             alarm.puname--------->" + ((MediaItem)this.fetchedAlarms.get(index)).link);
                        if(((MediaItem)this.fetchedAlarms.get(index)).thumbUrls != null && ((MediaItem)this.fetchedAlarms.get(index)).thumbUrls.size() > 0) {
                            // Every thumbnail URL of every alarm in the batch is requested;
                            // ImageLoadCallback2 posts code 103 on start and on load so rows
                            // redraw from the cache.
                            Iterator urlIterator = ((MediaItem)this.fetchedAlarms.get(index)).thumbUrls.iterator();

                            while(urlIterator.hasNext()) {
                                this.imageLoader.loadImage((String)urlIterator.next(), new ImageLoadCallback2(this), false);
                            }
                        }
                        ++index;
                    }

                    // Rows are redrawn once, after the whole batch has been appended.
                    this.alarmAdapter.notifyDataSetChanged();
                }
                break;
            case 14:
                // A null or empty notice list shows the no-data layout in place of the list.
                if(this.noticeList != null && this.noticeList.size() > 0) {
                    this.noDataLayout.setVisibility(View.GONE);
                    this.noticeListView.setVisibility(View.VISIBLE);
                } else {
                    this.noDataLayout.setVisibility(View.VISIBLE);
                    this.noticeListView.setVisibility(View.GONE);
                }

                this.noticeAdapter.notifyDataSetChanged();
                break;
            case 25:
                // no more alarms to load
                this.alarmListView.showNoMoreData();
                // Both pull directions are turned off, so no more alarm requests go out until
                // showTab(true) turns load-more back on.
                this.alarmListView.setPullLoadEnable(false);
                this.alarmListView.setPullRefreshEnable(false);
                // The no-data layout replaces the list only when no alarm at all has been
                // collected; otherwise the rows already shown stay visible.
                if(this.alarmList.size() == 0) {
                    this.alarmListView.setVisibility(View.GONE);
                    this.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    this.alarmListView.setVisibility(View.VISIBLE);
                    this.noDataLayout.setVisibility(View.GONE);
                }

                this.stopRefresh();
                break;
            case 36:
                // A dialog is built only when none is held, and dismissing it drops the reference
                // so the next show builds a new one.
                if(data.getBoolean("progress")) {
                    if(this.progressDialog == null) {
                        this.progressDialog = CustomProgressDialog.newInstance(this.context);
                    }

                    this.progressDialog.show();
                } else if(this.progressDialog != null) {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                }
        }
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Errors only hide the loading indicator; lists, paging and pull indicators stay as they
        // were.
        ToastUtil.showLoading(this.activity, false);
    }

    /**
     * Serves as the callback of both data requests; the runtime type of the result picks the
     * branch, and a null result only hides the loading indicator.
     */
    @Override
    public final void onResult(Object result) {
        ToastUtil.showLoading(this.activity, false);
        if(result != null) {
            if(result instanceof ProgramBlock) {
                // The batch is kept in a field and the view work is left to onMessage, reached by
                // the message posted below.
                this.fetchedAlarms = ((ProgramBlock)result).entries;
                Message message = Message.obtain();
                // A non-empty batch advances pageIndex and posts 13, and a null or empty one posts
                // 25. E.g. after two batches pageIndex is 2, so the next onRightAction asks for
                // page 3.
                if(this.fetchedAlarms != null && this.fetchedAlarms.size() > 0) {
                    ++this.pageIndex;
                    message.what = 13;
                    ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(message);
                } else {
                    message.what = 25;
                    ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(message);
                }
            }

            if(result instanceof PagedList2) {
                // noticeList is replaced by the result's items, which may be null; code 14 then
                // treats a null or empty list as no data.
                this.noticeList = new ArrayList();
                this.noticeList = ((PagedList2)result).items;
                ((BaseBusinessActivity)this.activity).updateUIHandler.sendEmptyMessage(14);
            }
        }

    }

    @Override
    public final void onProgress(Object arg1, int arg2) {
        ToastUtil.showLoading(this.activity, false);
    }

    @Override
    public final View createViewFor(Object activity, int groupId) {
        // The object is cast to Activity, so only an Activity may be passed here.
        return this.createView((Activity)activity, groupId);
    }

    /**
     * Binds every view, adapter and listener of the page, then opens the alarm tab, which sends
     * the first alarm query.
     */
    @Override
    protected final void initTitleBar() {
        this.backButton = (TextView)this.rootView.findViewById(R.id.baidu_push_page_back);
        this.backButton.setBackgroundResource(R.drawable.titlebar_reside_menu);
        this.backButton.setOnClickListener(this);
        this.alarmAdapter = new AlarmListAdapter(this);
        this.noticeAdapter = new NoticeListAdapter(this);
        this.alarmListView = (XListView)this.rootView.findViewById(R.id.baidu_push_alarm_listView);
        this.noticeListView = (ListView)this.rootView.findViewById(R.id.baidu_push_notice_listView);
        this.noticeListView.setOnItemClickListener(this.noticeItemListener);
        this.alarmListView.setOnItemClickListener(this.alarmItemListener);
        this.noticeListView.setAdapter(this.noticeAdapter);
        this.alarmListView.setPullLoadEnable(true);
        // On the alarm list load-more is enabled and refresh disabled, and this page becomes its
        // listener.
        this.alarmListView.setPullRefreshEnable(false);
        this.alarmListView.setXListViewListener(this);
        this.alarmListView.setAdapter(this.alarmAdapter);
        this.alarmTabIndicator = this.rootView.findViewById(R.id.baidu_push_alarm_list_down);
        this.noticeTabIndicator = this.rootView.findViewById(R.id.baidu_push_notice_list_down);
        this.alarmTab = (TextView)this.rootView.findViewById(R.id.baidu_push_alarm_list);
        this.noticeTab = (TextView)this.rootView.findViewById(R.id.baidu_push_notice_list);
        this.alarmTab.setOnClickListener(this);
        this.noticeTab.setOnClickListener(this);
        this.emptyText = (TextView)this.rootView.findViewById(R.id.baidu_push_page_nodata_text);
        this.noDataLayout = (RelativeLayout)this.rootView.findViewById(R.id.baidu_push_page_nodata);
        this.noDataLayout.setVisibility(View.GONE);
        // showTab runs before the side-menu buttons are bound because it needs only the tabs,
        // indicators, lists and emptyText found above.
        this.showTab(true);
        this.messButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_mess);
        this.messButton.setOnClickListener(this);
        this.photoButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_photo);
        this.photoButton.setOnClickListener(this);
        this.settingButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_setting);
        this.settingButton.setOnClickListener(this);
        this.homeButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_home);
        this.homeButton.setOnClickListener(this);
        this.experienceButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_expri);
        this.experienceButton.setOnClickListener(this);
        this.armButton = (RelativeLayout)this.rootView.findViewById(R.id.reside_arm);
        this.armButton.setOnClickListener(this);
    }

    @Override
    public final void onLeftAction() {
    }

    /**
     * Requests the next alarm batch with the same startSec and day bounds as the first query, but
     * with durationSec set to pageIndex + 1. E.g. after one batch pageIndex is 1, so page 2 is
     * asked for.
     */
    @Override
    public final void onRightAction() {
        ProgramDetail queryInfo = new ProgramDetail();
        queryInfo.startSec = 7;
        queryInfo.durationSec = this.pageIndex + 1;
        queryInfo.poster = this.dateFormat.format(new Date()) + " 00:00";
        queryInfo.synopsis = this.dateFormat.format(new Date()) + " 23:59";
        ((BaseBusinessActivity)this.activity).getAlarmListUIAction.sendFeedbackRequest(queryInfo, this);
    }

    @Override
    public final boolean handleBack() {
        // The time is read once, so the gap check and the stored timestamp use the same value.
        long timeNow = System.currentTimeMillis();
        Logger.log("TEST", "handleback\u65b9\u6cd5");
        // An open side menu is only closed, and the press counts as handled.
        if(this.resideMenu.getState() == DragState.Open) {
            this.resideMenu.close();
        } else {
            // While flagG is set, each back press that gets past the menu check first sets the
            // logout-from-user-experience setting.
            if(AppState.flagG) {
                AppSettings.getInstance(this.activity).setLogoutFromUserExperience(true);
            }

            // a second back press within 3 seconds finishes the activity
            if(AppState.timestamp == 0L) {
                ToastUtil.show(this.activity, ((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
                AppState.timestamp = timeNow;
            } else if(timeNow - AppState.timestamp > 3000L) {
                ToastUtil.show(this.activity, ((BaseBusinessActivity)this.activity).changeTheme.getString(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("repressed_to_background", "string")));
                AppState.timestamp = timeNow;
            } else {
                // Exit path: flagG is cleared, the activity is finished, the thread sleeps 2000 ms
                // and false is returned; every other path returns true.
                AppState.flagG = false;
                ((BaseBusinessActivity)this.activity).finish();

                try {
                    Thread.currentThread();
                    Thread.sleep(2000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the clicked view with each known view in turn. Tab clicks act only when the other
     * tab is showing; the side-menu buttons close the menu, start ExperienceActivity, or replace
     * this page with a new one through changePage.
     */
    @Override
    public final void onClick(View view) {
        if(view == this.backButton) {
            this.resideMenu.open();
        }

        if(view == this.alarmTab && !this.showingAlarms) {
            this.showTab(true);
        }

        if(view == this.noticeTab && this.showingAlarms) {
            this.showTab(false);
        }

        if(view == this.experienceButton) {
            // flagM is cleared and the current activity is handed to ExperienceActivity before
            // that activity is started.
            AppState.flagM = false;
            Intent intent = new Intent();
            intent.setClass(this.activity, ExperienceActivity.class);
            ExperienceActivity.setCurrentActivity((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).startActivity(intent);
        }

        // The message entry opens nothing; it only closes the side menu.
        if(view == this.messButton) {
            this.resideMenu.close();
        }

        if(view == this.photoButton) {
            PhotoPage photoPage = new PhotoPage((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).changePage(photoPage, 0);
        }

        if(view == this.settingButton) {
            ResideMenuPage settingPage = new ResideMenuPage((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).changePage(settingPage, 0);
        }

        if(view == this.homeButton) {
            MonitorPage monitorPage = new MonitorPage((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).changePage(monitorPage, 0);
        }

        if(view == this.armButton) {
            ArmPage manageDevicePage = new ArmPage((BaseBusinessActivity)this.activity);
            ((BaseBusinessActivity)this.activity).changePage(manageDevicePage, 0);
        }

    }

}
