/*
 * Handles the two buttons of the delete confirmation dialog for one media item shown by
 * MediaShowPage. Confirming deletes the file, and for a video also its thumbnail, then shrinks the
 * page's list, updates its adapter and index, and posts a refresh message. When the last item is
 * gone, it removes the folder, and the parent folder too if that is empty, then leaves the page.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;
import com.obdenix.android.surfingeyes.R;

import java.io.File;

final class DeleteConfirmListener2 implements ExitListener {
    
    @Override
    public void onCancel(View v) {
        dialog.cancel();
    }
    
    @Override
    public void onConfirm(View v) {
    	// A missing file returns at once, leaving the dialog open and the list untouched.
    	File file= new File(mediaItem.path);
        if (!file.exists()) {
            return;
        }
        
        if (((MediaItem2)mediaItem).isPhoto) {
            file.delete();
        } else {
            file.delete();
            // The thumbnail path is the video path with its extension cut off, e.g. /d/clip.mp4
            // gives /d/clip; a path with no dot makes substring throw.
            String videoThumb= mediaItem.path.substring(0, mediaItem.path.lastIndexOf("."));

            File file2= new File(videoThumb);
            
            if (file2.exists()) {
                file2.delete();
            }
        }
        
        // Success is judged by the file being gone afterwards, not by the return value of
        // delete().
        if (!file.exists()) {
        	ToastUtil.show(mediaPage.activity, R.string.del_succ);
        	
        	mediaPage.items.remove(mediaItem);
        	
			mediaPage.pagerAdapter.notifyDataSetChanged();
			// Stepping currentIndex back keeps it on a neighbour of the removed item; message 26
			// then makes the page redraw from the shortened list.
			mediaPage.currentIndex--;
			Message msg = Message.obtain();
			msg.what = 26;
			((BaseBusinessActivity)mediaPage.activity).updateUIHandler
					.sendMessage(msg);
			
			// With no items left, the folder is deleted, and its parent is deleted too once
			// listFiles finds it empty; message 27 is then posted and the page backs out.
			// Otherwise the folder is rescanned, which reloads items through
			// MediaShowPage.onProgress.
			if ( mediaPage.items.size() == 0 ) {
				File parent1 = new File(mediaPage.folder.path);
				
				String folderpath1 = parent1.getParent();
				
				File empty_dir = new File(folderpath1);
				
				ToastUtil.deleteFile(mediaPage.folder.path);
				
				if ( empty_dir.listFiles().length == 0 ) {
					ToastUtil.deleteFile(folderpath1);
					
					String path = AppSettings.cutDir + File.separator + ServerConfig.authUser;
					ToastUtil.show(path);
					
					String path2 = AppSettings.downloadDir;
					ToastUtil.show(path2);
					
					ToastUtil.show(AppSettings.alarmDir + File.separator + ServerConfig.authUser);

				}
				
				((BaseBusinessActivity)mediaPage.activity).updateUIHandler.sendEmptyMessage(27);
				
				((BaseBusinessActivity)mediaPage.activity).onBackPressed();
				
			}
			else{
				((BaseBusinessActivity)mediaPage.activity).mediaSourceScannerAction.scanMediaDirectory(mediaPage, mediaPage.folder.path);
			}

		} else {
			ToastUtil.show(mediaPage.activity, R.string.del_fail);
		}
        // Runs after both success and failure, but the early return above skips it.
        dialog.cancel();
    }
    
    final MediaShowPage mediaPage;
    final MediaItem2 mediaItem;
    final ExitDialog dialog;
    
    DeleteConfirmListener2(MediaShowPage mediaShowPage, MediaItem2 item,
			ExitDialog dialog2) {
		this.mediaPage= mediaShowPage;
		this.mediaItem= item;
		this.dialog= dialog2;
	}
}
