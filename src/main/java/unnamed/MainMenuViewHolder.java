package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a menu row's icon and name views so recycled rows skip findViewById.
 */
final class MainMenuViewHolder
{
  public ImageView icon;
  public TextView nameView;
  final MainMenuAdapter adapter;

  MainMenuViewHolder(MainMenuAdapter paramMainMenuAdapter)
  {
    this.adapter = paramMainMenuAdapter;
  }
}
