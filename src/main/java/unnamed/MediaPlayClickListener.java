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
  final Intent itemExtras = new Intent();

  MediaPlayClickListener(MediaPagerAdapter paramMediaPagerAdapter)
  {
    this.adapter = paramMediaPagerAdapter;
    this.itemExtras.putExtra("local_media_play_filename", paramMediaPagerAdapter.current.fileName);
    this.itemExtras.putExtra("local_media_play_path", paramMediaPagerAdapter.current.path);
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
    localIntent.putExtras(this.itemExtras);
    Logger.log("hss", "MediaShowPageAdapter---------" + this.itemExtras.getExtras().get("local_media_play_filename"));
    this.adapter.context.startActivity(localIntent);
    ((Activity)this.adapter.context).overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
  }
}
