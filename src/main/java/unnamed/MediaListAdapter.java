/*
 * Shows media sources from MediaItem2 entries. Folders get a title and a cached thumbnail, single
 * photos or videos get their bitmap, and every row shows a localized count of videos and images.
 * loadTitles hands the items to an AlarmFetcher; its MediaSourceLoadCallback stores the returned
 * list in titles, which folder rows read by position. In edit mode each row shows a delete text.
 * Clicking it opens an ExitDialog, whose DeleteConfirmListener3 deletes the directory and shares
 * progressDialog with this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.CustomProgressDialog;
import com.obdenix.android.surfingeyes.MainFrontActivity;
import com.obdenix.android.surfingeyes.R;

import java.util.ArrayList;

/**
 * Media source list over MediaItem2 entries. The adapter also handles clicks on the delete text
 * shown in edit mode. The context must be a BaseBusinessActivity for theming and a
 * MainFrontActivity for deletion.
 */
public final class MediaListAdapter extends BaseAdapter
  implements View.OnClickListener
{
  AlarmFetcher loader;
  /**
   * Created lazily by DeleteConfirmListener3 and set back to null after dismiss, so each confirm
   * creates a new dialog.
   */
  CustomProgressDialog progressDialog;
  MediaItem2 current;
  /**
   * Replaced by setItems; DeleteConfirmListener3 removes deleted entries from this list directly.
   */
  ArrayList items = new ArrayList();
  /**
   * Indexed by row position, so it must have at least as many entries as items; a null entry makes
   * the row fall back to the folder's folderName.
   */
  public ArrayList titles;
  /**
   * Public, so callers can toggle it directly; getView reads it on each bind to show or hide the
   * delete text.
   */
  public boolean editMode = false;
  Context context;

  public MediaListAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.loader = new AlarmFetcher((BaseBusinessActivity)this.context);
  }

  private void setEditMode(boolean paramBoolean)
  {
    this.editMode = paramBoolean;
  }

  public final MediaItem2 getMediaItem(int paramInt)
  {
    if (this.items == null)
      return null;
    return (MediaItem2)this.items.get(paramInt);
  }

  public final void loadTitles()
  {
    // titles is set only when the callback's onResult receives an ArrayList.
    this.loader.load(this.items, new MediaSourceLoadCallback(this));
  }

  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
  }

  public final int getCount()
  {
    if (this.items == null)
      return 0;
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return getMediaItem(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MediaSourceViewHolder localMediaSourceViewHolder;
    if (paramView == null)
    {
      localMediaSourceViewHolder = new MediaSourceViewHolder(this);
      paramView = ((BaseBusinessActivity)this.context).changeTheme.inflateLayout(this.context, "media_resource_item");
      localMediaSourceViewHolder.thumbnail = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_default_img", "id")));
      localMediaSourceViewHolder.playIcon = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_play_img", "id")));
      localMediaSourceViewHolder.nameView = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_name_txt", "id")));
      localMediaSourceViewHolder.deleteText = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_delete_txt", "id")));
      localMediaSourceViewHolder.countText = ((TextView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_count_txt", "id")));
      localMediaSourceViewHolder.deleteText.setText(((BaseBusinessActivity)this.context).changeTheme.getString(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_delete", "string")));
      localMediaSourceViewHolder.rightIcon = ((ImageView)paramView.findViewById(((BaseBusinessActivity)this.context).changeTheme.getResourceId("media_source_right_img", "id")));
      paramView.setTag(localMediaSourceViewHolder);
    }
    localMediaSourceViewHolder = (MediaSourceViewHolder)paramView.getTag();
    // Resetting to pic_3 first keeps a recycled row from showing another item's thumbnail when a
    // folder has no cached icon or decoding fails.
    localMediaSourceViewHolder.thumbnail.setImageResource(R.drawable.pic_3);
    this.current = getMediaItem(paramInt);
    Resources localResources = paramView.getResources();
    // There are three cases: no photos shows only videos, no videos shows only images, and
    // otherwise both are shown. For example, videoCount 3 and photoCount 0 in a region other than
    // CN or HK gives "3 videos ". When both counts are 0 the first case applies, giving "0 videos
    // ".
    if (this.current.photoCount == 0)
    {
      // The region code of the configuration locale picks the wording: CN gives simplified
      // Chinese, HK gives traditional Chinese, and any other region gives English.
      if (localResources.getConfiguration().locale.getCountry().equals("CN"))
        localMediaSourceViewHolder.countText.setText(this.current.videoCount + "个视频 ");
      else if (localResources.getConfiguration().locale.getCountry().equals("HK"))
        localMediaSourceViewHolder.countText.setText(this.current.videoCount + "個視頻 ");
      else
        localMediaSourceViewHolder.countText.setText(this.current.videoCount + " videos ");
    }
    else if (this.current.videoCount == 0)
    {
      if (localResources.getConfiguration().locale.getCountry().equals("CN"))
        localMediaSourceViewHolder.countText.setText(this.current.photoCount + "张图片");
      else if (localResources.getConfiguration().locale.getCountry().equals("HK"))
        localMediaSourceViewHolder.countText.setText(this.current.photoCount + "張圖片");
      else
        localMediaSourceViewHolder.countText.setText(this.current.photoCount + " Images");
    }
    else if (localResources.getConfiguration().locale.getCountry().equals("CN"))
      localMediaSourceViewHolder.countText.setText(this.current.videoCount + "个视频  " + this.current.photoCount + "张图片");
    else if (localResources.getConfiguration().locale.getCountry().equals("HK"))
      localMediaSourceViewHolder.countText.setText(this.current.videoCount + "個視頻  " + this.current.photoCount + "張圖片");
    else
      localMediaSourceViewHolder.countText.setText(this.current.videoCount + " Videos  " + this.current.photoCount + " Images");
    Logger.log("test", "item.isDir------>" + this.current.isFolder);
    if (this.current.isFolder)
    {
      localMediaSourceViewHolder.playIcon.setVisibility(8);
      if (this.titles.get(paramInt) == null)
        localMediaSourceViewHolder.nameView.setText(this.current.folderName);
      else
        localMediaSourceViewHolder.nameView.setText((CharSequence)this.titles.get(paramInt));
      // The cache key is the folder name followed by "icon", and its value is passed to
      // ToastUtil.decodeBitmap as a String.
      if (AppState.cacheMap.containsKey(this.current.folderName + "icon"))
      {
        Logger.log("test", "\u8fdb\u5165\u8bbe\u7f6e\u56fe\u7247                                        item.dirName----------->" + this.current.folderName);
        // An OutOfMemoryError while decoding is caught and printed, which leaves the pic_3
        // placeholder in place.
        try
        {
          localMediaSourceViewHolder.thumbnail.setImageBitmap(ToastUtil.decodeBitmap((String)AppState.cacheMap.get(this.current.folderName + "icon")));
        }
        catch (OutOfMemoryError localOutOfMemoryError)
        {
          localOutOfMemoryError.printStackTrace();
        }
      }
    }
    else
    {
      // File rows show the item's own bitmap and fileName; the play icon appears only for items
      // that are not photos.
      localMediaSourceViewHolder.thumbnail.setImageBitmap(this.current.bitmap);
      localMediaSourceViewHolder.nameView.setText(this.current.fileName);
      if (this.current.isPhoto)
        localMediaSourceViewHolder.playIcon.setVisibility(8);
      else
        localMediaSourceViewHolder.playIcon.setVisibility(0);
    }
    // The focusable flags, delete text and right icon are set in both branches, because a recycled
    // row may come from the other mode.
    if (this.editMode)
    {
      localMediaSourceViewHolder.thumbnail.setFocusable(true);
      localMediaSourceViewHolder.nameView.setFocusable(true);
      localMediaSourceViewHolder.playIcon.setFocusable(true);
      localMediaSourceViewHolder.deleteText.setVisibility(0);
      localMediaSourceViewHolder.rightIcon.setVisibility(8);
      // The tag gives onClick the item of this row; the adapter itself is the click listener.
      localMediaSourceViewHolder.deleteText.setTag(this.current);
      localMediaSourceViewHolder.deleteText.setOnClickListener(this);
    }
    else
    {
      localMediaSourceViewHolder.thumbnail.setFocusable(false);
      localMediaSourceViewHolder.nameView.setFocusable(false);
      localMediaSourceViewHolder.playIcon.setFocusable(false);
      localMediaSourceViewHolder.deleteText.setVisibility(8);
      localMediaSourceViewHolder.rightIcon.setVisibility(0);
    }
    return paramView;
  }

  public final void onClick(View paramView)
  {
    // Only clicks on the delete text act; any other view id is ignored.
    if (paramView.getId() == R.id.media_source_delete_txt)
    {
      MediaItem2 localMediaItem = (MediaItem2)paramView.getTag();
      // The context must be a MainFrontActivity here; the dialog message is the del_this_source
      // string.
      ExitDialog localTipDialog = new ExitDialog((MainFrontActivity)this.context, this.context.getString(R.string.del_this_source), R.style.no_title_dialog);
      localTipDialog.setListener(new DeleteConfirmListener3(this, localMediaItem, localTipDialog));
      localTipDialog.show();
      // The attributes are read and changed after show(), so the width is applied to the window
      // already shown.
      WindowManager.LayoutParams localLayoutParams = localTipDialog.getWindow().getAttributes();
      // The dialog width is 80% of ScreenUtil.screenWidth, truncated by the cast. For example, 1080 px
      // gives 864.
      localLayoutParams.width = ((int)(0.8D * ScreenUtil.screenWidth));
      localTipDialog.getWindow().setAttributes(localLayoutParams);
    }
  }
}
