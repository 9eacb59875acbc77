package unnamed;

import android.graphics.Bitmap;

/**
 * One local or downloaded media entry: a folder of the app's media folders (isFolder, with its
 * counts), a picture or video file in one (isPhoto tells which), or a picture or video of an
 * alarm being shown (isLocal for pictures).
 */
public final class MediaItem2 {
	public String path;
	public String fileName;
	public String folderName;
	public String folderTitle;
	public String dirName;
	public String album;
	public String url;
	public String deviceId;
	public Bitmap bitmap;
	public boolean isFolder;
	public boolean hasSubFolder;
	public boolean isPhoto;
	public boolean isLocal;
	public boolean selected;
	public boolean online;
	public boolean cached;
	public int index;
	public int sequence;
	public int pageNumber;
	public int photoCount;
	public int videoCount;
	public int mediaCount;
}
