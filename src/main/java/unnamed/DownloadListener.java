package unnamed;

/**
 * Told of a download's size (onProgress, with horizontal) and of its end: complete, or stopped
 * (cancel) with the bytes it got.
 */
public interface DownloadListener {
	void onProgress(DownloadTask state, int value);

	void onDownloadSuccess(DownloadTask state);

	void onDownloadFailed(DownloadTask state, int value);
}
