/*
 * Draws menu rows from IconItem entries, each with an icon drawable and a label, using the
 * main_layout_item layout. The item list is fixed by the constructor. getMenuItem is public, so
 * callers can read the IconItem at a clicked position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * Menu adapter over IconItem entries. The context must be a BaseBusinessActivity, because
 * layout, drawable and ids are resolved by name through its changeTheme.
 */
public final class MainMenuAdapter extends BaseAdapter
{
  /**
   * Reassigned by each getView call to the item being bound.
   */
  IconItem current;
  ArrayList items = null;
  Context context;

  public MainMenuAdapter(Context paramContext, ArrayList paramArrayList)
  {
    this.context = paramContext;
    this.items = paramArrayList;
  }

  /**
   * Returns null when the list given to the constructor was null, which also makes getCount report
   * 0.
   */
  public final IconItem getMenuItem(int paramInt)
  {
    if (this.items == null)
      return null;
    return (IconItem)this.items.get(paramInt);
  }

  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return getMenuItem(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MainMenuViewHolder localMainMenuViewHolder;
    if (paramView == null)
    {
      localMainMenuViewHolder = new MainMenuViewHolder(this);
      paramView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "main_layout_item");
      // The rounded transparent background is applied only when a row is inflated; recycled rows
      // keep it without resetting it.
      paramView.setBackgroundDrawable(((BaseBusinessActivity)this.context).changeTheme.getDrawable(((BaseBusinessActivity)this.context).changeTheme.getResourceId("common_transparent_filleted_corner_bg", "drawable")));
      localMainMenuViewHolder.icon = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("main_layout_icon", "id")));
      localMainMenuViewHolder.nameView = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("main_layout_name", "id")));
      paramView.setTag(localMainMenuViewHolder);
    }
    localMainMenuViewHolder = (MainMenuViewHolder)paramView.getTag();
    this.current = getMenuItem(paramInt);
    // Icon and label are set on every bind, because a recycled row still shows the previous item's
    // values.
    localMainMenuViewHolder.icon.setImageDrawable(this.current.icon);
    localMainMenuViewHolder.nameView.setText(this.current.label);
    return paramView;
  }
}
