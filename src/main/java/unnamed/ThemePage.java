/*
 * Page that lists selectable themes and applies the one tapped. loadThemes scans installed
 * packages when the view is first built, putting the app's own package first as the default and
 * then each package whose name starts with the skin prefix. The result goes to the static
 * themeList, which initTitleBar hands to the grid adapter. A tap stores the chosen package name as
 * the theme name and relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: ThemePage
 * @Description: 获取安装包 图表当主题
 */
public final class ThemePage extends BasePage implements View.OnClickListener, AdapterView.OnItemClickListener {
  /** 主题列表适配器 */
  ThemeListAdapter themeAdapter;
  /** 主题列表 */
  GridView themeGrid;
  /** 主题列表 */
  public static ArrayList themeList = new ArrayList();

  /**
   * Creates a new instance of ThemePage.
   */
  public ThemePage(BaseBusinessActivity basePage) {
    super(basePage);
  }

  /**
   * 扫描已安装程序，获取主题
   *
   */
  private ArrayList loadThemes() {
    PackageManager pm = ((BaseBusinessActivity)activity).getPackageManager();
    List installedApps;
    // GET_UNINSTALLED_PACKAGES also returns apps that were removed but kept their data, so such
    // packages can be listed too.
    installedApps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
    ArrayList list = new ArrayList();

    MediaInfo item = new MediaInfo();
    // The default entry's title is this app's own package, so picking it stores that package name
    // as the theme.
    item.link = "默认";
    item.title = ((BaseBusinessActivity)activity).getPackageName();
    list.add(item);

    Iterator iterator = installedApps.iterator();
    while (iterator.hasNext()) {
      ApplicationInfo info = (ApplicationInfo)iterator.next();
      if (info.packageName.startsWith("com.obdenix.skin")) {
        MediaInfo item2 = new MediaInfo();
        // link carries the label shown in the grid, title the package name that onItemClick saves.
        item2.link = ((String)info.loadLabel(pm));
        item2.title = info.packageName;
        list.add(item2);
      }
    }
    return list;
  }

  @Override
  public final int enter(PageEvent event) {
    return super.enter(event);
  }

  /**
   * 创建主题界面
   */
  @Override
  public final View createView(Activity activity, int requestCode) {
    if (rootView == null) {
      rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "theme_main");
      themeAdapter = new ThemeListAdapter(this.activity);
      // Loaded only on first creation, so a package installed later is listed only by a new page
      // instance.
      themeList = loadThemes();
      // Must follow loadThemes, since initTitleBar passes themeList to the adapter.
      initTitleBar();
    }
    return rootView;
  }

  @Override
  public final View createViewFor(Object obj, int requestCode) {
    return createView((Activity)obj, requestCode);
  }

  /**
   * 标题栏设置和主题列表初始化
   */
  @Override
  protected final void initTitleBar() {
    super.initTitleBar();
    titleText.setText("更换主题");
    rightText.setVisibility(View.GONE);
    themeGrid = (GridView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme.getResourceId("theme_list", "id"));
    leftText.setOnClickListener(this);
    themeGrid.setOnItemClickListener(this);
    themeGrid.setAdapter(themeAdapter);
    themeAdapter.setItems(themeList);
    themeAdapter.notifyDataSetChanged();

  }

  /**
   * 标题栏单击监听函数
   */
  @Override
  public final void onClick(View v) {
    if (v == leftText) {
      ((BaseBusinessActivity)activity).onBackPressed();
    }
  }

  /**
   * 主题列表单击监听函数 设置主题，完成后退出
   */
  @Override
  public final void onItemClick(AdapterView parent, View v, int position, long id) {
    MediaInfo mediaInfo = themeAdapter.getItemAt(position);
    // A null item shows a toast and leaves the theme unchanged.
    if (mediaInfo == null) {
      ToastUtil.show(activity, "数据异常~~~");
      return;
    }
    AppSettings.getInstance(activity).setThemeName(mediaInfo.title);
    Intent intent = ((BaseBusinessActivity)activity).getBaseContext().getPackageManager()
        .getLaunchIntentForPackage(((BaseBusinessActivity)activity).getPackageName());
    // CLEAR_TOP finishes any activities above the launch activity when it is already in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ((BaseBusinessActivity)activity).startActivity(intent);
  }
}
