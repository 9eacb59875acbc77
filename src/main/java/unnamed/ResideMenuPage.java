/*
 * Builds and runs a side-menu settings page. createView inflates the layout once and caches it in
 * rootView. initTitleBar then looks up each row and button and routes their clicks to onClick.
 * enter syncs the protect toggle icon with the stored setting. onClick dispatches on the identity
 * of the clicked view: it switches the activity to a newly built page, opens a dialog or another
 * activity, or toggles a setting. handleBack closes an open menu first, then applies a two-press
 * exit rule through the shared AppState.timestamp.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.ExperienceActivity;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.XListView.DragLayout;

/**
 * The casts of activity to BaseBusinessActivity rely on the constructor having been given one.
 */
public final class ResideMenuPage extends BasePage implements android.view.View.OnClickListener
{

    RelativeLayout armRow;
    TextView accountText;
    TextView titleLeftText2;
    LinearLayout personButton;
    RelativeLayout homeRow;
    RelativeLayout photoRow;
    RelativeLayout messageRow;
    RelativeLayout shareRow;
    /**
     * Held pressed as the highlighted entry. initTitleBar sets this, and ResideDragListener2 sets
     * it again at each drag start.
     */
    RelativeLayout settingRow;
    RelativeLayout aboutRow;
    RelativeLayout flowStatisticRow;
    RelativeLayout experienceRow;
    DragLayout resideMenu;
    TextView logoutImage;
    /**
     * Cached copy of AppSettings.isThreeTimeExitPlay. It is re-read in enter and before each
     * toggle instead of being trusted between calls.
     */
    boolean protectOn;
    RelativeLayout placeholderRow;
    RelativeLayout yuntaiRow;
    /**
     * Assigned only in initTitleBar, so createView must run before enter or a click; otherwise the
     * icon calls hit null.
     */
    private ImageView protectImage;

    public ResideMenuPage(BaseBusinessActivity baseBusinessActivity)
    {
        super(baseBusinessActivity);
    }

    private void setupDragLayout()
    {
        // Repeats the DragLayout lookup and listener wiring that createView does inline, but does
        // not disable the layout.
        resideMenu = (DragLayout)rootView.findViewById(R.id.setting_residemenu);
        resideMenu.setDragListener(new ResideDragListener2(this));
    }

