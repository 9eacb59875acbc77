/*
 * Builds and drives the settings screen: a cloud storage level slider, a list of entries, an
 * on/off image bound to isThreeTimeExitPlay, logout, and the check, download and install path for
 * app updates. createView inflates the layout once and, through initTitleBar and
 * setupSettingItems, attaches listener objects that keep a reference back to this page and read or
 * write its package-private fields. Updates are message driven. VersionCheckCallback stores
 * versionInfo and posts 17, and onMessage opens the update dialog. UpdateDialogListener then fills
 * downloadFileName and starts fileDownloader, and DownloadCallback2 posts 35, after which
 * onMessage closes the dialog and installs the APK once its signatures match.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ui.CustomerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class SettingsPage2 extends BasePage implements View.OnClickListener {
  private SeekBar cloudSeekBar;
  
  /**
   * 更新对话框
   */
  AutoUpdateDialog updateDialog;
  /**
   * 执行下载任务
   */
  FileDownloadHandler fileDownloader;
  /**
   * 版本信息
   */
  UpgradeResult versionInfo;
  /**
   * 进度
   */
  CustomProgressDialog progressDialog;
  /**
   * 下载文件名
   */
  String downloadFileName;
  Dialog dialog;
  public static int instanceCount;
  /**
   * ---------------------------------以下是设置页面
   */
  TextView cloudValueText;
  private SeekBar.OnSeekBarChangeListener seekBarListener = new CloudSeekBarListener(this);
  /**
   * These are the pixel widths of the setspeed and seekbar_pop drawables; initTitleBar measures
   * them and updateCloudLabel subtracts them from the track length.
   */
  private int thumbWidth;
  private int popWidth;
  private TextView logoutText;
  LinearLayout helpOnlineLayout;
  LinearLayout changeThemeLayout;
  ImageView helpOnlineImage;
  ImageView changeThemeImage;
  /**
   * Slots follow the settingsItemNames indexes; slot 1 is never filled, and every loop over the
   * items skips it.
   */
  private CustomerItem[] settingItems = new CustomerItem[9];
  private int itemIndex = 0;
  String[] settingsItemNames;
  private ImageView protectImage;
  boolean protectEnabled;
  /**
   * This list is static, so all instances share one list, which is cleared and refilled with
   * help_1 to help_4 whenever a page builds its view.
   */
  public static ArrayList<Drawable> helpImages = new ArrayList<Drawable>();
  /**
   * downloadFileName, which begins with '/', is appended to this directory to form the APK path.
   */
  String downloadDir = AppSettings.surfingAppDir;

  public SettingsPage2(BaseBusinessActivity context) {
    super(context);
  }

  // 云存储等级转换为滑块进度，未知等级原样返回
  private static int levelToProgress(int level) {
    // Each progress is the lower bound of the matching band in updateCloudLabel, except level 7 at
    // 100, so a stored level redisplays as the same digit. Level 4 gives 43, which shows "4"; an
    // unknown level such as 0 passes through as progress 0 and shows "1".
    int progress = level;
    switch (level) {
      case 1:
        progress = 0;
        break;
      case 2:
        progress = 14;
        break;
      case 3:
        progress = 28;
        break;
      case 4:
        progress = 43;
        break;
      case 5:
        progress = 56;
        break;
      case 6:
        progress = 71;
        break;
      case 7:
        progress = 100;
        break;

      default:
        break;
    }
    return progress;
  }

  /**
   * Does the same clearing and refilling of helpImages that createView performs inline, adding
   * help_1 to help_4 from the current theme in order.
   */
  private void loadHelpImages() {
    if (helpImages.size() != 0) {
      helpImages.clear();
    }
    for (int i = 1; i < 5; i++) {
      helpImages.add(((BaseBusinessActivity) activity).changeTheme
          .getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("help_" + i, "drawable")));
    }
  }

  /**
   * Returns true only when the APK at path has signatures and their set equals the installed app's
   * set. An unreadable or unsigned archive, a missing package, or an installed app without
   * signatures all give false.
   */
  private boolean hasAppSignature(String path) {
    PackageManager pm = ((BaseBusinessActivity) activity).getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
    if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
      return false;
    }
    try {
      PackageInfo installed = pm.getPackageInfo(((BaseBusinessActivity) activity).getPackageName(),
          PackageManager.GET_SIGNATURES);
      if (installed.signatures == null) {
        return false;
      }
      // HashSet equality ignores order and duplicates, but an extra or missing signer breaks the
      // match.
      return new HashSet<Signature>(Arrays.asList(installed.signatures))
          .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * When the check fails it only shows a toast; otherwise an ACTION_VIEW intent with the APK MIME
   * type hands the file to the system installer.
   */
  private void installApk(String path) {
    if (!hasAppSignature(path)) {
      ToastUtil.show(activity, "安装包校验失败");
      return;
    }
    Intent i = new Intent(Intent.ACTION_VIEW);
    Log.d("hu", "setup app path\t-\t-\t-\t" + path);
    i.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
    ((BaseBusinessActivity) activity).startActivity(i);
  }

  /**
   * Called by CloudSeekBarListener on every progress change, and by initTitleBar with the stored
   * level.
   */
  final void updateCloudLabel(int progress) {
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);

    DisplayMetrics dm = ToastUtil.getDisplayMetrics(activity);
    // Track length in pixels is the screen width less 46dp, the seekbar_pop width and half the
    // thumb, where thumbWidth / 2 is integer division.
    float seekLen =
        dm.widthPixels - 46 * dm.density - popWidth - thumbWidth / 2;

    // Example: width 1080, density 3, popWidth 60 and thumbWidth 50 give seekLen 1080 - 138 - 60 -
    // 25 = 857, so progress 50 gives offset 428.5 and leftMargin (int)(428.5 + 60) = 488.
    float offset = seekLen / 100 * progress;

    lp.leftMargin = (int) (offset + 20 * dm.density);
    lp.topMargin = ScreenUtil.dpToPx(5);
    
    cloudValueText.setLayoutParams(lp);

    // The bands are [0,14), [14,28), [28,43), [43,56), [56,71), [71,85) and 85 up, for levels 1 to
    // 7. This text is what CloudSeekBarListener saves, and a negative progress leaves it
    // unchanged.
    if (progress >= 0 && progress < 14) {
      cloudValueText.setText("1");
    } else if (progress >= 14 && progress < 28) {
      cloudValueText.setText("2");
    } else if (progress >= 28 && progress < 43) {
      cloudValueText.setText("3");
    } else if (progress >= 43 && progress < 56) {
      cloudValueText.setText("4");
    } else if (progress >= 56 && progress < 71) {
      cloudValueText.setText("5");
    } else if (progress >= 71 && progress < 85) {
      cloudValueText.setText("6");
    } else if (progress >= 85) {
      cloudValueText.setText("7");
    }
  }

  @Override
  public final int leave(PageEvent input) {
    return 0;
  }

  private void showUpdateDialog() {
    updateDialog = new AutoUpdateDialog(activity, false, R.style.no_title_dialog);
    // versionInfo must be set first; concatenating the Spanned from Html.fromHtml with a String
    // keeps only its plain text.
    String _msg = "新版本说明：" + Html.fromHtml(StringUtil.decode(versionInfo.description, "UTF-8"));
    _msg += "下载地址" + versionInfo.url;
    updateDialog.setMessage(_msg);

    updateDialog.setListener(new UpdateDialogListener(this));
    updateDialog.show();
    WindowManager.LayoutParams p = updateDialog.getWindow().getAttributes();

    p.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.9);
    updateDialog.getWindow().setAttributes(p);
  }

  /**
   * Repeats the item lookups that createView does inline. The help and theme rows it hides are
   * assigned in initTitleBar, so calling it before that throws NullPointerException.
   */
  private void initSettingItems() {
    settingItems[0] = (CustomerItem) rootView
        .findViewById((((BaseBusinessActivity) activity).changeTheme
            .getResourceId(("modify_password"), "id")));
    settingItems[2] = (CustomerItem) rootView
        .findViewById((((BaseBusinessActivity) activity).changeTheme
            .getResourceId(("flow_statistics"), "id")));
    settingItems[3] = (CustomerItem) rootView.findViewById((((BaseBusinessActivity) activity).changeTheme
        .getResourceId(("help"), "id")));
    settingItems[4] = (CustomerItem) rootView
        .findViewById((((BaseBusinessActivity) activity).changeTheme
            .getResourceId(("help_online"), "id")));
    helpOnlineImage.setVisibility(View.GONE);
    helpOnlineLayout.setVisibility(View.GONE);
    settingItems[5] = (CustomerItem) rootView.findViewById((((BaseBusinessActivity) activity).changeTheme
        .getResourceId(("share"), "id")));
    settingItems[6] = (CustomerItem) rootView
        .findViewById((((BaseBusinessActivity) activity).changeTheme
            .getResourceId(("check_new_version"), "id")));
    settingItems[7] = (CustomerItem) rootView.findViewById((((BaseBusinessActivity) activity).changeTheme
        .getResourceId(("about"), "id")));

    settingItems[8] = (CustomerItem) rootView
        .findViewById((((BaseBusinessActivity) activity).changeTheme
            .getResourceId(("change_theme"), "id")));
    changeThemeImage.setVisibility(View.GONE);
    changeThemeLayout.setVisibility(View.GONE);
  }

  /**
   * The listener is registered with each item's index, which SettingsItemClickListener receives as
   * position. Index 1 is skipped because no view fills that slot, and more than nine names would
   * overrun settingItems.
   */
  private void setupSettingItems() {
    settingsItemNames = ((BaseBusinessActivity) activity).getResources().getStringArray(
        R.array.settings_item_name);
    OnItemClickListener listener = new SettingsItemClickListener(this);
    for (int i = 0, settingsLen = settingsItemNames.length; i < settingsLen; i++) {
      if (i != 1) {
        settingItems[i].setContentText(settingsItemNames[i]);
        settingItems[i].setListener(listener, i);
      }
    }
  }

  void showShareDialog() {
    ShareDialog dialog = new ShareDialog(activity, R.style.no_title_dialog);
    ShareDialog.setShowItem4(true);
    ShareDialog.setShowItem2(false);
    dialog.setListener(new ShareClickListener3(this, dialog));
    dialog.show();

    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

    p.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.9);
    dialog.getWindow().setAttributes(p);
  }

  @Override
  public final View createView(Activity mainActivity, int textViewResId) {
    // Builds the view only on the first call; later calls return the cached rootView, and both
    // arguments are ignored either way.
    if (this.rootView == null) {
      this.rootView =
          LayoutInflater.from(activity).inflate(R.layout.settings_page, null);

      fileDownloader = new FileDownloadHandler((BaseBusinessActivity) activity);

      cloudSeekBar = (SeekBar) rootView.findViewById(R.id.cloud_seek_bar);
      cloudSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
      // ---------------------------------设置页面初始化
      if (helpImages.size() != 0) {
        helpImages.clear();
      }
      for (int i = 1; i < 5; i++) {
        helpImages.add(((BaseBusinessActivity) activity).changeTheme
            .getDrawable(((BaseBusinessActivity) activity).changeTheme.getResourceId("help_" + i, "drawable")));
      }

      // initTitleBar assigns cloudValueText, the width fields and the help and theme rows hidden
      // just below, so it must run before these lookups.
      initTitleBar();

      settingItems[0] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("modify_password"), "id")));
      settingItems[2] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("flow_statistics"), "id")));
      settingItems[3] = (CustomerItem) rootView.findViewById((((BaseBusinessActivity) activity).changeTheme
          .getResourceId(("help"), "id")));
      settingItems[4] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("help_online"), "id")));
      helpOnlineImage.setVisibility(View.GONE);
      helpOnlineLayout.setVisibility(View.GONE);
      settingItems[5] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("share"), "id")));
      settingItems[6] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("check_new_version"), "id")));
      settingItems[7] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("about"), "id")));

      settingItems[8] = (CustomerItem) rootView
          .findViewById((((BaseBusinessActivity) activity).changeTheme
              .getResourceId(("change_theme"), "id")));
      changeThemeImage.setVisibility(View.GONE);
      changeThemeLayout.setVisibility(View.GONE);
      setupSettingItems();
    }
    return rootView;
  }

  @Override
  public final View createViewFor(Object arg0, int layout) {
    return this.createView((Activity) arg0, layout);
  }

  @Override
  public final void onMessage(int what, Bundle bundle) {
    // 17 and 35 are the codes that VersionCheckCallback and DownloadCallback2 post to the
    // activity's updateUIHandler.
    switch (what) {
      // 检查新版本完成
      case 17:

        int flag = bundle.getInt("message");
        // A newVersionFlag of 0 means there is no newer version; any other value opens the update
        // dialog.
        if (flag == 0) {
          ToastUtil.show(activity, "已经是最新版本");
        } else {
          showUpdateDialog();
        }
        break;
      // 显示或隐藏进度
      case 36:

        boolean show = bundle.getBoolean("progress");
        if (show) {
          // The progress dialog is created lazily and dropped after dismiss, so each show after a
          // hide gets a new dialog; a hide with none showing does nothing.
          if (this.progressDialog == null) {
            this.progressDialog = CustomProgressDialog.newInstance(context);
          }
          progressDialog.show();
        } else {
          if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            progressDialog = null;
          }
        }
        break;
      // 下载完成
      case 35:
        // The update dialog stays open during the download and is closed here. The path joins
        // downloadDir with the '/'-prefixed name, for example downloadDir + "/app.apk".
        updateDialog.cancel();
        ToastUtil.show(activity, "下载成功");
        String _path = downloadDir + downloadFileName;
        installApk(_path);
        break;
    }

  }

  @Override
  protected final void initTitleBar() {
    super.initTitleBar();
    rightText.setVisibility(View.GONE);
    titleText.setText("设置");
    logoutText = (TextView) rootView.findViewById(R.id.settings_page_logout);

    // 云存储滑块
    cloudValueText = (TextView) rootView.findViewById(R.id.cloud_value_text);

    // Both widths must be measured before setProgress below, since the label update reads them.
    popWidth =
        ToastUtil.drawableToBitmap(((BaseBusinessActivity) activity).getResources().getDrawable(
            R.drawable.seekbar_pop)).getWidth();

    thumbWidth =
        ToastUtil.drawableToBitmap(((BaseBusinessActivity) activity).getResources().getDrawable(
            R.drawable.setspeed)).getWidth();
    // The stored value is the level digit that CloudSeekBarListener saved; a non-numeric value
    // makes Integer.valueOf throw NumberFormatException. setProgress notifies the listener only
    // when the value changes, so the explicit call below still places the label when the bar
    // already holds that progress.
    cloudSeekBar.setProgress(levelToProgress(Integer.valueOf(AppSettings.getInstance(activity)
        .getCloudValue())));
    updateCloudLabel(levelToProgress(Integer.valueOf(AppSettings
        .getInstance(activity).getCloudValue())));
    logoutText.setOnClickListener(this);
    protectImage = (ImageView) rootView.findViewById(((BaseBusinessActivity) activity).changeTheme
        .getResourceId(("flow_statistics_protect_img"), "id"));

    protectImage.setOnClickListener(this);

    leftText.setOnClickListener(this);

    // These views are assigned last here but still in time, because createView hides these rows
    // only after this method returns.
    helpOnlineImage = (ImageView) rootView.findViewById(R.id.help_online_image);
    changeThemeImage = (ImageView) rootView.findViewById(R.id.change_theme_image);
    helpOnlineLayout = (LinearLayout) rootView.findViewById(R.id.help_online_layout);
    changeThemeLayout = (LinearLayout) rootView.findViewById(R.id.change_theme_layout);
  }

  @Override
  public final int enter(PageEvent event) {
    // Syncs the field and icon with the stored setting on every entry, not only when the view is
    // built.
    protectEnabled = AppSettings.getInstance(activity).isThreeTimeExitPlay();
    if (protectEnabled) {
      protectImage.setImageResource(R.drawable.ic_open);
    } else {
      protectImage.setImageResource(R.drawable.ic_close);
    }
    return 0;
  }

  @Override
  public final void onClick(View v) {
    if (v == logoutText) {

      final ExitDialog dialog =
          new ExitDialog(activity, "您确定要退出当前帐号吗？", R.style.no_title_dialog);
      dialog.setListener(new LogoutConfirmListener2(this, dialog));
      dialog.show();
      WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

      p.width = (int) (Math.min(ScreenUtil.screenWidth, ScreenUtil.screenHeight) * 0.9);
      dialog.getWindow().setAttributes(p);
    }

    if (this.leftText == v) {
      ((BaseBusinessActivity) activity).onBackPressed();
    }

    if (protectImage == v) {
      // Re-reads the stored value rather than trusting protectEnabled, writes the opposite value
      // and switches the icon to match.
      protectEnabled = AppSettings
          .getInstance(activity).isThreeTimeExitPlay();
      if (protectEnabled) {
        AppSettings.getInstance(activity).setThreeTimeExitPlay(false);
        protectImage.setImageResource(R.drawable.ic_close);
      } else {
        AppSettings.getInstance(activity).setThreeTimeExitPlay(true);
        protectImage.setImageResource(R.drawable.ic_open);
      }
    }
  }

}
