/*
 * Caches the views of a monitor row. InsetDeviceAdapter fills defaultImage, nameText,
 * pictureLayout and textLayout when it inflates a row, and reuses them through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MonitoringViewHolder
{
  public ImageView defaultImage;
  public TextView nameText;
  public RelativeLayout pictureLayout;
  public RelativeLayout textLayout;
  public ImageView imageSlotD;
  public ImageView imageSlotE;
  public ImageView imageSlotF;
  public ImageView imageSlotG;
  public ImageView imageSlotH;
  final InsetDeviceAdapter adapter;

  MonitoringViewHolder(InsetDeviceAdapter paramInsetDeviceAdapter)
  {
    this.adapter = paramInsetDeviceAdapter;
  }
}
