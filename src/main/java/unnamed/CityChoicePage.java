/*
 * Shows a themed list of cities and, when one is tapped, saves that entry's traffic login data in
 * AppSettings and opens the traffic monitoring activity. The city list is passed in through
 * setCities. createView inflates the layout and calls initTitleBar, which builds the adapter and
 * wires the list and back button. enter then pushes the current list into the adapter on every
 * visit. Before that, a one-shot AppState flag copies the default account, password and address
 * from AppSettings into ServerConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.QuickAlphabeticBar;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class CityChoicePage extends BasePage
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener
{

    public CityChoicePage(BaseBusinessActivity baseactivity)
    {
    	super(baseactivity);
    }

    @Override
    public final int enter(PageEvent pageevent)
    {
        super.enter(pageevent);
        // The flag is cleared straight away, so the ServerConfig reset from stored defaults runs
        // once each time the flag is raised, not on every entry.
        if(AppState.flagE)
        {
            AppState.flagE = false;
            ServerConfig.authUser = AppSettings.getInstance(activity).getDefaultAccount();
            ServerConfig.authPassword = AppSettings.getInstance(activity).getDefaultPassword();
            ServerConfig.serviceUrl = AppSettings.getInstance(activity).getDefaultAddrUrl();
        }
        // The adapter is created in initTitleBar, so createView must have run before enter.
        // Pushing the list again here picks up a list replaced through setCities after the view
        // was built.
        adapter.setCities(cities);
        adapter.notifyDataSetChanged();
        return 0;
    }
    
    @Override
    public final View createView(Activity activity1, int i)
    {
        super.createView(activity1, i);
        // The layout is inflated with no parent, so each call builds a new view tree and replaces
        // rootView.
        rootView = LayoutInflater.from(activity).inflate(R.layout.traffic_city_list_page, null);
        initTitleBar();
        return rootView;
    }

    @Override
    public final void onMessage(int i, Bundle bundle)
    {
        super.onMessage(i, bundle);
    }

    /**
     * Only the reference is stored. The adapter sees it at the next initTitleBar or enter.
     */
    public final void setCities(ArrayList array)
    {
        cities = array;
    }
 
    @Override
    public final View createViewFor(Object obj, int i)
    {
        return createView((Activity) obj, i);

    }


    @Override
    protected final void initTitleBar()
    {
        super.initTitleBar();
        titleText.setText(((BaseBusinessActivity)activity).changeTheme.getString(((BaseBusinessActivity)activity).changeTheme.getResourceId("traffic_city_choice", "string")));
        rightText.setVisibility(View.GONE);
        cityListView = (ListView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("traffic_city_list_view", "id"));
        alphabetBar = (QuickAlphabeticBar)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("fast_scroller", "id"));
        adapter = new CityListAdapter(activity);
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
        leftText.setOnClickListener(this);
        // cities may still be null at this point. enter sets it again, so a list supplied after
        // view creation still shows.
        adapter.setCities(cities);
    }
    
    @Override
    public final void onClick(View view)
    {
        // Only the title bar's left text is handled here. List taps go to onItemClick.
        if(view == leftText)
            ((BaseBusinessActivity)activity).onBackPressed();
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The tapped row is read as a ProgramEntry. Its endTime is saved as the traffic account,
        // channel as the password and startTime as the address.
        ProgramEntry programitem = (ProgramEntry)adapter.getItem(i);
        AppSettings.getInstance(activity).setTrafficAccount(programitem.endTime);
        AppSettings.getInstance(activity).setTrafficPassword(programitem.channel);
        // Keeps only the text before the last '?', e.g. "a/b?c" gives "a/b". Without a '?',
        // the whole string is kept.
        int queryIndex = programitem.startTime.lastIndexOf("?");
        AppSettings.getInstance(activity).setTrafficAddrUrl(queryIndex < 0 ? programitem.startTime : programitem.startTime.substring(0, queryIndex));
        Intent intent = new Intent();
        // The activity gets only the city title as an extra. The login data goes through
        // AppSettings, written just above.
        intent.putExtra("cityname", programitem.title);
        intent.setClass(activity, com.obdenix.android.surfingeyes.TracfficMonitoringActivity.class);
        ((BaseBusinessActivity)activity).startActivity(intent);
    }

    QuickAlphabeticBar alphabetBar;
    ListView cityListView;
    /**
     * Set by setCities and null until then.
     */
    ArrayList cities;
    CityListAdapter adapter;
}
