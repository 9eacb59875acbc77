package unnamed;

/** The states a download reports: sized (horizontal), complete, or cancelled. */
public enum DownloadTask {
	horizontal, complete, cancel
}
