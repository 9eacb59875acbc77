/*
 * Handler callback that builds and updates ShowMediaFromNotify's media pager. Pictures arrive one
 * per what-1 message. Once every expected picture has arrived or failed, each video URL from the
 * media response is appended and the list goes to the page adapter. What-code 5 builds a
 * video-only list, 3 sets the counter to 1/total, 26 resyncs the page, counter and share views
 * after a scroll or delete, and 34 ends a download. Every message returns false.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.R;
import com.obdenix.android.surfingeyes.ShowMediaFromNotify;

import java.util.ArrayList;

public final class ShowMediaHandler implements Handler.Callback {
    final ShowMediaFromNotify activity;
    /**
     * Only ever incremented, so the completion check counts failures from every what-1 message
     * this instance has handled.
     */
    private int failedCount;

    public ShowMediaHandler(ShowMediaFromNotify notify) {
        activity = notify;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            // One downloaded picture. "media_size" is the total number of pictures expected and
            // "media_count" is this picture's 1-based position. The image bytes come with the
            // message.
            case 1:
                Bundle databundle = message.getData();
                int int2 = databundle.getInt("media_size");
                MediaItem2 media = new MediaItem2();
                media.selected = false;
                media.isLocal = true;
                media.album = "";
                media.index = databundle.getInt("media_count");
                media.path = databundle.getString("path");
                byte[] imageBytes = (byte[]) message.obj;
                // Null bytes mean the download failed. The picture is counted in failedCount
                // instead of being added, and the progress dialog is closed.
                if (imageBytes == null) {
                    failedCount++;
                    if (this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                        this.activity.progressDialog = null;
                    }
                    // When the static timeout flag is set, only picture 1 shows the timeout toast;
                    // a later picture clears the flag silently, and failures after that show the
                    // network-error toast.
                    if (ShowMediaFromNotify.socketTimedOut) {
                        if (media.index == 1) {
                            ToastUtil.show(this.activity, "连接超时，请检查网络后重试");
                        } else {
                            ShowMediaFromNotify.socketTimedOut = false;
                        }
                    } else {
                        ToastUtil.show(this.activity, "网络异常，请检查网络后重试");
                    }
                } else {
                    // decodeByteArray returns null for bytes it cannot decode. In that case the
                    // item is still added, with a null bitmap.
                    media.bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    this.activity.mediaList.add(media);
                }
                // The list reaches the adapter once all media_size pictures have arrived or
                // failed. With 3 pictures, for example, the adapter updates on the third message.
                if (!this.activity.mediaList.isEmpty() && this.activity.mediaList.size() + failedCount == int2) {
                    if (this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                        this.activity.progressDialog = null;
                    }
                    // Videos follow the pictures and continue the numbering. With 3 pictures and 2
                    // videos, the videos get index 4 and 5. They reuse the first picture's bitmap,
                    // which exists because the list is non-empty here.
                    if (ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls != null && ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.size() > 0) {
                        int i = 0;
                        while (i < ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.size()) {
                            MediaItem2 item2 = new MediaItem2();
                            item2.selected = false;
                            item2.isLocal = false;
                            item2.path = (String)ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.get(i);
                            item2.album = ShowMediaFromNotify.getTitle(this.activity);
                            item2.index = this.activity.mediaList.size() + 1;
                            item2.bitmap = ((MediaItem2)this.activity.mediaList.get(0)).bitmap;
                            this.activity.mediaList.add(item2);
                            i = i + 1;
                        }
                    }
                    this.activity.pageAdapter.addItems(this.activity.mediaList);
                    this.activity.pageAdapter.notifyDataSetChanged();
                }
                break;
            // What-code 2 is posted by MediaLoadRunnable when loading throws. Both 2 and 4 toast a
            // load failure and leave the screen.
            case 2:
            case 4:
                ToastUtil.show(this.activity, "加载失败");
                this.activity.onBackPressed();
                break;
            case 3:
                // The total is picUrls plus vodUrls, with a null list counting as 0. For example,
                // 4 pictures and 1 video give "1/5".
                int int1 = 0;
                if (ShowMediaFromNotify.getMediaResponse(this.activity).media.picUrls != null) {
                    int1 = ShowMediaFromNotify.getMediaResponse(this.activity).media.picUrls.size();
                }
                int tmpI = int1;
                if (ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls != null) {
                    tmpI += ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.size();
                }
                ShowMediaFromNotify.getNumOfPic(this.activity).setText((new StringBuilder()).append("1/").append(tmpI).toString());
                break;
            case 5:
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                // Replaces mediaList with a list of videos only, indexed 1..n, each decoding the
                // pic_3 drawable as its image. A null or empty vodUrls gives the adapter an empty
                // list.
                this.activity.mediaList = new ArrayList<MediaItem2>();
                if (ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls != null && ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.size() > 0) {
                    int ix = 0;
                    while (ix < ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.size()) {
                        MediaItem2 item2 = new MediaItem2();
                        item2.selected = false;
                        item2.isLocal = false;
                        item2.path = (String)ShowMediaFromNotify.getMediaResponse(this.activity).media.vodUrls.get(ix);
                        item2.album = ShowMediaFromNotify.getTitle(this.activity);
                        item2.index = this.activity.mediaList.size() + 1;
                        item2.bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.pic_3);
                        this.activity.mediaList.add(item2);
                        ix = ix + 1;
                    }
                }
                this.activity.pageAdapter.addItems(this.activity.mediaList);
                this.activity.pageAdapter.notifyDataSetChanged();
                break;
            case 26:
                // Moves to the page the user scrolled to and refreshes the counter and share views
                MediaItem2 status = null;
                if (this.activity.currentIndex >= 0 && this.activity.currentIndex < this.activity.mediaList.size()) {
                    // A pending right scroll advances one page unless already on the last. A
                    // pending left scroll steps back one, with no lower bound, so from 0 it gives
                    // -1. Either move clears both flags.
                    if (this.activity.scrollingRight && this.activity.currentIndex < this.activity.mediaList.size() - 1) {
                        this.activity.currentIndex++;
                        this.activity.pageAdapter.setPendingPosition(this.activity.currentIndex);
                        this.activity.viewPage.setCurrentItem(this.activity.currentIndex);
                        this.activity.scrollingRight = false;
                        this.activity.scrollingLeft = false;
                    }
                    if (this.activity.scrollingLeft) {
                        this.activity.currentIndex--;
                        this.activity.pageAdapter.setPendingPosition(this.activity.currentIndex);
                        this.activity.viewPage.setCurrentItem(this.activity.currentIndex);
                        this.activity.scrollingRight = false;
                        this.activity.scrollingLeft = false;
                    }
                    // Picks the item whose index and locality drive the counter and share views;
                    // an index of -1 falls back to the first item.
                    if (this.activity.currentIndex == this.activity.mediaList.size()) {
                        status = (MediaItem2)this.activity.mediaList.get(this.activity.currentIndex - 1);
                    } else if (this.activity.currentIndex < 0) {
                        status = (MediaItem2)this.activity.mediaList.get(0);
                    } else {
                        status =  (MediaItem2)this.activity.mediaList.get(this.activity.currentIndex);
                    }
                    this.activity.viewPage.setCurrentItem(this.activity.currentIndex);
                } else {
                    // Out of range, for example -1 after the first item was deleted: the pager's
                    // current page supplies the item, and the increment turns -1 into 0.
                    status = (MediaItem2)this.activity.mediaList.get(this.activity.viewPage.getCurrentItem());
                    this.activity.currentIndex++;
                }
                if (this.activity.currentIndex >= 0) {
                    this.activity.pageAdapter.setPendingPosition(this.activity.currentIndex);
                }
                // The counter shows the item's stored index field, not its list position, over the
                // list size.
                ShowMediaFromNotify.getNumOfPic(this.activity).setText((new StringBuilder()).append(status.index).append("/").append(this.activity.mediaList.size()).toString());
                // The adapter is cleared and refilled from the current list, so deleted items
                // disappear from the pager.
                this.activity.pageAdapter.clearItems();
                this.activity.pageAdapter.addItems(this.activity.mediaList);
                this.activity.pageAdapter.notifyDataSetChanged();
                // shareView shows only for a local item in delete mode. The views from
                // getShareViews show for any local item.
                if ((status.isLocal) && (this.activity.deleteMode)) {
                    this.activity.shareView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.shareView.setVisibility(View.GONE);
                }
                if (status.isLocal) {
                    ShowMediaFromNotify.getShareViews(this.activity).setVisibility(View.VISIBLE);
                } else {
                	ShowMediaFromNotify.getShareViews(this.activity).setVisibility(View.GONE);
                }
                break;
            // Posted by the download listeners on success.
            case 34:
                if(this.activity.progressDialog != null)
                {
                    this.activity.progressDialog.dismiss();
                    this.activity.progressDialog = null;
                }
                
                ToastUtil.show(this.activity, "下载完成");
                break;
            default:
                break;
	}
        
        return false;
    }
}
