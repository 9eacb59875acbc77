/*
 * Grid page that shows thumbnails for one media source and lets the user open an item or select
 * several for deletion. setMediaAndTitle supplies the source and title, createViewFor builds the
 * views, and enter shows a progress dialog and scans currentMedia.path. The scanner calls
 * onProgress with the found items, which are sorted, numbered and posted as message 26, and
 * onError for a file it could not handle. onMessage reacts to each message id by refreshing the
 * adapter, the title or the dialog. The right title text switches between browse mode, where a tap
 * opens MediaShowPage, and selection mode, where taps fill the static selectedItems shared by
 * every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.R;
import com.quavivex.android.play.BasePlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * @ClassName: ThumbnailPage
 * @Description:缩略图浏览界面
 */
public final class ThumbnailPage extends BasePlayerActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, TaskCallback {
  /** 缩略图列表 */
  GridView thumbnailGrid;
  /** 顶部布局 */
  RelativeLayout titleBar;
  /** 缩略图界面左上角显示 */
  TextView leftTitleText;
  /** 缩略图界面中间显示 */
  TextView centerTitleText;
  /** 缩略图界面右上角显示 */
  TextView rightTitleText;
  /** 底部布局 */
  LinearLayout deleteLayout;
  /** 底部删除 */
  ImageView deleteIcon;
  /** 底部删除 */
  TextView deleteText;
  /** 缩略图列表适配器 */
  ThumbnailAdapter thumbnailAdapter;
  /** 当前媒体源信息 */
  MediaItem2 currentMedia;
  /** 激活界面时设置的标题 */
  String title;
  /** 视频数据列表 */
  ArrayList mediaList = new ArrayList();
  /** 加载数据过程中的进度提示框 */
  CustomProgressDialog progressDialog;
  /** 设置排序方式 */
  Comparator mediaComparator = new DescendingNameComparator(this);
  /** list集合用于存放选中的条目 */
  static ArrayList selectedItems = new ArrayList();

  /**
   * Creates a new instance of ThumbnailPage.
   */
  public ThumbnailPage(BaseBusinessActivity activity) {
    super(activity);

  }

