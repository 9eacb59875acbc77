/*
 * Abstract base activity that plays media through a VideoViewSurface. createPlayerView inflates
 * the player layout, passes the screen size to the video view and shows the progress layout.
 * notify_status with status 0 allocates the frame bitmap that display hands to drawFrame, and the
 * first display sets frameReady, after which rotation toggles full screen on both the window and
 * the video view. Portrait is requested on creation and a screen-bright wake lock is held between
 * onResume and onPause.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseMediaPlay;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.playvedio.VideoViewSurface;

public abstract class BaseVideoViewPlayActivity extends BaseMediaPlay {

  /**
   * Codes 100 to 110, a range apart from the 1 to 15 codes that VideoViewPlayerHandler switches
   * on.
   */
  protected static final int MSG_VIEW_READY = 100;
  protected static final int MSG_VIEW_ERROR = 101;
  protected static final int MSG_VIEW_SHOW = 102;
  protected static final int MSG_PLAY_START = 103;
  protected static final int MSG_PLAY_STOP = 104;
  protected static final int MSG_BUFFER_START = 105;
  protected static final int MSG_BUFFER_END = 106;
  protected static final int MSG_SEEK_DONE = 107;
  protected static final int MSG_PROGRESS_UPDATE = 108;
  protected static final int MSG_PROGRESS_HIDE = 109;
  protected static final int MSG_PLAY_ERROR = 110;
  
  public static final String LOCAL_MEDIA_PLAY_FILE = "local_media_play_filename";
  public static final String LOCAL_MEDIA_PLAY_PATH = "local_media_play_path";
  public static final String MONITOR_MEDIA_PLAY = "monitor_media_play";
  
  protected View rootView;
  protected RelativeLayout playPlayLayout = null;
  protected RelativeLayout progressLayout;
  protected VideoViewSurface videoView;
  protected Bitmap frameBitmap;
  protected int screenWidth = 0;
  protected int screenHeight = 0;

  protected abstract void onPortrait();
  protected abstract void onLandscape();
  
  protected int lastState = 0;
  protected int lastCount = 0;
  protected boolean ready = false;
  protected boolean paused = false;
  protected boolean hidden = false;
  protected int displayRotation = 0;
  protected boolean frameReady = false;
  protected boolean finished = false;
  protected TextView progressText;
  /**
   * Bound to the Looper of the thread constructing the activity through the implicit Handler()
   * call in VideoViewPlayerHandler.
   */
  protected Handler handler = new VideoViewPlayerHandler(this);
  PowerManager.WakeLock wakeLock;

  /**
   * Does not inflate, so rootView must already be set, and it does not attach the video view to
   * playPlayLayout itself.
   */
  private void initPlayerLayout()
  {
    videoView = new VideoViewSurface(this);
    videoView.setKeepScreenOn(true);
    playPlayLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_play_layout", "id")));
    screenWidth = ScreenUtil.screenWidth;
    screenHeight = ScreenUtil.screenHeight;
    // The screen width and height are passed for both pairs of arguments.
    videoView.setPlayerSize(screenWidth,screenHeight,screenWidth,screenHeight);
  }

  private void initProgressLayout()
  {
    progressLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("progress_layout", "id")));
    progressText = ((TextView)rootView.findViewById(changeTheme.getResourceId("progerss_text", "id")));
    progressLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Inflates a fixed layout resource directly rather than through changeTheme, then does both the
   * player and progress setup, so progressLayout is non-null and visible once this returns.
   */
  protected final View createPlayerView()
  {
    rootView = LayoutInflater.from(this).inflate(R.layout.traffic_monitor_player_layout, null);

    videoView = new VideoViewSurface(this);
    videoView.setKeepScreenOn(true);
    playPlayLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_play_layout", "id")));
    screenWidth = ScreenUtil.screenWidth;
    screenHeight = ScreenUtil.screenHeight;
	videoView.setPlayerSize(screenWidth,screenHeight,screenWidth,screenHeight);

	progressLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("progress_layout", "id")));
	progressText = ((TextView)rootView.findViewById(changeTheme.getResourceId("progerss_text", "id")));
	progressLayout.setVisibility(View.VISIBLE);
	
    return rootView;
  }

  /**
   * Never allocates: it draws whatever bitmap notify_status last created, and does nothing when
   * ratioWidth > ratioHeight.
   */
  public void display(int width,int height,float ratioWidth,float ratioHeight,int rotation) {

	    if (ratioWidth <= ratioHeight) {
	      displayRotation = rotation;
	      drawFrame(frameBitmap);
	      frameReady = true;
	    }
  }
  
  @Override
  public void finish()
  {
    super.finish();
    finished = true;
  }

  @Override
  public void notify_status(int paramInt1, int paramInt2, int paramInt3) {
    super.notify_status(paramInt1, paramInt2, paramInt3);
    switch (paramInt1) {
    // This is the only place in the class that assigns frameBitmap.
    case 0:
      this.frameBitmap = Bitmap.createBitmap(paramInt2, paramInt3, Bitmap.Config.ARGB_8888);
      break;
    default:
      break;
    }
  }

  // fullscreen in landscape, but only after a frame has been shown
  @Override
  public void onConfigurationChanged(Configuration configuration)
  {
    super.onConfigurationChanged(configuration);
    if (frameReady) {
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The video view learns the full-screen state before the subclass hook runs.
        videoView.setIsFull(true);
        onLandscape();
      } else {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView.setIsFull(false);
        onPortrait();
      }
    }
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // One release() frees the non-reference-counted lock regardless of how many acquires happened.
    wakeLock.setReferenceCounted(false); 
    wakeLock.release();
  }

  @Override
  public void onResume()
  {
    super.onResume();
     PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE); 
     // A fresh lock is made on each resume and acquired without a timeout, so it holds until
     // onPause.
     wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
     wakeLock.acquire();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  public void setProgressLayout(int effect) { if (progressLayout != null)
      progressLayout.setVisibility(effect);
  }
}
