/*
 * Queues file downloads on the activity's mAService under taskKey. downloadFile submits one
 * FileDownloadTask for a URL and a full save path. downloadFiles submits one task per URL into a
 * directory. Neither method checks the network before submitting; progress and outcome reach the
 * given DownloadListener.
 */
package unnamed;

import com.obdenix.android.surfingeyes.BaseBusinessActivity;

public final class FileDownloadHandler extends BaseRequestHandler {
	public final void downloadFile(String url, String filepath,
			DownloadListener downLoadListener) {
		((BaseBusinessActivity) this.activity).mAService.submit(
				new FileDownloadTask(
						this,
						this.activity,
						url,
						filepath,
						downLoadListener),
				this.taskKey);
	}

	public final void downloadFiles(String[] urls, String filePaths,
			DownloadListener downLoadListener) {
		// Tasks are submitted in array order and all share one listener; an empty array submits
		// nothing.
		for (String url : urls) {
			// The substring starts at the last slash and keeps it. For "x/y/b.apk", formatURL is
			// "/b.apk", so the save path is filePaths + "//b.apk". A URL with no slash gives index
			// -1, and substring throws StringIndexOutOfBoundsException.
			String formatURL = url.substring(url.lastIndexOf("/"));
			((BaseBusinessActivity) this.activity).mAService.submit(
					new FileDownloadTask(this, this.activity, url,
							filePaths + "/" + formatURL, downLoadListener),
					this.taskKey);
		}
	}

	@Override
	public final void release() {
	}

	@Override
	public final void onData(Object data) {
	}

	@Override
	public final boolean canHandle(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	@Override
	public final boolean canRetry(RequestInfo dataRecord, ConnectionInfo sourceInfo) {
		return false;
	}

	public FileDownloadHandler(BaseBusinessActivity activity) {
		super(activity);
	}
}
