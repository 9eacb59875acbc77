/*
 * Runs on the looper of the thread that builds it and updates AlarmListPage's state and views from
 * messages sent by background work. Code 1 brings one downloaded image per message and gathers
 * them until the batch is complete. Code 2 reports a failed load, and code 103 refreshes the alarm
 * adapter as thumbnails progress.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

final class AlarmListHandler extends Handler
{
	final AlarmListPage page;
  AlarmListHandler(AlarmListPage page)
  {
    this.page = page;
  }

  public final void handleMessage(Message paramMessage)
  {
	    switch (paramMessage.what)
	    {
	    // The bundle gives the expected batch size (media_size), the tapped position, media_count
	    // and path; obj holds the image bytes or null.
	    case 1:
	      Bundle localBundle = paramMessage.getData();
	      int mediaSize = localBundle.getInt("media_size");
	      int i = localBundle.getInt("position");
	      MediaItem2 mediaItem = new MediaItem2();
	      mediaItem.selected = false;
	      mediaItem.online = true;
	      mediaItem.deviceId = page.deviceId;
	      mediaItem.mediaCount = localBundle.getInt("media_count");
	      mediaItem.path = localBundle.getString("path");
		  byte[] imageBytes = (byte[]) paramMessage.obj;
		  if (imageBytes == null) {
		        if (this.page.progressDialog != null) {
		          this.page.progressDialog.dismiss();
		          this.page.progressDialog = null;
		        }

		        // After a socket timeout, a media_count of 1 shows the timeout toast, while any
		        // other count shows nothing and clears the flag. Without a timeout, the
		        // network-error toast is shown.
		        if (this.page.connectTimedOut) {
		          if (mediaItem.mediaCount == 1) {
		            ToastUtil.show(this.page.activity, "连接超时，请检查网络后重试");
		          }
		          else
		          {
		            this.page.connectTimedOut = false;
		          }
		        }
		        else
		          ToastUtil.show(this.page.activity, "网络异常，请检查网络后重试");
		      }
		      else
		      {
		          // Decodes the bytes that came with this message.
		          mediaItem.bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
		        
		        // loadMedia clears downloadedItems before each load. With media_size 2, the first
		        // arrival only adds, and the second brings the size to 2 and opens the viewer.
		        this.page.downloadedItems.add(mediaItem);

		        // once every image has arrived, open the media viewer at the tapped position
		        if (this.page.downloadedItems.size() == mediaSize) {
		          MediaItem2 mediaItem2 = new MediaItem2();
		          mediaItem2.deviceId = this.page.deviceId;
		          MediaShowPage showPage = new MediaShowPage((BaseBusinessActivity)this.page.activity);
		          showPage.setMediaListAt(mediaItem2, this.page.downloadedItems, this.page.mpName, this.page.deviceId, false, true, false, i);
		          if (this.page.progressDialog != null) {
		            this.page.progressDialog.dismiss();
		            this.page.progressDialog = null;
		          }
		          ((BaseBusinessActivity)this.page.activity).changePage(showPage, 0);
		        }
	      }
	      break;
	    case 2:
	      if (this.page.progressDialog != null) {
	        this.page.progressDialog.dismiss();
	        this.page.progressDialog = null;
	      }
	      ToastUtil.show(this.page.activity, "链接失败");
	      break;
	    // Posted twice per thumbnail. The adapter refreshes only while refreshCount is at most twice the
	    // list size; for example, with 5 alarms the first 10 messages refresh it.
	    case 103:
	      AlarmListPage alarmPage = this.page;
	      alarmPage.refreshCount += 1;
	      // refreshCount is reset to 0 in createView and after each appended page, so this limit
	      // restarts with each batch of thumbnails.
	      if ((this.page.alarmList != null) && (this.page.alarmList.size() * 2 >= this.page.refreshCount)) {
	        this.page.alarmAdapter.setItems(this.page.alarmList);
	        this.page.alarmAdapter.notifyDataSetChanged();
	      }
	      break;
	    }
  }
}
