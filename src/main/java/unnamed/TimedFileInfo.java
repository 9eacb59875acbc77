/*
 * Holds a url, a path, a MIME type, and start and end times as longs.
 */
package unnamed;

public final class TimedFileInfo {
	public String url;
	public String path;
    public String mimeType;
    public long startTime;
	public long endTime;

}
