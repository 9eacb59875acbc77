/*
 * Lists AccountInfo entries as a selectable page. createView inflates the area_list_page layout
 * once, builds the adapter and calls initTitleBar, which flags the entry matching selectedArea,
 * binds the list and wires the back text and row clicks. Tapping a row posts message 64 with that
 * row's token and position to the activity's update handler, then goes back.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

public final class AreaListPage extends BasePage
  implements View.OnClickListener, AdapterView.OnItemClickListener
{
  ListView areaListView;
  DeviceListAdapter4 adapter;
  String selectedArea = "";
  private RelativeLayout footerView;
  /**
   * Raw list of AccountInfo items. initTitleBar calls size() on it and casts each item, so it must
   * be set before the first createView.
   */
  ArrayList areas = null;
  private ProgressBar loadingBar;
  private TextView hintView;

  private AreaListPage(BaseBusinessActivity businessActivity)
  {
    super(businessActivity);
  }

  public AreaListPage(BaseBusinessActivity businessActivity, ArrayList areaList, String area)
  {
    super(businessActivity);
    this.areas = areaList;
    this.selectedArea = area;
  }

  @Override
  public final View createView(Activity activity, int index)
  {
    // Setup runs only on the first call. Later calls return the cached view without re-marking
    // entries, and the index argument is never used.
    if (this.rootView == null)
    {
      this.rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "area_list_page");
      // The adapter has to exist before initTitleBar, which hands it the list.
      this.adapter = new DeviceListAdapter4(this.activity);
      initTitleBar();
    }
    return this.rootView;
  }

  @Override
  public final View createViewFor(Object activity, int index)
  {
    return createView((Activity)activity, index);
  }

  @Override
  public final int enter(PageEvent event)
  {
    return 0;
  }

  @Override
  public final void onMessage(int what, Bundle data)
  {
    switch (what)
    {
    default:
      break;
    // Code 30 shows a toast and removes the footer view. Every other code is ignored.
    case 30:
      ToastUtil.show(this.activity, R.string.no_updates);
      this.areaListView.removeFooterView(this.footerView);
    }
  }

  @Override
  public final void initTitleBar()
  {
    super.initTitleBar();
    this.titleText.setText(R.string.area_list);
    this.areaListView = ((ListView)this.rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("area_listView", "id")));
    // Mark the currently selected area in the list
    for (int i = 0; i < this.areas.size(); i++)
    {
      // Entries whose account equals selectedArea get loggedIn true, and all others are reset to
      // false, so an earlier flag does not linger.
      if (((AccountInfo)this.areas.get(i)).account.equals(this.selectedArea))
        ((AccountInfo)this.areas.get(i)).loggedIn = true;
      else
        ((AccountInfo)this.areas.get(i)).loggedIn = false;
    }
    this.adapter.setDevices(this.areas);
    this.areaListView.setAdapter(this.adapter);
    this.rightText.setVisibility(View.GONE);
    this.leftText.setOnClickListener(this);
    this.areaListView.setOnItemClickListener(this);
  }

  @Override
  public final int leave(PageEvent event)
  {
    return 0;
  }

  @Override
  public final void onClick(View view)
  {
    if (view == this.leftText)
      ((BaseBusinessActivity)this.activity).onBackPressed();
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The message is queued on the handler before onBackPressed runs. The bundle carries the row's
    // token under devicename and its index under deviceposition.
    Message message = Message.obtain();
    message.what = 64;
    Bundle bundle = new Bundle();
    bundle.putString("devicename", this.adapter.getDeviceAt(position).token);
    bundle.putInt("deviceposition", position);
    message.setData(bundle);
    ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(message);
    ((BaseBusinessActivity)this.activity).onBackPressed();
  }
}
