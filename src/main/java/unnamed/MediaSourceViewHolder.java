/*
 * Holds the six views of a media source row, so MediaListAdapter can rebind a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MediaSourceViewHolder
{
  public TextView countText;
  public TextView deleteText;
  public TextView nameView;
  public ImageView playIcon;
  public ImageView rightIcon;
  public ImageView thumbnail;
  final MediaListAdapter adapter;

  MediaSourceViewHolder(MediaListAdapter paramMediaListAdapter)
  {
    this.adapter = paramMediaListAdapter;
  }
}
