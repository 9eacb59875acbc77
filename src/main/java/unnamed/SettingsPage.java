/*
 * A settings page that shows the current account, opens password change and account management,
 * offers sharing, and handles four switches. Three of the switches (notice, user notice and alarm)
 * are stored on the server. enter requests the user settings; onResult turns each typed response
 * into a numbered message for the activity's UI handler; onMessage then updates the static state
 * strings and their open or closed icons. A toggle takes two steps: onClick stores a pending value
 * and sends it, and the matching message commits it only if the status is 0. The fourth switch,
 * message push, is stored locally through AppSettings and starts or stops the push service
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;

public final class SettingsPage
  extends BasePage
  implements View.OnClickListener, TaskCallback
{
  /**
   * Switch states are stored as "1" or "0". "0" is drawn with ic_close and any other value with
   * ic_open. These fields are static, so they persist across page instances, and they are
   * overwritten whenever the account settings arrive.
   */
  public static String alarmState = "1";
  public static String messageState = "1";
  public static String noticeState = "1";
  public static String userNoticeState = "1";
  RelativeLayout accountManagerLayout;
  ImageView alarmRightImage;
  TextView accountText;
  RelativeLayout changePasswordLayout;
  ImageView messageRightImage;
  ImageView noticeRightImage;
  CustomProgressDialog progressDialog;
  RelativeLayout shareLayout;
  String userId;
  String userName;
  ImageView userNoticeRightImage;
  /**
   * Values sent by the last toggle click. They are copied into the static states only when the
   * server replies with status 0, and stay null until the first click on this page.
   */
  private String pendingNoticeState;
  private String pendingUserNoticeState;
  private String pendingAlarmState;
  
  public SettingsPage(BaseBusinessActivity baseBusinessActivity)
  {
    super(baseBusinessActivity);
  }
  
  /**
   * Builds the share dialog with item 4 shown and item 2 hidden, attaches ShareItemClickListener2,
   * shows it, and then sets its width to 90% of the shorter screen side. The share branch of
   * onClick runs the same steps inline.
   */
  private void showShareDialog()
  {
    ShareDialog localShareDialog = new ShareDialog(this.activity, R.style.no_title_dialog);
    ShareDialog.setShowItem4(true);
    ShareDialog.setShowItem2(false);
    localShareDialog.setListener(new ShareItemClickListener2(this, localShareDialog));
    localShareDialog.show();
    WindowManager.LayoutParams localLayoutParams = localShareDialog.getWindow().getAttributes();
    // For example, a 720 x 1280 screen gives (int)(0.9 * 720) = 648 pixels.
    localLayoutParams.width = ((int)(0.9D * Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight)));
    localShareDialog.getWindow().setAttributes(localLayoutParams);
  }
  
  @Override
  public final int enter(PageEvent paramPageEvent)
  {
    Logger.debug("hss", ServerConfig.authUser);
    Logger.debug("hss", ServerConfig.serviceUrl);
    ((BaseBusinessActivity)this.activity).getUserSettingUIAction.request(this);
    return super.enter(paramPageEvent);
  }
  
  @Override
  public final View createView(Activity paramActivity, int paramInt)
  {
    if (this.rootView == null)
    {
      // Inflated once through the theme by layout name; initTitleBar runs only with that first
      // inflation, so views and listeners are bound only once.
      this.rootView =  ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "personal_manager_settings_page_test");
      initTitleBar();
    }
    return this.rootView;
  }
  
  @Override
  public final void onStart2()
  {
    // Shows the loading indicator; every TaskCallback method below hides it again.
    ToastUtil.showLoading(this.activity, true);
  }
  
  @Override
  public final void onMessage(int paramInt, Bundle paramBundle)
  {
    switch (paramInt) {
      default: 
        return;
      // Message 49 follows a notice toggle. On status 0 the pending value is committed and the
      // icon redrawn; on any other status the state and icon stay as they were and a failure toast
      // appears. The pending value stays set afterwards.
      case 49: 
        if (paramBundle.getInt("message") == 0)
        {
          // Null means no notice toggle was clicked on this page, so the icon simply reflects the
          // current state.
          if (this.pendingNoticeState != null) {
            noticeState = this.pendingNoticeState;
          }
          if (noticeState.equals("0"))
          {
            this.noticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
            return;
          }
          this.noticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          return;
        }
        ToastUtil.show(this.activity, R.string.sms_alert_fail);
        return;
      // Message 50 is the same flow for the user-notice switch, with its own pending value and
      // failure text.
      case 50: 
        if (paramBundle.getInt("message") == 0)
        {
          if (this.pendingUserNoticeState != null) {
            userNoticeState = this.pendingUserNoticeState;
          }
          if (userNoticeState.equals("0"))
          {
            this.userNoticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
            return;
          }
          this.userNoticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          return;
        }
        ToastUtil.show(this.activity, R.string.device_offline_fail);
        return;
      case 54: 
        // Message 54 carries the account type under "key". Type 0 redraws all three icons from the
        // states onResult has just copied in, without touching the pending values; any other type
        // shows a toast and changes nothing.
        if (paramBundle.getInt("key") == 0)
        {
          if (userNoticeState.equals("0")) {
            this.userNoticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
          } else {
            this.userNoticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          }
          if (noticeState.equals("0")) {
            this.noticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
          } else {
            this.noticeRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          }
          if (alarmState.equals("0"))
          {
            this.alarmRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
            return;
          }
          this.alarmRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          return;
        }
        ToastUtil.show(this.activity, R.string.get_user_info_fail);
        return;
      case 79: 
        // Message 79 is the alarm switch's confirmation, committing pendingAlarmState on status 0.
        if (paramBundle.getInt("message") == 0)
        {
          if (this.pendingAlarmState != null) {
            alarmState = this.pendingAlarmState;
          }
          if (alarmState.equals("0"))
          {
            this.alarmRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_close", "drawable")));
            return;
          }
          this.alarmRightImage.setImageDrawable(((BaseBusinessActivity)this.activity).changeTheme.getDrawable(((BaseBusinessActivity)this.activity).changeTheme.getResourceId("ic_open", "drawable")));
          return;
        }
        ToastUtil.show(this.activity, R.string.alarm_sms_fail);
        return;
      case 36: 
        // Same lazy progress dialog as elsewhere; if the flag is false and no dialog exists,
        // nothing happens.
        if (paramBundle.getBoolean("progress"))
        {
          if (this.progressDialog == null) {
            this.progressDialog = CustomProgressDialog.newInstance(this.context);
          }
          this.progressDialog.show();
          return;
        }
        if (this.progressDialog != null)
        {
          this.progressDialog.dismiss();
          this.progressDialog = null;
          return;
        }
        break;
      }
  }
  
  @Override
  public final void onError(int paramInt, String paramString)
  {
    // Only hides the loading indicator; the error code and text are not shown.
    ToastUtil.showLoading(this.activity, false);
  }
  
  @Override
  public final void onResult(Object paramObject)
  {
    ToastUtil.showLoading(this.activity, false);
    // The response's runtime type chooses the message: ServerResult gives 49, NoticeInfo 50,
    // BindResult 79, AccountInfo2 54 and ArticleRecord 66. Each bundles its status or type for
    // onMessage.
    if ((paramObject instanceof ServerResult))
    {
      // Reassigning the cast value leaves the same object in paramObject, so the later instanceof
      // checks still test the original response.
      paramObject = (ServerResult)paramObject;
      Message localMessage = Message.obtain();
      localMessage.what = 49;
      Bundle localBundle = new Bundle();
      localBundle.putInt("message", ((ServerResult)paramObject).status);
      localMessage.setData(localBundle);
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
    if ((paramObject instanceof NoticeInfo))
    {
      paramObject = (NoticeInfo)paramObject;
      Message localMessage = Message.obtain();
      localMessage.what = 50;
      Bundle localBundle = new Bundle();
      localBundle.putInt("message", ((NoticeInfo)paramObject).status);
      localMessage.setData(localBundle);
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
    if ((paramObject instanceof BindResult))
    {
      paramObject = (BindResult)paramObject;
      Message localMessage = Message.obtain();
      localMessage.what = 79;
      Bundle localBundle = new Bundle();
      localBundle.putInt("message", ((BindResult)paramObject).status);
      localMessage.setData(localBundle);
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
    if ((paramObject instanceof AccountInfo2))
    {
      paramObject = (AccountInfo2)paramObject;
      // areaId, phoneNum and customName are copied into userNoticeState, noticeState and
      // alarmState before message 54 is sent, so the handler draws the icons from these values.
      userNoticeState = ((AccountInfo2)paramObject).areaId;
      noticeState = ((AccountInfo2)paramObject).phoneNum;
      alarmState = ((AccountInfo2)paramObject).customName;
      Message localMessage = Message.obtain();
      localMessage.what = 54;
      Bundle localBundle = new Bundle();
      localBundle.putInt("key", ((AccountInfo2)paramObject).type);
      localMessage.setData(localBundle);
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
    if ((paramObject instanceof ArticleRecord))
    {
      paramObject = (ArticleRecord)paramObject;
      // title and author are kept as userName and userId; views goes into the bundle under "key"
      // and url under "message".
      this.userName = ((ArticleRecord)paramObject).title;
      this.userId = ((ArticleRecord)paramObject).author;
      Message localMessage = Message.obtain();
      localMessage.what = 66;
      Bundle localBundle = new Bundle();
      localBundle.putInt("key", ((ArticleRecord)paramObject).views);
      localBundle.putString("message", ((ArticleRecord)paramObject).url);
      localMessage.setData(localBundle);
      ((BaseBusinessActivity)this.activity).updateUIHandler.sendMessage(localMessage);
    }
  }
  
  @Override
  public final void onProgress(Object paramObject, int paramInt)
  {
    // Progress reports only hide the loading indicator.
    ToastUtil.showLoading(this.activity, false);
  }
  
  @Override
  public final View createViewFor(Object paramObject, int paramInt)
  {
    return createView((Activity)paramObject, paramInt);
  }
  
  @Override
  protected final void initTitleBar()
  {
    // Runs the base title-bar setup before titleText, rightText and leftText are used below.
    super.initTitleBar();
    this.titleText.setText(R.string.main_layout_8);
    // 8 is View.GONE, which hides the right-hand title text.
    this.rightText.setVisibility(8);
    // Each view is found by an id name resolved through the theme, so each name has to exist as an
    // id for the lookup to find its view.
    this.changePasswordLayout = ((RelativeLayout)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_modify_password_layout", "id")));
    this.accountManagerLayout = ((RelativeLayout)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_account_manager_layout", "id")));
    this.shareLayout = ((RelativeLayout)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_share_layout", "id")));
    this.noticeRightImage = ((ImageView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_set_notice_right_img", "id")));
    this.userNoticeRightImage = ((ImageView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_set_user_right_img", "id")));
    this.alarmRightImage = ((ImageView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_set_alarm_right_img", "id")));
    this.messageRightImage = ((ImageView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_set_message_right_img", "id")));
    // The push switch icon comes from the locally stored bind flag, not from the server.
    if (AppSettings.getInstance(this.activity).isPushBind()) {
      this.messageRightImage.setImageResource(R.drawable.ic_open);
    } else {
      this.messageRightImage.setImageResource(R.drawable.ic_close);
    }
    this.accountText = ((TextView)this.rootView.findViewById( ((BaseBusinessActivity)this.activity).changeTheme.getResourceId("personal_manager_account", "id")));
    // Appends the logged-in user to the label's existing text; because this runs only on the first
    // inflation, the name is added once.
    this.accountText.setText(this.accountText.getText().toString() + ServerConfig.authUser);
    this.changePasswordLayout.setOnClickListener(this);
    this.accountManagerLayout.setOnClickListener(this);
    this.shareLayout.setOnClickListener(this);
    this.noticeRightImage.setOnClickListener(this);
    this.userNoticeRightImage.setOnClickListener(this);
    this.leftText.setOnClickListener(this);
    this.alarmRightImage.setOnClickListener(this);
    this.messageRightImage.setOnClickListener(this);
  }
  
  @Override
  public final int leave(PageEvent paramPageEvent)
  {
    return super.leave(paramPageEvent);
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Each branch compares the clicked view by identity and returns, so one click triggers at most
    // one action.
    if (paramView == this.changePasswordLayout)
    {
      // When AppState.flagG is set, password change is refused with a no-permission toast.
      if (AppState.flagG) {
        ToastUtil.show(this.activity, R.string.no_per);
      } else {
        ((BaseBusinessActivity)this.activity).changePage(new PasswordPresenter((BaseBusinessActivity)this.activity), 0);
      }
      return;
    }
    if (paramView == this.accountManagerLayout)
    {
      // Account management and the three server-backed switches below are allowed only for user
      // type "0"; other types get the no-permission toast.
      if (AppSettings.getInstance(this.activity).getUserType().equals("0"))
      {
        AccountManagerPage accountManagerPage = new AccountManagerPage((BaseBusinessActivity)this.activity);
        ((BaseBusinessActivity)this.activity).changePage(accountManagerPage, 0);
        return;
      }
      ToastUtil.show(this.activity, R.string.no_per);
      return;
    }
    if (paramView == this.shareLayout)
    {
      // Same dialog setup as showShareDialog: item 4 shown, item 2 hidden, width 90% of the
      // shorter screen side.
      ShareDialog shareDialog = new ShareDialog(this.activity, R.style.no_title_dialog);
      ShareDialog.setShowItem4(true);
      ShareDialog.setShowItem2(false);
      shareDialog.setListener(new ShareItemClickListener2(this, shareDialog));
      shareDialog.show();
      WindowManager.LayoutParams localLayoutParams = shareDialog.getWindow().getAttributes();
      localLayoutParams.width = ((int)(0.9D * Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight)));
      shareDialog.getWindow().setAttributes(localLayoutParams);
      return;
    }
    if (paramView == this.noticeRightImage)
    {
      if (AppSettings.getInstance(this.activity).getUserType().equals("0"))
      {
        // toggle between "1" and "0"; any other value is sent as "1" unchanged
        String newState;
        // The new state is kept as pending. The static state and the icon change only when the
        // result arrives with status 0.
        if (noticeState.equals("1")) {
          newState = "0";
        } else if (noticeState.equals("0")) {
          newState = "1";
        } else {
          newState = "1";
        }
        // The static state and icon stay as they are here; message 49's handler commits this
        // pending value if the status is 0.
        this.pendingNoticeState = newState;
        ((BaseBusinessActivity)this.activity).setUserLoginNoticeUIAction.sendAltStringRequest(newState, this);
        return;
      }
      ToastUtil.show(this.activity, R.string.no_per);
      return;
    }
    if (paramView == this.userNoticeRightImage)
    {
      if (AppSettings.getInstance(this.activity).getUserType().equals("0"))
      {
        String newState;
        // Same toggle rule as the notice switch; message 50 commits the pending value.
        if (userNoticeState.equals("1")) {
          newState = "0";
        } else if (userNoticeState.equals("0")) {
          newState = "1";
        } else {
          newState = "1";
        }
        this.pendingUserNoticeState = newState;
        ((BaseBusinessActivity)this.activity).setPuLogoutNoticeUIAction.sendStringRequest(newState, this);
        return;
      }
      ToastUtil.show(this.activity, R.string.no_per);
      return;
    }
    if (paramView == this.alarmRightImage)
    {
      if (AppSettings.getInstance(this.activity).getUserType().equals("0"))
      {
        String newState;
        // Same toggle rule; message 79 commits pendingAlarmState.
        if (alarmState.equals("1")) {
          newState = "0";
        } else if (alarmState.equals("0")) {
          newState = "1";
        } else {
          newState = "1";
        }
        this.pendingAlarmState = newState;
        ((BaseBusinessActivity)this.activity).setAlarmNoticeUIAction.execute(newState, this);
        return;
      }
      ToastUtil.show(this.activity, R.string.no_per);
      return;
    }
    // The left title text acts as a back button.
    if (this.leftText == paramView)
    {
      ((BaseBusinessActivity)this.activity).onBackPressed();
      return;
    }
    // Only the push switch is left; any other view is ignored.
    if (paramView != this.messageRightImage) {
      return;
    }
    // The push switch changes the stored bind flag and its icon at once, with no server round
    // trip. It stops the push service when bound, and otherwise starts it with the application
    // context and the api_key meta-data.
    if (AppSettings.getInstance(this.activity).isPushBind())
    {
      PushManager.stopWork(this.activity);
      AppSettings.getInstance(this.activity).setPushBind(false);
      this.messageRightImage.setImageResource(R.drawable.ic_close);
      return;
    }
    PushManager.startWork(((BaseBusinessActivity)this.activity).getApplicationContext(), 0, MetaDataUtil.getMetaData(this.activity, "api_key"));
    AppSettings.getInstance(this.activity).setPushBind(true);
    this.messageRightImage.setImageResource(R.drawable.ic_open);
  }
}
