/*
 * Handler that turns player status codes into UI reactions for BaseSurfacePlayActivity on its
 * Looper thread: code 0 reveals the surface, 3, 4 and 5 show a toast and finish the activity, 7
 * shows a toast and acts as Back, and the other listed codes only show a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.R;

final class SurfacePlayerHandler extends Handler {

  SurfacePlayerHandler(BaseSurfacePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
    // Only a GONE surface is made visible; an INVISIBLE one stays as it is.
    case 0:
      if (activity.surface.getVisibility() == View.GONE) {
    	  activity.surface.setVisibility(View.VISIBLE);
      }
      break;
    case 1:
      ToastUtil.show(activity, R.string.player_init_fail);
      break;
    case 2:
      ToastUtil.show(activity, R.string.player_file_fail);
      break;
    case 3:
      ToastUtil.show(activity, R.string.player_is_open);
      activity.finish();
      break;
    case 4:
      ToastUtil.show(activity, R.string.player_cache_empty);
      activity.finish();
      break;
    case 5:
      ToastUtil.show(activity, R.string.canmot_find_decode);
      activity.finish();
      break;
    case 6:
      ToastUtil.show(activity, R.string.player_not_match);
      break;
    case 7:
      ToastUtil.show(activity, R.string.player_bitmap_fail);
      activity.onBackPressed();
      break;
    case 8:
      ToastUtil.show(activity, R.string.player_image_fail);
      break;
    case 9:
      ToastUtil.show(activity, R.string.player_video_fail);
      break;
    // Code 10 and any unlisted code fall through with no effect.
    case 11:
      ToastUtil.show(activity, R.string.video_save_fail);
      break;
    case 12:
      ToastUtil.show(activity, R.string.video_in_record);
      break;
    case 13:
      ToastUtil.show(activity, R.string.player_fullscreen_fail);
      break;
    case 14:
      ToastUtil.show(activity, R.string.get_bitmap_fail);
      break;
    case 15:
      ToastUtil.show(activity, R.string.unknown_player_error);
      break;
    }
  }

  final BaseSurfacePlayActivity activity;
}
