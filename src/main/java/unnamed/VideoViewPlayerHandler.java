/*
 * Handler mapping player status codes to fixed text toasts for BaseVideoViewPlayActivity: codes 1
 * to 6 also finish the activity, 7 triggers Back, and 8 to 15 only show the toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class VideoViewPlayerHandler extends Handler {

  VideoViewPlayerHandler(BaseVideoViewPlayActivity activity) {
    this.player = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    // Code 0 and any code outside 1 to 15 are ignored.
    switch (message.what) {
    case 1:
	      ToastUtil.show(player, "播放器初始化失败");
	      player.finish();
	      break;
    case 2:
	      ToastUtil.show(player, "播放文件打开失败");
	      player.finish();
	      break;
    case 3:
	      ToastUtil.show(player, "播放器处于开启状态");
	      player.finish();
	      break;
    case 4:
	      ToastUtil.show(player, "播放器缓存为空");
	      player.finish();
	      break;
    case 5:
	      ToastUtil.show(player, "找不到解码器");
	      player.finish();
	      break;
    case 6:
	      ToastUtil.show(player, "播放器不匹配");
	      player.finish();
	      break;
    case 7:
	      ToastUtil.show(player, "设置播放器画布失败");
	      // onBackPressed is used instead of finish, so the activity's own Back handling runs.
	      player.onBackPressed();
	      break;
    case 8:
	      ToastUtil.show(player, "图像播放失败");
	      break;
    case 9:
	      ToastUtil.show(player, "视频播放失败");
	      break;
    case 10:
	      ToastUtil.show(player, "视频暂停失败");
	      break;
    case 11:
	      ToastUtil.show(player, "视频存储失败");
	      break;
    case 12:
	      ToastUtil.show(player, "视频处于录像中状态");
	      break;
    case 13:
	      ToastUtil.show(player, "视频全屏失败");
	      break;
    case 14:
	      ToastUtil.show(player, "获取BITMAP失败");
	      break;
    case 15:
	      ToastUtil.show(player, "未知的播放器错误");
	      break;
    }
  }

  final BaseVideoViewPlayActivity player;
}
