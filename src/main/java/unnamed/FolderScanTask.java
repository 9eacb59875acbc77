/*
 * Tidies a media folder and summarises its subfolders in two passes, then hands the summary to the
 * callback. The first pass copies the files of each long-named sibling of rootDir into a
 * same-named subfolder of rootDir, and deletes the sibling once nothing is left pending. The
 * second pass walks rootDir's entries and deletes empty folders. It counts the photos and videos
 * in each folder and one level below, picks a cover path, and builds one MediaItem2 per folder
 * that was not empty.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class FolderScanTask extends BaseTask {
  /**
   * Negative of FolderScanTaskKey.TASK_CODE; getCode returns it.
   */
  public static final int TASK_CODE = -131098;
  final FolderScanLauncher launcher;
  final TaskCallback callback;
  Context context;
  String rootDir;
  String[] fileNames;
  public FolderScanTask(FolderScanLauncher launcher, Context context, TaskCallback callback, String dir) {
    super(0);
    this.launcher = launcher;
    this.context = context;
    this.callback = callback;
    this.rootDir = dir;
  }
  
  @Override
  public void execute() {
    
    new UserMapInfoDao(launcher.activity).findMapInfosByAccount(ServerConfig.authUser);
          // Assumes rootDir contains "/" and that its parent can be listed. For example, rootDir
          // /sdcard/app/abc gives the parent /sdcard/app, whose entries become dirs.
          String rootDir1 = rootDir.substring(0,rootDir.lastIndexOf("/"));
          File file1 = new File(rootDir1);
              String[] dirs = file1.list();
              // Holds the names of sibling files not yet confirmed as copied. It is shared across
              // all siblings, so a sibling is deleted only when every pending name, from it and
              // from earlier siblings, is gone.
              ArrayList<String> fileList = new ArrayList<String>();

                
                int l = dirs.length;

                // copy the contents of sibling folders with long names into the root directory
                for (int i = 0; i < l; i++) {
                  
                    // Only names longer than 11 characters are merged: a 12-character name
                    // qualifies, an 11-character one does not.
                    if(!(dirs[i].length() > 11)) {
                      continue;
                    }
                  // Skips rootDir itself, which is also a child of the parent.
                  if(dirs[i].equals(rootDir.substring(rootDir.lastIndexOf("/")+1))) {
                    continue;
                  }
                  String siblingDir = rootDir1 + File.separator + dirs[i];
                  File file = new File(siblingDir);
                  String[] siblingFiles = file.list();
                  if (siblingFiles == null) {
                    continue;
                  }
                  for (int k = 0; k < siblingFiles.length; k++) {
                    fileList.add(siblingFiles[k]);
                  }
                  
                  // The bound is read from a fresh listing while the names come from siblingFiles,
                  // so the folder's contents must not change between the two listings.
                  int m = file.list().length;
                  for (int j = 0; j < m; j++) {
                    ToastUtil.createDir(rootDir + File.separator + dirs[i]);
                    String ss = siblingDir  + File.separator + siblingFiles[j];
                    FolderScanLauncher.copyFile(ss, rootDir + File.separator + dirs[i] + File.separator + siblingFiles[j]);
                    // A name leaves the pending list only when its copy exists, since copyFile
                    // reports no failure.
                    if (new File(rootDir + File.separator + dirs[i] + File.separator + siblingFiles[j]).exists()) {
                      fileList.remove(siblingFiles[j]);
                    }
                  }
                  if(fileList.size()==0) {
                    ToastUtil.deleteFile(siblingDir);
                  }  
                }
        File sdcardroot = new File(rootDir);
        fileNames = sdcardroot.list();
        // Assumes rootDir can be listed. Plain files at this level produce no item and are never
        // deleted.
        int count = fileNames.length;
        
        ArrayList<MediaItem2> datas = new ArrayList<MediaItem2>();     

        for (int size = 0; size < count; size++) {
          int vedioCount = 0;
          int photoCount = 0; 
          // Set when the folder was empty and has been deleted, which keeps it out of the results.
          boolean removed = false;
          // "-1" means no cover has been chosen yet; the first photo or qualifying video found
          // wins.
          String originPath = "-1";
          MediaItem2 item2 = new MediaItem2();
          String endStr = "";
            String path = rootDir + File.separator + fileNames[size];
            File sdcardroot1 = new File(path);  
            if (sdcardroot1.isDirectory()) {
              String[] files3 = sdcardroot1.list();
              if (files3 == null || files3.length == 0) {
                  ToastUtil.deleteFile(path);
                  removed = true;
              } else {
                  photoCount = 0;
                  vedioCount = 0;
                  originPath = "-1";
                  for (int k = 0, m = files3.length; k < m; k++) {
                      String s2 = rootDir + File.separator + fileNames[size] + File.separator + files3[k];
                      sdcardroot = new File(s2);
                      // A subfolder marks the item as having subfolders. The files inside it count
                      // toward this folder's totals, but folders nested deeper are not entered.
                      if(sdcardroot.isDirectory()) {
                        item2.hasSubFolder = true;
                        String[] list3 = sdcardroot.list();
                        int k1 = list3.length;
                        if (k1 == 0) {
                            // An empty subfolder is deleted and adds nothing to the counts.
                            ToastUtil.deleteFile(s2);
                        } else {
                          for (int m1 = 0; m1 < k1; m1++) {
                              String s3 = rootDir + File.separator + fileNames[size] + 
                                      File.separator + files3[k] + File.separator + list3[m1];
                              sdcardroot =  new File(s3);
                              if(!sdcardroot.isDirectory()) {
                                String endName = s3;
                                endStr = ToastUtil.getExtension(endName);
                                // The extension is compared exactly with ".jpg" and with the three
                                // video extensions; any other file is ignored.
                                if (endStr.equals(".jpg")) {
                                    photoCount++;
                                    if(originPath.equals("-1")) {
                                      originPath = s3;
                                    }
                                } else if (endStr.equals(".mov") || endStr.equals(".3gp") || endStr.equals(".mp4")) {
                                    vedioCount++;
                                    // For a video, the cover is the same path without its
                                    // extension, used only if that file exists. For example,
                                    // .../clip.mp4 picks .../clip when .../clip is present.
                                    endName = endName.substring(0, endName.lastIndexOf("."));
                                    File endFile = new File(endName);
                                    boolean ifImageVediopath = endFile.exists();
                                    if(ifImageVediopath && originPath.equals("-1")) {
                                      originPath = endName;
                                    }
                                }
                              }
                          }
                        }
                      } else {
                        // Files directly in the folder are classified the same way as files in its
                        // subfolders.
                        String endName = s2;
                        endStr = ToastUtil.getExtension(endName);
                      if (endStr.equals(".jpg")) {
                          photoCount++;
                          if(originPath.equals("-1")) {
                            originPath = s2;
                          }
                      } else if (endStr.equals(".mov") || endStr.equals(".3gp") || endStr.equals(".mp4")) {
                          vedioCount++;
                          endName = endName.substring(0, endName.lastIndexOf("."));
                          File endFile = new File(endName);
                          boolean ifImageVediopath = endFile.exists();
                          if(ifImageVediopath && originPath.equals("-1")) {
                            originPath = endName;
                          }
                      }
                      }
                  }
              }
                
                if (!removed) {
                  if(!originPath.equals("-1")) {
                    // Caches the cover under the folder name plus "icon", so a folder named trip
                    // uses the key tripicon.
                    AppState.cacheMap.put( fileNames[size] + "icon", originPath);
                  }
                  // Items are added before the deletion check below, so a folder holding only
                  // non-media files is both reported and deleted.
                  item2.isFolder = true;
                  item2.folderName = path.substring(path.lastIndexOf(File.separator) + 1);
                  item2.path = path;
                  item2.videoCount = vedioCount;
                  item2.photoCount = photoCount;
                  datas.add(item2);
                }
            }
            // folders without any photo or video are removed; plain files in the root stay
            if(sdcardroot1.isDirectory() && photoCount == 0 && vedioCount == 0) {
              ToastUtil.deleteFile(path);
            }
        }
      // Code 1 marks this as a folder summary; MediaScanTask reports its file list with code 2.
      callback.onProgress(datas, 1);
    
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
