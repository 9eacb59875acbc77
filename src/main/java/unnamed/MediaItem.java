package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One alarm from the server: its code (title), time (subtitle), id (date), device (tag) and
 * device name (link), its media URLs (description) and thumbnail URLs (author), and the
 * thumbnails (thumbnail, cover) once loaded.
 */
public final class MediaItem {
	public String title;
	public String subtitle;
	public String date;
	public String tag;
	public String link;
	public String rawMedia;
	public String description;
	public String author;
	public final ArrayList<String> picUrls = new ArrayList<String>();
	public final ArrayList<String> thumbUrls = new ArrayList<String>();
	public final ArrayList<String> vodUrls = new ArrayList<String>();
	public Bitmap thumbnail;
	public Bitmap cover;

	/**
	 * Splits the ';'-separated media URLs into pictures and videos (by extension) and the
	 * thumbnail URLs into thumbUrls.
	 */
	public void parseMediaUrls(String serverUrl, String thumbUrl) {
		picUrls.clear();
		vodUrls.clear();
		thumbUrls.clear();
		for (String url : split(serverUrl)) {
			String ext = ToastUtil.getExtension(url);
			if (ext.equals(AppConstants.EXT_MP4) || ext.equals(AppConstants.EXT_3GP) || ext.equals(AppConstants.EXT_MOV)) {
				vodUrls.add(url);
			} else {
				picUrls.add(url);
			}
		}
		thumbUrls.addAll(split(thumbUrl));
	}

	private static ArrayList<String> split(String urls) {
		ArrayList<String> list = new ArrayList<String>();
		if (urls != null) {
			for (String url : urls.split(";")) {
				if (url.trim().length() > 0) {
					list.add(url.trim());
				}
			}
		}
		return list;
	}
}
