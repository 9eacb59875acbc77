package unnamed;

import java.io.InputStream;

/** What an HTTP fetch sends: a GET of url, or a POST of data or of inputStream (streamLength bytes, or -1). */
public class HttpTaskConfig {
	public String url;
	public byte[] data;
	public InputStream inputStream;
	public long streamLength = -1;
}
