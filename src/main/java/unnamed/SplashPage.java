/*
 * Splash page that decides whether the app can sign in automatically and reports the outcome to
 * the hosting activity through setResult and finish. On enter, unless the settings say the user
 * logged out, it starts a session check. The check's list result reaches onResult, which stores
 * the first entry in the static loginInfo and posts message 28. onMessage turns 28 into login(),
 * which either finishes with message=false or sends the login request. An UpgradeResult then leads
 * to message 22 (finish with message=true), while onError posts 23 (finish with message=false).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;

/**
 * @ClassName: SplashPage
 * @Description: 首页
 */
public final class SplashPage extends EmptyActivityDelegate implements TaskCallback {
  /** 检测是否有自动登录的数据 */
  public ArrayList loginInfoList;
  /** 自动登录请求的数据实体类 */
  public static TimedFileInfo loginInfo = null;
  /**
   * Started by enter; its ArrayList result reaches onResult and fills loginInfo.
   */
  private SessionCheckTask sessionTask;
  /** 自动登录请求类 */
  private LoginLauncher loginTask;
  /** 最外层布局 */
  private RelativeLayout splashLayout;
  /** 登录返回结果类 */
  private UpgradeResult loginResult;

  /**
   * Creates a new instance of SplashPage.
   */
  public SplashPage(BaseBusinessActivity basePage) {
    super(basePage);
  }

  /**
   * 界面创建
   */
  private View createView(Activity activity, int requestCode) {
    // Inflates the layout only once; later calls reuse rootView but still rebind the background,
    // recreate both tasks and set full screen again.
    if (rootView == null) {
      rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "splash_page");
    }
    splashLayout =
        (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
            .getResourceId("splash_page_rl", "id"));
    splashLayout.setBackgroundDrawable(((BaseBusinessActivity)this.activity).changeTheme
        .getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("direct_login_1", "drawable")));
    this.loginTask = new LoginLauncher((BaseBusinessActivity)this.activity);

    this.sessionTask = new SessionCheckTask((BaseBusinessActivity)this.activity);
    ((BaseBusinessActivity)this.activity).getWindow()
    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return rootView;
  }

  private void login() {
    // Any of four conditions skips automatic login: no saved entry, a logout, auto login
    // unchecked, or the user-experience logout flag; the caller then gets RESULT_OK (-1) with
    // message=false.
    if (loginInfo == null || AppSettings.getInstance(this.activity).isLogout()
        || !AppSettings.getInstance(this.activity).isAutoLoginCheck()
        || AppSettings.getInstance(this.activity).isLogoutFromUserExperience()) {
      Intent intent1 = new Intent();
      intent1.putExtra("message", false);
      ((BaseBusinessActivity)this.activity).setResult(
          -1, intent1);
      ((BaseBusinessActivity)this.activity).finish();
      return;
    }
    String url = loginInfo.url;

    String userPath = loginInfo.path;

    // The answer comes back either through onResult as an UpgradeResult or through onError.
    this.loginTask.sendRequest(url, DeviceIdProvider.getDeviceId(this.activity),
        userPath, this);
  }

  @Override
  public final int enter(PageEvent event) {
    // A logged-out state finishes at once without starting the session check, so onResult and
    // onMessage are not reached from this entry.
    if (AppSettings.getInstance(this.activity).isLogout()) {
      Intent intent1 = new Intent();
      intent1.putExtra("message", false);
      ((BaseBusinessActivity)this.activity).setResult(
          -1, intent1);
      ((BaseBusinessActivity)this.activity).finish();
      return 0;
    }
    // sessionTask is created in createViewFor, so that call must come before enter.
    this.sessionTask.start(this);
    return 0;
  }

  @Override
  public final int leave(PageEvent event) {
    return 0;
  }

  @Override
  public final View updateView(int requestCode, RequestInfo request) {
    return null;
  }

  @Override
  public final void onStart2() {

  }

  @Override
  public final void onMessage(int id, Bundle data) {
    switch (id) {
      // Reached from onResult once the login response is stored in loginResult.
      case 22:
        // 自动登录完成
        Intent intent = new Intent();
        intent.putExtra("message", true);
        ((BaseBusinessActivity)this.activity).setResult(-1, intent);
        ((BaseBusinessActivity)this.activity).finish();
        // finish() only schedules the close, so this line still runs and passes the login result
        // on.
        MonitorPage.setUpdateInfo(loginResult);
        break;

      // Posted by onError; the path it puts in the bundle is not read here.
      case 23:

        Intent intent1 = new Intent();
        intent1.putExtra("message", false);
        ((BaseBusinessActivity)this.activity).setResult(
            -1, intent1);
        ((BaseBusinessActivity)this.activity).finish();

        break;

      // Posted after the stored login entries arrive; login() reads loginInfo to decide whether to
      // send a request.
      case 28:
        login();
        break;

    }
  }

  @Override
  public final void onError(int what, String path) {
    Message msg = Message.obtain();
    msg.what = 23;
    Bundle bundle = new Bundle();
    bundle.putString("message", path);
    msg.setData(bundle);
    ((BaseBusinessActivity)activity).updateUIHandler.sendMessage(msg);
  }

  @Override
  public final void onActivityCreated(BaseBusinessActivity activity) {

  }

  @Override
  public final void onResult(Object result) {
    Message message = Message.obtain();
    // The two instanceof checks tell the session-check list apart from the login result; a result
    // of any other type posts nothing.
    if (result instanceof ArrayList) {
      loginInfoList = (ArrayList)result;
      // An empty list clears loginInfo; since the field is static, it must not keep an entry set
      // by an earlier instance.
      if (loginInfoList.size() > 0) {
        loginInfo = (TimedFileInfo)loginInfoList.get(0);
      } else {
        loginInfo = null;
      }
      message.what = 28;
      ((BaseBusinessActivity)activity).updateUIHandler.sendMessage(message);
    }
    // handleMessage is called directly, so case 22 runs on the calling thread before onResult
    // returns, unlike the queued 28.
    if (result instanceof UpgradeResult) {
      loginResult = (UpgradeResult)result;
      message.what = 22;
      ((BaseBusinessActivity)activity).updateUIHandler.handleMessage(message);
    }
  }

  @Override
  public final void onProgress(Object obj, int status) {

  }

  @Override
  public final void setStatus(int what) {

  }

  @Override
  public final View createViewFor(Object obj, int requestCode) {
    // obj and requestCode are not read; the method builds the views and both tasks from the stored
    // activity.
    if (rootView == null) {
      rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "splash_page");
    }
    splashLayout =
        (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId("splash_page_rl", "id"));
    splashLayout.setBackgroundDrawable(((BaseBusinessActivity)activity).changeTheme
        .getDrawable(((BaseBusinessActivity)activity).changeTheme.getResourceId("direct_login_1", "drawable")));
    this.loginTask = new LoginLauncher((BaseBusinessActivity)activity);

    this.sessionTask = new SessionCheckTask((BaseBusinessActivity)activity);
    ((BaseBusinessActivity)activity).getWindow()
    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return rootView;
  }

  @Override
  public final boolean handleBack() {
    // Ends the whole app before the base back handling runs.
    SurfingApplication.getInstance();
    SurfingApplication.exitApp();
    return super.handleBack();
  }
}
