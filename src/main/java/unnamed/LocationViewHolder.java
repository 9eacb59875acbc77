package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of one location_list_item row; progressBar is filled only for group rows, so
 * holders of child rows keep it null.
 */
final class LocationViewHolder
{
  ImageView leftImage;
  TextView nameView;
  ProgressBar progressBar;
  ImageView rightImage;
  final LocationExpandableAdapter adapter;

  LocationViewHolder(LocationExpandableAdapter paramLocationExpandableAdapter)
  {
    this.adapter = paramLocationExpandableAdapter;
  }
}