  /**
   * 创建缩略图显示页面
   */
  private View createView(Activity activity, int requestCode) {
    // Same view setup as createViewFor, done only while rootView is null; activity and requestCode
    // are not read.
    if (rootView == null) {
      // The layout is inflated and the screen locked to portrait on the first build only.
      rootView = ((BaseBusinessActivity)this.activity).changeTheme.inflateLayout(this.activity, "thumbnail_page");
      ((BaseBusinessActivity)this.activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      titleBar =
          (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "common_title", "id"));
      leftTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId("common_title_left_txt", "id"));
      centerTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId("common_title_center_txt", "id"));
      rightTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "common_title_right_txt", "id"));

      // title must already be set through setMediaAndTitle, or the center text starts empty.
      centerTitleText.setText(title);
      rightTitleText.setText(R.string.media_source_manager);

      deleteLayout =
          (LinearLayout)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_layout", "id"));
      deleteIcon =
          (ImageView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_img", "id"));
      deleteText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_txt", "id"));
      thumbnailGrid =
          (GridView)rootView.findViewById(((BaseBusinessActivity)this.activity).changeTheme
              .getResourceId( "thumbnail_grid", "id"));
      thumbnailAdapter = new ThumbnailAdapter(this.activity);
      thumbnailGrid.setAdapter(thumbnailAdapter);
      thumbnailGrid.setOnItemClickListener(this);

      leftTitleText.setOnClickListener(this);
      rightTitleText.setOnClickListener(this);
      deleteIcon.setOnClickListener(this);
      deleteText.setOnClickListener(this);
    }
    return rootView;
  }

  /**
   * Takes a MINI_KIND frame of the video at path, scales and crops it to 720x540, and saves it at
   * url split on the last slash, so "/a/b/c" gives dir "/a/b" and name "c".
   */
  private static void saveVideoThumbnail(String path, String url) {
    Bitmap b =
        ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(path,
            MediaStore.Images.Thumbnails.MINI_KIND), 720, 540);
    String name = url.substring(url.lastIndexOf("/") + 1);
    String dir = url.substring(0, url.lastIndexOf("/"));
    Logger.debug("test", "dir------->" + dir + "        fileName--------->" + name);
    ToastUtil.saveBitmap(b, dir, name);
  }

  /**
   * Rebinds every view and listener and replaces the adapter without inflating or checking
   * rootView, so rootView must already exist.
   */
  private void initViews() {
    titleBar =
        (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "common_title", "id"));
    leftTitleText =
        (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId("common_title_left_txt", "id"));
    centerTitleText =
        (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId("common_title_center_txt", "id"));
    rightTitleText =
        (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "common_title_right_txt", "id"));

    centerTitleText.setText(title);
    rightTitleText.setText(R.string.media_source_manager);

    deleteLayout =
        (LinearLayout)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "thumbnail_bottom_delete_layout", "id"));
    deleteIcon =
        (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "thumbnail_bottom_delete_img", "id"));
    deleteText =
        (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "thumbnail_bottom_delete_txt", "id"));
    thumbnailGrid =
        (GridView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
            .getResourceId( "thumbnail_grid", "id"));
    thumbnailAdapter = new ThumbnailAdapter(activity);
    thumbnailGrid.setAdapter(thumbnailAdapter);
    thumbnailGrid.setOnItemClickListener(this);

    leftTitleText.setOnClickListener(this);
    rightTitleText.setOnClickListener(this);
    deleteIcon.setOnClickListener(this);
    deleteText.setOnClickListener(this);
  }

  @Override
  public final int enter(PageEvent event) {

    // The views from createViewForObject and currentMedia from setMediaAndTitle must exist before
    // entry; the scan reads currentMedia.path.
    if (leftTitleText.getText().toString().equals("管理")) {
      centerTitleText.setText(title);
    }
    // onMessage sets the dialog to null after each dismiss, so a fresh one is made on the next
    // entry.
    if (progressDialog == null) {
      progressDialog = CustomProgressDialog.newInstance(context);
    }
    progressDialog.show();
    ((BaseBusinessActivity)activity).mediaSourceScannerAction
    .scanMediaDirectory(this, currentMedia.path);
    return 0;
  }

  @Override
  public final void onStart2() {

  }

  @Override
  protected final void onListenerEvent(int id, int action) {
  }

  @Override
  public final void onMessage(int id, Bundle data) {
    switch (id) {
    // 视频加载完成后取消进度提示，恢复已选中条目的选中状态并刷新内容
      case 26:
        // Only the first of several dismiss paths runs; each clears the field so the dialog is
        // closed once.
        if (progressDialog != null) {
          progressDialog.dismiss();
          progressDialog = null;
        }
        // Matching is by fileName, not identity: a selected "a.mp4" marks every listed item named
        // "a.mp4" as selected before the adapter redraws.
        if (selectedItems.size() != 0 || selectedItems != null) {
          Logger.debug("hss", selectedItems.size() + "thumbnailPage.size()====enter-----");
          for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
            MediaItem2 bean1 = (MediaItem2)iterator.next();
            Logger.debug("hss", bean1.fileName + "bean1.fileName");
            for (Iterator iterator2 = mediaList.iterator(); iterator2.hasNext();) {
              MediaItem2 bean2 = (MediaItem2)iterator2.next();
              Logger.debug("hss", bean2.fileName + "bean2.fileName");
              if (bean1.fileName.equals(bean2.fileName)) {
                bean2.selected = true;
              }

            }
          }
        }
        // The adapter gets the list that onProgress just filled and sorted.
        thumbnailAdapter.setItems(mediaList);
        thumbnailAdapter.notifyDataSetChanged();
        break;
    // 没有媒体源时，将界面中的媒体缩略图清除
      case 27:
        Logger.debug("hss", "进入DefaultConts.DELETE_NO_MEDIA_SOURCE");
        // A new empty list is assigned rather than clearing the old one; selectedItems is left
        // untouched.
        mediaList = new ArrayList();

        thumbnailAdapter.setItems(mediaList);
        thumbnailAdapter.notifyDataSetChanged();
        break;
      // Only closes the progress dialog; case 62 posts it after updating the title.
      case 29:
        if (progressDialog != null) {
          progressDialog.dismiss();
          progressDialog = null;
        }
        break;
      // Posted after selections are cleared in handleBack and onClick so the grid redraws every
      // item unselected.
      case 59:
        if (progressDialog != null) {
          progressDialog.dismiss();
          progressDialog = null;
        }
        thumbnailAdapter.notifyDataSetChanged();
        break;

    // 刷新内容，选择模式下在标题中显示已选中的数量
      case 61:
        thumbnailAdapter.notifyDataSetChanged();
        // The right text reads the manage label in browse mode and cancel in selection mode, so
        // this picks the source title or a count such as "3 Selected".
        if (rightTitleText.getText().toString().equals("管理")
            || rightTitleText.getText().equals("Management")) {
          centerTitleText.setText(title);

        } else {
          // Locale country CN gets the simplified Chinese count, HK the traditional one, and every
          // other country the English text.
          if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale.getCountry()
              .equals("CN")) {
            centerTitleText.setText("已选择" + selectedItems.size()
                + "个");
          } else if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale
              .getCountry().equals("HK")) {
            centerTitleText.setText("已選擇" + selectedItems.size()
                + "個");
          } else {
            centerTitleText.setText(selectedItems.size() + " Selected");
          }
        }
        break;
      // Same title update as 61, then posts 29 to close any open progress dialog.
      case 62:
        thumbnailAdapter.notifyDataSetChanged();
        if (rightTitleText.getText().toString().equals("管理")
            || rightTitleText.getText().equals("Management")) {
          centerTitleText.setText(title);
        } else {
          if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale.getCountry()
              .equals("CN")) {
            centerTitleText.setText("已选择" + selectedItems.size()
                + "个");
          } else if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale
              .getCountry().equals("HK")) {
            centerTitleText.setText("已選擇" + selectedItems.size()
                + "個");
          } else {
            centerTitleText.setText(selectedItems.size() + " Selected");
          }
        }
        ((BaseBusinessActivity)activity).updateUIHandler
        .sendEmptyMessage(29);
        break;

    }
  }

  @Override
  public final void onError(int id, String data) {
    Logger.debug("testcase", "errorProgress启动");

    // The native player is set up only to ask for the file's duration; every branch below releases
    // it.
    nativeNoplayInit();
    // Strips the extension from the failed path, so "/d/v.mp4" gives url "/d/v", the path the
    // thumbnail is saved under.
    String url = data.substring(0, data.lastIndexOf("."));
    int flag = nativeDuration(0, "file:" + data);
    // A positive duration counts as a playable video; a thumbnail is written only when nothing
    // exists yet at url.
    if (flag > 0) {
      File file = new File(url);
      if (file.exists()) {
        Logger.debug("testcase", "file:无效" + data + "        file:" + url);
        nativeNoplayRelease();
      } else {
        Bitmap b =
            ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(data,
                MediaStore.Images.Thumbnails.MINI_KIND), 720, 540);
        // Split on the last slash: "/d/v" gives dir "/d" and name "v".
        String name = url.substring(url.lastIndexOf("/") + 1);
        String dir = url.substring(0, url.lastIndexOf("/"));
        Logger.debug("test", "dir------->" + dir + "        fileName--------->" + name);
        ToastUtil.saveBitmap(b, dir, name);
        Logger.debug("testcase", "file:" + data + "        file:" + url);
        nativeNoplayRelease();
      }
    } else {
      Logger.debug("testcase", "文件无效");
      // A file whose duration is not positive is deleted from disk.
      File file2 = new File(data);
      if (file2.exists()) {
        file2.delete();
      }
      nativeNoplayRelease();
    }
  }

  @Override
  protected final void onShowBitmap(int id, int[] pixels, int width, int height, int dstX, int dstY,
      int dstW, int dstH) {
  }

  /**
   * 设置当前媒体源和标题
   *
   * @param media
   *          当前条目
   * @param top
   *          标题栏显示
   */
  public final void setMediaAndTitle(MediaItem2 media, String top) {
    // Must be called before enter, which scans media.path, and before the views are built, which
    // show top.
    currentMedia = media;

    title = top;
  }

  @Override
  public final void onResult(Object result) {

  }

  @Override
  public final void onProgress(Object result, int id) {
    Logger.debug("testcase", "finishProgress启动");
    if (result != null) {
      // Drops the previous scan's items before the new ones are added.
      mediaList.clear();
      ArrayList tempList = (ArrayList)result;
      // Sorts the scanner's list in place with DescendingNameComparator before numbering.
      Collections.sort(tempList, mediaComparator);
      // Both branches number items the same way, so sequence runs 1, 2, 3 over photos and videos
      // alike in sorted order.
      int num = 0;
      for (Iterator itr = tempList.iterator(); itr.hasNext();) {
        MediaItem2 item = (MediaItem2)itr.next();
        if (!item.isPhoto) {
          num++;
          item.sequence = num;
          mediaList.add(item);
        } else {
          num++;
          item.sequence = num;
          mediaList.add(item);
        }
      }

      // Case 26 in onMessage then dismisses the dialog, restores selections and shows the list.
      Message msg = Message.obtain();
      msg.what = 26;
      ((BaseBusinessActivity)activity).updateUIHandler.sendMessage(msg);
    }
  }

  @Override
  public final View createViewFor(Object obj, int requestCode) {
    // Views are built once; later calls return the cached rootView without updating the title.
    if (rootView == null) {
      rootView = ((BaseBusinessActivity)activity).changeTheme.inflateLayout(activity, "thumbnail_page");
      ((BaseBusinessActivity)activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      titleBar =
          (RelativeLayout)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "common_title", "id"));
      leftTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId("common_title_left_txt", "id"));
      centerTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId("common_title_center_txt", "id"));
      rightTitleText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "common_title_right_txt", "id"));

      centerTitleText.setText(title);
      rightTitleText.setText(R.string.media_source_manager);

      deleteLayout =
          (LinearLayout)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_layout", "id"));
      deleteIcon =
          (ImageView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_img", "id"));
      deleteText =
          (TextView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "thumbnail_bottom_delete_txt", "id"));
      thumbnailGrid =
          (GridView)rootView.findViewById(((BaseBusinessActivity)activity).changeTheme
              .getResourceId( "thumbnail_grid", "id"));
      thumbnailAdapter = new ThumbnailAdapter(activity);
      thumbnailGrid.setAdapter(thumbnailAdapter);
      thumbnailGrid.setOnItemClickListener(this);

      leftTitleText.setOnClickListener(this);
      rightTitleText.setOnClickListener(this);
      deleteIcon.setOnClickListener(this);
      deleteText.setOnClickListener(this);
    }
    return rootView;
  }

  @Override
  public final boolean handleBack() {
    // Unmarks and clears every selected item and posts 59 to redraw, before the base back
    // handling.
    if (selectedItems.size() != 0 || selectedItems != null) {
      for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
        MediaItem2 bean1 = (MediaItem2)iterator.next();
        bean1.selected = false;
      }
      selectedItems.clear();
      ((BaseBusinessActivity)activity).updateUIHandler
      .sendEmptyMessage(59);
    }
    return super.handleBack();
  }

  @Override
  public final void onClick(View v) {
    if (v == leftTitleText) {

      // Going back empties the shared selection so it does not carry into the next visit of any
      // instance.
      if (selectedItems.size() != 0 || selectedItems != null) {
        for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
          MediaItem2 bean1 = (MediaItem2)iterator.next();
          bean1.selected = false;
        }
        selectedItems.clear();
        ((BaseBusinessActivity)activity).updateUIHandler
        .sendEmptyMessage(59);
      }
      ((BaseBusinessActivity)activity).onBackPressed();
    } else if (v == rightTitleText) {
      // Entering selection mode: the count starts at 0, the right text becomes cancel so later
      // checks read selection mode, and the delete bar appears.
      if (rightTitleText.getText().equals("Management")
          || rightTitleText.getText().equals("管理")) {
        if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale.getCountry()
            .equals("CN")) {
          centerTitleText.setText("已选择0个");
        } else if (((BaseBusinessActivity)activity).getResources().getConfiguration().locale
            .getCountry().equals("HK")) {
          centerTitleText.setText("已選擇0個");
        } else {
          centerTitleText.setText("0 Selected");
        }
        rightTitleText.setText(R.string.cancel);
        thumbnailAdapter.selectionMode = true;
        deleteLayout.setVisibility(View.VISIBLE);
      } else {
        // Leaving selection mode unmarks every selected item, posts 44, clears the list and hides
        // the delete bar.
        rightTitleText.setText(R.string.media_source_manager);
        centerTitleText.setText(title);
        if (selectedItems.size() != 0 || selectedItems != null) {
          for (Iterator iterator = selectedItems.iterator(); iterator.hasNext();) {
            MediaItem2 bean1 = (MediaItem2)iterator.next();
            bean1.selected = false;
          }

          ((BaseBusinessActivity)activity).updateUIHandler
          .sendEmptyMessage(44);
          selectedItems.clear();
        }
        thumbnailAdapter.selectionMode = false;
        deleteLayout.setVisibility(View.GONE);
      }
      ((BaseBusinessActivity)activity).updateUIHandler
      .sendEmptyMessage(59);
    } else if (v == deleteIcon || v == deleteText) {
      Logger.debug("hss", selectedItems.size() + "hashmpList");
      // Asks for confirmation before anything is deleted; the dialog is given this page through
      // DeleteCacheListener.
      ExitDialog dialog =
          new ExitDialog(activity, ((BaseBusinessActivity)activity)
              .getString(R.string.whther_media_source),
              R.style.no_title_dialog);
      dialog.setListener(new DeleteCacheListener(this, dialog));
      dialog.show();
      WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
      p.width = (int)(ScreenUtil.screenWidth * 0.8); // 宽度设置为屏幕的0.8
      dialog.getWindow().setAttributes(p);
    }
  }

  @Override
  public final void onItemClick(AdapterView parent, View v, int position, long id) {

    Logger.debug("hss", rightTitleText.getText().toString() + "thumbnailPgae:mTitleRight");
    // The right text acts as the mode flag: the manage label means browse mode, where a tap opens
    // MediaShowPage at that position.
    if (rightTitleText.getText().toString().equals("管理")
        || rightTitleText.getText().equals("Management")) {
      MediaShowPage page = new MediaShowPage((BaseBusinessActivity)activity);

      page.setMediaAt(currentMedia, position, title, ((MediaItem2)mediaList.get(position)).fileName);
      AppState.flagO = true;
      ((BaseBusinessActivity)activity).changePage(page, 0);
    } else {
      // In selection mode a tap flips the item's selected flag and adds or removes the same object
      // in selectedItems, then posts 61 to refresh the count.
      if (((MediaItem2)mediaList.get(position)).selected) {
        ((MediaItem2)mediaList.get(position)).selected = false;
        // ArrayList.remove(Object) matches with equals, so the object stored by the earlier add is
        // the one removed.
        selectedItems.remove(mediaList.get(position));
      } else {
        ((MediaItem2)mediaList.get(position)).selected = true;
        selectedItems.add(mediaList.get(position));
      }
      ((BaseBusinessActivity)activity).updateUIHandler
      .sendEmptyMessage(61);
    }
  }

}
