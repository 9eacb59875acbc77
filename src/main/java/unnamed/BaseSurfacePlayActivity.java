/*
 * Abstract base activity that plays media frames into a TestSurface placed in a themed layout.
 * createPlayerView inflates the layout, adds the surface at the top of a play area 15/32 of the
 * screen high, and records the screen size. notify_status with status 0 allocates the frame
 * bitmap, and display passes it to drawFrame and sets frameReady, which gates the full-screen
 * switch on rotation. A screen-bright wake lock is held from onResume to onPause, and handler is a
 * SurfacePlayerHandler bound to this activity. Captured frames are shown with a flip animation and
 * written to disk on a separate thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseMediaPlay;
import com.obdenix.android.surfingeyes.ui.playvedio.TestSurface;

public abstract class BaseSurfacePlayActivity extends BaseMediaPlay {

  /**
   * These what codes span 200 to 217, a range apart from the 0 to 15 codes that
   * SurfacePlayerHandler switches on.
   */
  protected static final int MSG_PLAYER_READY = 200;
  protected static final int MSG_PLAYER_ERROR = 201;
  protected static final int MSG_SURFACE_SHOW = 202;
  protected static final int MSG_FRAME_DRAWN = 203;
  protected static final int MSG_SNAPSHOT_DONE = 204;
  protected static final int MSG_SNAPSHOT_FAILED = 205;
  protected static final int MSG_RECORD_START = 206;
  protected static final int MSG_RECORD_STOP = 207;
  protected static final int MSG_FULLSCREEN_TOGGLE = 208;
  protected static final int MSG_PROGRESS_SHOW = 209;
  protected static final int MSG_PROGRESS_HIDE = 210;
  protected static final int MSG_VOLUME_CHANGE = 211;
  protected static final int MSG_SEEK = 212;
  protected static final int MSG_PAUSE = 213;
  protected static final int MSG_RESUME = 214;
  protected static final int MSG_STOP = 215;
  protected static final int MSG_REFRESH = 216;
  protected static final int MSG_CLOSE = 217;
  public static final String LOCAL_MEDIA_PLAY_FILE = "local_media_play_filename";
  public static final String LOCAL_MEDIA_PLAY_PATH = "local_media_play_path";
  /**
   * Same key string the monitor click listeners use when putting the DeviceInfo extra.
   */
  public static final String MONITOR_MEDIA_PLAY = "monitor_media_play";
  public static final String MONITOR_MEDIA_PLAY_EXPRI = "monitor_media_play_expri";
  
  protected LinearLayout.LayoutParams linearLayoutParams = null;
  protected RelativeLayout.LayoutParams playLayoutParams = null;
  protected View rootView;
  protected RelativeLayout playerLayout = null;
  protected RelativeLayout centerLayout = null;
  protected RelativeLayout playPlayLayout = null;
  protected RelativeLayout progressLayout;
  protected TestSurface surface;
  protected Bitmap frameBitmap;
  /**
   * Copied from ScreenUtil when the player view is built; zero until then.
   */
  protected int screenWidth = 0;
  protected int screenHeight = 0;

  protected abstract void onPortrait();
  protected abstract void onLandscape();

  protected boolean paused = false;
  protected boolean hidden = false;
  protected boolean ready = false;
  protected int displayRotation = 0;
  protected boolean frameReady = false;
  protected boolean finished = false;
  protected TextView progressText;
  /**
   * SurfacePlayerHandler's constructor implicitly calls Handler(), so it binds to the Looper of
   * the thread constructing the activity, normally the main thread.
   */
  protected Handler handler = new SurfacePlayerHandler(this);
  /**
   * Replaced with a new lock on every onResume and released on onPause.
   */
  PowerManager.WakeLock wakeLock;

  /**
   * Repeats the surface setup done in createPlayerView but does not inflate, so rootView must
   * already be set.
   */
  private void initPlayerLayout()
  {
    surface = new TestSurface(this);
    surface.setKeepScreenOn(true);
    playerLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_layout", "id")));
    centerLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("palyer_center_layout", "id")));
    playPlayLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_play_layout", "id")));
    playLayoutParams = ((RelativeLayout.LayoutParams)playPlayLayout.getLayoutParams());
    // -1 is MATCH_PARENT, so the play area spans the full width.
    playLayoutParams.width = -1;
    // Integer division runs first: a 1920 px screen gives 1920/32 = 60, times 15 = 900 px; a 1000
    // px screen gives 31 × 15 = 465 rather than 468.
    playLayoutParams.height = ScreenUtil.screenHeight / 32 * 15;
    // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP.
    playLayoutParams.addRule(10);
    // -2 is WRAP_CONTENT, so the surface takes its own measured size and is pinned to the top of
    // the play area.
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams2.addRule(10);
    playPlayLayout.addView(this.surface, localLayoutParams2);
    screenWidth = ScreenUtil.screenWidth;
    screenHeight = ScreenUtil.screenHeight;
  }

  private void initProgressLayout()
  {
    // Until this runs, progressLayout is null and setProgressLayout does nothing.
    progressLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("progress_layout", "id")));
    progressText = ((TextView)rootView.findViewById(changeTheme.getResourceId("progerss_text", "id")));
    progressLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The layout fields set here are all looked up in the freshly inflated rootView, so this must
   * run before any code that reads them; the caller installs the returned view.
   */
  protected final View createPlayerView()
  {
    rootView = changeTheme.inflateLayout(this, "player_layout");

    surface = new TestSurface(this);
    surface.setKeepScreenOn(true);
    playerLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_layout", "id")));
    centerLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("palyer_center_layout", "id")));
    playPlayLayout = ((RelativeLayout)rootView.findViewById(changeTheme.getResourceId("player_play_layout", "id")));
    playLayoutParams = ((RelativeLayout.LayoutParams)playPlayLayout

        .getLayoutParams());
    playLayoutParams.width = -1;
    playLayoutParams.height = ScreenUtil.screenHeight / 32 * 15;
    playLayoutParams.addRule(10);
    RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams2.addRule(10);
    playPlayLayout.addView(this.surface, localLayoutParams2);
    screenWidth = ScreenUtil.screenWidth;
    screenHeight = ScreenUtil.screenHeight;
    return rootView;
  }

  private int frameWidth = -1;
  private int frameHeight = -1;
  /**
   * Nothing happens, frameReady included, when ratioWidth > ratioHeight. frameWidth and
   * frameHeight start at -1, so the first drawing call always allocates; a 640×480 frame followed
   * by another 640×480 frame keeps the first bitmap. notify_status does not update these two
   * fields, so its bitmap survives the next display only when the recorded size already matches.
   */
  public void display(int width,int height,float ratioWidth,float ratioHeight,int rotation) {

	    if (ratioWidth <= ratioHeight) {
	      // the frame bitmap is only recreated when the frame size changes
	      if ((this.frameWidth != width) || (this.frameHeight != height)) {
	        this.frameBitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
	        this.frameWidth = width;
	        this.frameHeight = height;
	      }

	      displayRotation = rotation;
	      drawFrame(frameBitmap);
	      // Set after the first draw; onConfigurationChanged reacts to rotation only once this is
	      // true.
	      frameReady = true;
	    }
  }
  
  @Override
  public void finish()
  {
    super.finish();
    // finish() only requests closing, so the activity can still get callbacks after this flag is
    // set.
    finished = true;
  }

  @Override
  protected void notify_status(int paramInt1, int paramInt2, int paramInt3) {
    super.notify_status(paramInt1, paramInt2, paramInt3);
    switch (paramInt1) {
    // Status 0 carries width and height in the other two arguments; ARGB_8888 uses 4 bytes per
    // pixel, so 1280×720 takes 3,686,400 bytes.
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
        onLandscape();
      } else {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onPortrait();
      }
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // With reference counting off, one release() frees the lock however many times it was
    // acquired.
    wakeLock.setReferenceCounted(false); 
    wakeLock.release();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
     PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE); 
     // A new screen-bright lock is created on each resume; onPause depends on this having run
     // first, which the activity lifecycle ensures.
     wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyTag");
     wakeLock.acquire();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Logger.log("dzp","------MediaPlay Create -----");
    // The request is made only when the current one differs, avoiding a redundant orientation
    // change.
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    audioSwitch(false);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  /**
   * Creates the configured shot folder if needed and saves the bitmap there under the name
   * mi.mpName.
   */
  private void saveSnapshot(Bitmap snapshot, DeviceInfo mi)
  {
    String dir = AppSettings.getInstance(this).getShotFilePath();
    ToastUtil.createDir(dir);
    ToastUtil.saveBitmap(snapshot, dir, mi.mpName);
  }

  private void showCapturedFrame(ImageView img, DeviceInfo mi, Bitmap snapshot)
  {
    img.setImageBitmap(snapshot);
    // The flip runs on the UI thread while the same Bitmap object is written on a separate thread,
    // so the disk write does not hold up the animation.
    ImageFlipper flipper = new ImageFlipper(img);
    flipper.flip(0.0F, 90.0F);
    new Thread(new SaveSnapshotRunnable(this, mi, snapshot)).start();
  }

  /**
   * effect is a View visibility value such as View.VISIBLE or View.GONE.
   */
  public void setProgressLayout(int effect) { if (progressLayout != null)
      progressLayout.setVisibility(effect);
  }
}
