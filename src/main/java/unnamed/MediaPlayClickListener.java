package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdenix.android.surfingeyes.LocalMediaPlayActivity;
import com.obdenix.android.surfingeyes.OnlineMediaPlayActivity;
import com.obdenix.android.surfingeyes.R;

/**
 * Opens a player activity for the adapter's current item.
 */
final class MediaPlayClickListener
  implements View.OnClickListener
{
  final MediaPagerAdapter adapter;
  final MediaItem2 item;

  MediaPlayClickListener(MediaPagerAdapter paramMediaPagerAdapter)
  {
    this.adapter = paramMediaPagerAdapter;
    this.item = paramMediaPagerAdapter.current;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    // AppState.flagO picks the local or the online player. Both receive the same two
    // extras.
    if (AppState.flagO)
    {
      Logger.log("test", "本地播放");
      localIntent.setClass(this.adapter.context, LocalMediaPlayActivity.class);
    }
    else
    {
      localIntent.setClass(this.adapter.context, OnlineMediaPlayActivity.class);
    }
    // File name and path are those of adapter.current when this listener was created.
    localIntent.putExtra("local_media_play_filename",  this.item.fileName);
    Logger.log("hss", "MediaShowPageAdapter---------" + this.item.fileName);
    localIntent.putExtra("local_media_play_path", this.item.path);
    this.adapter.context.startActivity(localIntent);
    ((Activity)this.adapter.context).overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
  }
}