    private void showShareDialog()
    {
        ShareDialog sharedialog = new ShareDialog(activity, R.style.no_title_dialog);
        // Both flags go through static setters, so they are set on the ShareDialog class and not
        // on this one instance.
        ShareDialog.setShowItem4(true);
        ShareDialog.setShowItem2(true);
        sharedialog.setListener(new ShareItemListener(this, sharedialog));
        sharedialog.show();
        WindowManager.LayoutParams layoutparams = sharedialog.getWindow().getAttributes();
        // The width is 90% of the shorter screen side. On a 1080x1920 screen that is min 1080, so
        // 972 px.
        layoutparams.width = (int)(0.90000000000000002D * (double)Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight));
        sharedialog.getWindow().setAttributes(layoutparams);
    }

    @Override
    public final int enter(PageEvent pageevent)
    {
        // Reads the stored flag on every entry, so the icon follows AppSettings and not a value
        // cached when the view was built.
        protectOn = AppSettings.getInstance(activity).isThreeTimeExitPlay();
        if (protectOn)
        {
            protectImage.setImageResource(R.drawable.ic_open);
        } else
        {
            protectImage.setImageResource(R.drawable.ic_close);
        }
        return 0;
    }

    @Override
    public final View createView(Activity arg1, int arg2) {
        // The view is inflated once and then reused. arg1 and arg2 are ignored. initTitleBar runs
        // only on this first build, so accountText keeps the user name read at that moment.
        if(rootView == null)
        {
            rootView = LayoutInflater.from(activity).inflate(R.layout.setting_page_test, null);
            initTitleBar();
            resideMenu = (DragLayout)rootView.findViewById(R.id.setting_residemenu);
            resideMenu.setDragListener(new ResideDragListener2(this));
            // The layout is disabled after its listener is attached. The title button opens it
            // through resideMenu.open().
            resideMenu.setEnabled(false);
        }
        return rootView;
    }
    
    @Override
    public final View createViewFor(Object arg1, int arg2) {
        // The argument is cast to Activity before delegating, so a non-Activity object throws
        // ClassCastException even though createView ignores it.
        return createView((Activity) arg1, arg2);
    }
    
    @Override
    protected final void initTitleBar()
    {
        // Needs rootView to be inflated already. It is called only from createView, right after
        // inflation.
        titleLeftText2 = (TextView)rootView.findViewById(R.id.common_title_left_txt);
        // Theme-dependent views and drawables are found by resource name through
        // changeTheme.getResourceId(name, type). The other views use fixed R ids.
        titleLeftText2.setBackgroundDrawable(((BaseBusinessActivity) activity).changeTheme
                .getDrawable(((BaseBusinessActivity) activity).changeTheme
                        .getResourceId("titlebar_reside_menu", "drawable")));
        titleLeftText2.setOnClickListener(this);
        accountText = (TextView)rootView.findViewById(R.id.iv_account);
        accountText.setText(ServerConfig.authUser);
        personButton = (LinearLayout)rootView.findViewById(R.id.person_btn);
        personButton.setOnClickListener(this);
        logoutImage = (TextView)rootView.findViewById(R.id.logout_image);
        logoutImage.setOnClickListener(this);
        protectImage = (ImageView)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme
                .getResourceId("flow_statistics_protect_img", "id"));
        protectImage.setOnClickListener(this);
        yuntaiRow = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme
                .getResourceId("setting_yuntaibuchang", "id"));
        yuntaiRow.setOnClickListener(this);
        flowStatisticRow = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme
                .getResourceId("setting_flow_static", "id"));
        flowStatisticRow.setOnClickListener(this);
        aboutRow = (RelativeLayout)rootView.findViewById(((BaseBusinessActivity) activity).changeTheme
                .getResourceId("setting_about", "id"));
        aboutRow.setOnClickListener(this);
        messageRow = (RelativeLayout)rootView.findViewById(R.id.reside_mess);
        messageRow.setOnClickListener(this);
        photoRow = (RelativeLayout)rootView.findViewById(R.id.reside_photo);
        photoRow.setOnClickListener(this);
        settingRow = (RelativeLayout)rootView.findViewById(R.id.reside_setting);
        settingRow.setOnClickListener(this);
        homeRow = (RelativeLayout)rootView.findViewById(R.id.reside_home);
        homeRow.setOnClickListener(this);
        experienceRow = (RelativeLayout)rootView.findViewById(R.id.reside_expri);
        experienceRow.setOnClickListener(this);
        armRow = (RelativeLayout)rootView.findViewById(R.id.reside_arm);
        armRow.setOnClickListener(this);
        shareRow = (RelativeLayout)rootView.findViewById(R.id.setting_share);
        shareRow.setOnClickListener(this);
        // Marks the settings entry as the current one. ResideDragListener2 reapplies this when a
        // drag starts.
        settingRow.setPressed(true);
    }

    @Override
    public final boolean handleBack()
    {
        // The time is read once before any branch, so the comparison and the stored timestamp use
        // the same instant.
        long l = System.currentTimeMillis();
        Logger.debug("TEST", "handleback\u65B9\u6CD5");
        // An open menu uses up the back press by closing, and the exit timer is left alone.
        if(resideMenu.getState() == DragState.Open)
        {
            resideMenu.close();
            return true;
        }
        // flagG only records the experience-logout setting here. It is cleared on the exit path
        // below.
        if(AppState.flagG)
        {
            AppSettings.getInstance(activity).setLogoutFromUserExperience(true);
        }
        // A timestamp of 0 means no earlier press. Example: a press at 10000 ms stores 10000. A
        // press at 12500 ms gives 2500 ≤ 3000, so the activity finishes. A press at 14000 ms gives
        // 4000 > 3000, so the toast shows again and the window restarts.
        if(AppState.timestamp == 0L)
        {
            ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme
                    .getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("repressed_to_background", "string")));
            AppState.timestamp = l;
        } else
        // a second back press within 3 seconds finishes the activity
        if(l - AppState.timestamp <= 3000L)
        {
            AppState.flagG = false;
            ((BaseBusinessActivity) activity).finish();
            // Only this path returns false. Every other path returns true to report the press as
            // handled.
            return false;
        } else
        {
            ToastUtil.show(activity, ((BaseBusinessActivity) activity).changeTheme
                    .getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("repressed_to_background", "string")));
            AppState.timestamp = l;
        }
        return true;
    }

    @Override
    public final int leave(PageEvent pageevent)
    {
        return 0;
    }

    @Override
    public final void onClick(View view)
    {
        // Each check is a separate if comparing view identity. A view given this listener in
        // initTitleBar reacts only if it has its own branch here.
        if(view == logoutImage)
        {
            ExitDialog exitdialog = new ExitDialog(activity, ((BaseBusinessActivity) activity).getString(R.string.exit_logout), R.style.no_title_dialog);
            // The listener gets both this page and the dialog. onConfirm can then reach the
            // activity, and either button can dismiss the dialog.
            exitdialog.setListener(new LogoutConfirmListener(this, exitdialog));
            exitdialog.show();
            WindowManager.LayoutParams layoutparams = exitdialog.getWindow().getAttributes();
            // Uses the same width as the share dialog: 90% of the shorter screen side.
            layoutparams.width = (int)(0.90000000000000002D * (double)Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight));
            exitdialog.getWindow().setAttributes(layoutparams);
        }
        if(view == titleLeftText2)
        {
            resideMenu.open();
        }
        if(protectImage == view)
        {
            // Toggles from the stored value, not the cached field. Stored true becomes false with
            // ic_close; stored false becomes true with ic_open.
            protectOn = AppSettings.getInstance(activity).isThreeTimeExitPlay();
            if(protectOn)
            {
                AppSettings.getInstance(activity).setThreeTimeExitPlay(false);
                protectImage.setImageResource(R.drawable.ic_close);
            } else
            {
                AppSettings.getInstance(activity).setThreeTimeExitPlay(true);
                protectImage.setImageResource(R.drawable.ic_open);
            }
        }
        if(view == yuntaiRow)
        {
            // Each navigation branch builds a new page instance on every click and passes it to
            // changePage with 0.
            CloudSpeedPage cloudspeedpage = new CloudSpeedPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(cloudspeedpage, 0);
        }
        if(view == flowStatisticRow)
        {
            FlowStatPage flowstatpage = new FlowStatPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(flowstatpage, 0);
        }
        if(view == aboutRow)
        {
            // The about dialog is built from a separate layout, filled with the themed app name
            // and logo, and then sized.
            Dialog dialog = new Dialog(activity, R.style.no_title_dialog);
            View view1 = LayoutInflater.from(activity).inflate(R.layout.about_mobile_instruction, null);
            TextView textview = (TextView)view1.findViewById(R.id.about_app_name_txt);
            TextView textview1 = (TextView)view1.findViewById(R.id.version_flag_txt);
            ImageView imageview = (ImageView)view1.findViewById(R.id.settings_page_logo);
            textview.setText(((BaseBusinessActivity) activity).changeTheme
                    .getString(((BaseBusinessActivity) activity).changeTheme.getResourceId("app_name", "string")));
            imageview.setImageDrawable(((BaseBusinessActivity) activity).changeTheme
                    .getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("logo", "drawable")));
            // Keeps only the text after the first hyphen of the fixed name, so the label reads "V
            // 2.0.4".
            textview1.setText((new StringBuilder()).append("V ").append("SurfingEyes-2.0.4".substring("SurfingEyes-2.0.4".indexOf("-") + 1)).toString());
            dialog.show();
            // The inflated layout is set as the window content after show() has been called.
            dialog.getWindow().setContentView(view1);
            ((BaseBusinessActivity) activity).getWindowManager();
            WindowManager.LayoutParams layoutparams = dialog.getWindow().getAttributes();
            int i = Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
            layoutparams.gravity = 16;
            layoutparams.width = (int)(0.90000000000000002D * (double)i);
            // Width is 90% of the shorter side and height is 80% of the longer side. A 1080x1920
            // screen gives 972 by 1536 px.
            layoutparams.height = (int)(0.80000000000000004D * (double)Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight));
            dialog.getWindow().setAttributes(layoutparams);
        }
        if(view == experienceRow)
        {
            // flagM is cleared and the current activity is registered statically with
            // ExperienceActivity before the new activity starts.
            AppState.flagM = false;
            Intent intent = new Intent();
            intent.setClass(activity, com.obdenix.android.surfingeyes.ExperienceActivity.class);
            ExperienceActivity.setCurrentActivity((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).startActivity(intent);
        }
        if(view == messageRow)
        {
            AlarmNoticePage alarmnoticepage = new AlarmNoticePage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(alarmnoticepage, 0);
        }
        if(view == photoRow)
        {
            PhotoPage photopage = new PhotoPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(photopage, 0);
        }
        if(view == settingRow)
        {
            // Tapping the settings entry only closes the menu and does not switch pages.
            resideMenu.close();
        }
        if(view == homeRow)
        {
            MonitorPage monitorpage = new MonitorPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(monitorpage, 0);
        }
        if(view == personButton)
        {
            SettingsPage settingspage = new SettingsPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(settingspage, 0);
        }
        if(view == shareRow)
        {
            // Same setup as showShareDialog. Both static flags are set on the ShareDialog class
            // before show, then the width is fixed at 90% of the shorter side.
            ShareDialog sharedialog = new ShareDialog(activity, R.style.no_title_dialog);
            ShareDialog.setShowItem4(true);
            ShareDialog.setShowItem2(true);
            sharedialog.setListener(new ShareItemListener(this, sharedialog));
            sharedialog.show();
            WindowManager.LayoutParams layoutparams1 = sharedialog.getWindow().getAttributes();
            layoutparams1.width = (int)(0.90000000000000002D * (double)Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight));
            sharedialog.getWindow().setAttributes(layoutparams1);
        }
        if(view == armRow)
        {
            ArmPage managedevicepage = new ArmPage((BaseBusinessActivity) activity);
            ((BaseBusinessActivity) activity).changePage(managedevicepage, 0);
        }
    }

}
