/*
 * Lists the photos and videos in a directory and its immediate subfolders as MediaItem2 entries,
 * and reports them to the callback with code 2. Each .jpg or video file becomes one item with a
 * running index and a preview from ToastUtil.getOriginPath; other files are skipped. If no media
 * is found, the directory is deleted.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class MediaScanTask extends BaseTask {
  /**
   * Negative of MediaScanTaskKey.TASK_CODE.
   */
  public static final int TASK_CODE = -131097;
  final MediaScanLauncher launcher;
  final TaskCallback callback;
  Context context;
  String rootDir;
  String[] fileNames;
  public MediaScanTask(MediaScanLauncher launcher, Context context, TaskCallback callback, String dir) {
    super(0);
    this.launcher = launcher;
    this.context = context;
    this.callback = callback;
    this.rootDir = dir;
  }
  
  @Override
  public void execute() {
    File sdcardroot = new File(rootDir);
    fileNames = sdcardroot.list();
    // An unlistable directory yields an empty list with code 2, and nothing is deleted.
    if (fileNames == null) {
      callback.onProgress(new ArrayList<MediaItem2>(), 2);
      return;
    }
    int l = fileNames.length;
    // Counts photos and videos together and numbers items from 1 across the whole scan, in listing
    // order. For example, a.jpg, b.txt and c.mp4 give indices 1 and 2, and b.txt gets none.
    int photoCount = 0;
    ArrayList<MediaItem2> datas = new ArrayList<MediaItem2>();
    for (int i = 0; i < l; i++) {
        MediaItem2 item = new MediaItem2();
        String path = rootDir + File.separator + fileNames[i];
        sdcardroot = new File(path);
        if (sdcardroot.isDirectory()) {
            String[] list3 = sdcardroot.list();
            // Empty or unlistable subfolders are skipped, not deleted.
            if (list3 == null || list3.length == 0) {
                continue;
            }
            int k = list3.length;
            for (int m = 0; m < k; m++) {
                item = new MediaItem2();
                String endName = rootDir + File.separator + fileNames[i] + File.separator + list3[m];
                File root = new File(endName);
                String endStr = ToastUtil.getExtension(endName);
                if (StringUtil.isNotEmpty(endStr)) {
                    if (endStr.equals(".jpg")) {
                        photoCount++;
                        item.index = photoCount;
                        item.isPhoto = true;
                        item.bitmap = ToastUtil.getOriginPath(endName);
                    } else if (endStr.equals(".mov") || endStr.equals(".3gp") || endStr.equals(".mp4")) {
                        photoCount++;
                        item.index = photoCount;
                        // Each video path is also sent to callback.onError with code 0 before its
                        // item is built.
                        callback.onError(0, endName);
                        // The preview is taken from the path without its extension, so clip.mp4
                        // uses clip.
                        endStr = endName.substring(0, endName.lastIndexOf("."));
                        item.isPhoto = false;
                        item.bitmap = ToastUtil.getOriginPath(endStr);
                    } else {
                        continue;
                    }
                    // Items from subfolders get no folderName. Only top-level files take the last
                    // segment of rootDir.
                    item.fileName = root.getName();
                    item.path = endName;
                    datas.add(item);
                }
            }
        } else {
            // Top-level files follow the same extension rules as files in subfolders.
            String endStr = ToastUtil.getExtension(path);
            if (StringUtil.isNotEmpty(endStr)) {
                if (endStr.equals(".jpg")) {
                    photoCount++;
                    item.index = photoCount;
                    item.isPhoto = true;
                    item.bitmap = ToastUtil.getOriginPath(path);
                } else if (endStr.equals(".mov") || endStr.equals(".3gp") || endStr.equals(".mp4")) {
                    photoCount++;
                    item.index = photoCount;
                    callback.onError(0, path);
                    endStr = path.substring(0, path.lastIndexOf("."));
                    item.isPhoto = false;  
                    item.bitmap = ToastUtil.getOriginPath(endStr);
                } else {
                    continue;
                }
                item.fileName = sdcardroot.getName();
                item.path = path;
                item.folderName = rootDir.substring(rootDir.lastIndexOf(File.separator) + 1);
                datas.add(item);
            }
        }
    }
    // nothing usable found: remove the directory
    if(photoCount == 0) {
      ToastUtil.deleteFile(rootDir);
    }
    // Results are still reported after the directory has been deleted.
    callback.onProgress(datas, 2);
  }
  
  @Override
  public void cancel() {
    cancelled = true;
    super.cancel();
  }

  @Override
  public int getCode() {
    return TASK_CODE;
  }
}
