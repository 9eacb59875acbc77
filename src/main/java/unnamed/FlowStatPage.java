/*
 * Shows six traffic counters read from preferences and formatted as sizes: Wi-Fi and GPRS, each
 * for today, this month and total. The root view is inflated once and reused. initTitleBar binds
 * the six text views and fills them at once. The right title text opens an ExitDialog whose
 * ClearFlowStatsListener zeroes the counters and posts message 32, which onMessage handles by
 * reading them again. The left text goes back.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

public final class FlowStatPage extends BasePage
    implements android.view.View.OnClickListener
{

    public FlowStatPage(BaseBusinessActivity baseactivity)
    {
        super(baseactivity);
    }

    private void showStats()
    {
        // A counter missing from preferences shows as 0. These keys must match the ones
        // ClearFlowStatsListener zeroes.
        SharedPreferences sharedpreferences = AppSettings.getInstance(context).getPrefs();
        wifiTodayView.setText(ToastUtil.formatSize(sharedpreferences.getLong("wifi_stats_today", 0L)));
        wifiMonthView.setText(ToastUtil.formatSize(sharedpreferences.getLong("wifi_stats_month", 0L)));
        wifiTotalView.setText(ToastUtil.formatSize(sharedpreferences.getLong("wifi_stats_total", 0L)));
        gprsTodayView.setText(ToastUtil.formatSize(sharedpreferences.getLong("gprs_stats_today", 0L)));
        gprsMonthView.setText(ToastUtil.formatSize(sharedpreferences.getLong("gprs_stats_momth", 0L)));
        gprsTotalView.setText(ToastUtil.formatSize(sharedpreferences.getLong("gprs_stats_total", 0L)));
    }

    @Override
    public final View createView(Activity activity1, int i)
    {
        // Later calls return the cached tree without rebinding or reloading. After the first
        // build, values refresh only through message 32.
        if(rootView == null)
        {
            rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "traffic_stat_page");
            initTitleBar();
        }
        return rootView;
    }

    @Override
    public final void onMessage(int what, Bundle bundle)
    {
        // Only 32 is acted on. Because super.onMessage is not called, the base class never sees
        // any code sent to this page.
        switch (what)
        {          
	        case 32:
	            showStats();
	            break;
	        default:
	            break;
        }
        
    }

    @Override
    public final View createViewFor(Object obj, int i)
    {
        return createView((Activity) obj, i);
    }


    @Override
    public final void initTitleBar()
    {
        super.initTitleBar();
        titleText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("flow_statistics", "string")));
        rightText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("clean_all", "string")));
        wifiTodayView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("wifi_today_flow", "id"));
        wifiMonthView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("wifi_month_flow", "id"));
        wifiTotalView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("wifi_total_flow", "id"));
        gprsTodayView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("gprs_today_flow", "id"));
        gprsMonthView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("gprs_month_flow", "id"));
        gprsTotalView = (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("gprs_total_flow", "id"));
        // The values are filled as soon as the views are found, so the first display already shows
        // the stored counts.
        showStats();
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        if(view == rightText)
        {
            ExitDialog exitdialog = new ExitDialog(activity, ((BaseBusinessActivity)activity).getString(R.string.flow_clear), R.style.no_title_dialog);
            exitdialog.setListener(new ClearFlowStatsListener(this, exitdialog));
            exitdialog.show();
            android.view.WindowManager.LayoutParams layoutparams = exitdialog.getWindow().getAttributes();
            // The width is set after show to 90% of the screen width. For example, a 1080 px
            // screen gives 972.
            layoutparams.width = (int)(ScreenUtil.screenWidth * 0.90000000000000002D);
            exitdialog.getWindow().setAttributes(layoutparams);
        }
        // The two checks are independent. A view matching neither is ignored.
        if(view == leftText)
            ((BaseBusinessActivity)activity).onBackPressed();
    }

    TextView wifiTodayView;
    TextView wifiMonthView;
    TextView wifiTotalView;
    TextView gprsTodayView;
    TextView gprsMonthView;
    TextView gprsTotalView;
}
