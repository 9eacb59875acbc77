/*
 * Downloads one URL into a local file with HttpURLConnection and reports through the
 * DownloadListener passed to BaseTask. execute picks a direct or HTTP-proxy connection using
 * NetworkUtil. It reads the body in 1024-byte chunks while ToastUtil.canContinue and network
 * availability allow, then closes the streams and the connection. It then records the byte count
 * against the device id and reports success or failure. Connection, streams, target file, byte
 * counts and the completion flag are per-task fields filled in during execute.
 */
package unnamed;

import android.content.Context;

import com.obdenix.android.surfingeyes.MainFrontActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public final class FileDownloadTask extends BaseTask {
	public static final int TASK_CODE = -131096;
	final FileDownloadHandler handler;
	final Context context;
	final String url;
	final String savePath;
	private InputStream input;
	private FileOutputStream output;
	private HttpURLConnection connection;
	private File targetFile = null;

	/**
	 * totalBytes holds the Content-Length, which HttpURLConnection gives as -1 when the length is
	 * unknown; bytesDone counts the bytes written to the file.
	 */
	private int totalBytes;
	private int bytesDone;
	/**
	 * completed turns true only when the stream reaches end of data; any other way out of the loop
	 * leaves it false.
	 */
	private boolean completed;

	public FileDownloadTask(FileDownloadHandler handler,
			Context context, String url, String savePath,
			DownloadListener listener) {
		super(0, listener);
		this.handler = handler;
		this.context = context;
		this.url = url;
		this.savePath = savePath;

		this.bytesDone = 0;
		this.completed = false;
	}

	@Override
	public final int getCode() {
		return -131096;
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		super.cancel();
	}

	@Override
	public final void execute() throws IOException {
		String hostIP = NetworkUtil.getProxyHost();
		// port is read only on the proxy path, and there getProxyPort has already replaced this
		// starting value.
		int port = 80;
		boolean wapProxyStatus = false;
		// A proxy is used only when the host is non-empty and isWapProxy is true. A non-empty host
		// without WAP status connects directly and leaves the JVM proxy properties as they are.
		if ((hostIP != null) && (hostIP.length() > 0)) {
			wapProxyStatus = NetworkUtil.isWapProxy();
			if (wapProxyStatus) {
				Proxy proxy = null;
				port = NetworkUtil.getProxyPort();
				proxy = new Proxy(
						java.net.Proxy.Type.HTTP,
						new InetSocketAddress(hostIP, port));

				this.connection = ((HttpURLConnection) new URL(this.url)
						.openConnection(proxy));
			} else {
				this.connection = ((HttpURLConnection) new URL(this.url)
						.openConnection());
			}
		} else {
			this.connection = ((HttpURLConnection) new URL(this.url)
					.openConnection());
			// No proxy host: clear any JVM-wide HTTP proxy settings
			System.getProperties().remove("proxySet");
			System.getProperties().remove("http.proxyHost");
			System.getProperties().remove("http.proxyPort");
		}
		this.connection.setRequestMethod("GET");
		// Connecting may take 20 s and each read may wait 30 s; a timeout leaves execute as an
		// IOException.
		this.connection.setConnectTimeout(20000);
		this.connection.setReadTimeout(30000);
		this.connection.setDoInput(true);
		this.connection.setDoOutput(true);
		this.connection.setUseCaches(false);
		this.connection.setRequestProperty("Connection", "Keep-Alive");
		this.connection.setRequestProperty("Charset", "UTF-8");
		// getResponseCode sends the request. Only status 200 goes on to download; any other status
		// ends execute with no listener call.
		if (this.connection.getResponseCode() == 200) {
			this.totalBytes = this.connection.getContentLength();

			// The expected size is reported before any data is read, so the listener may receive
			// -1 here.
			this.listener.onProgress(DownloadTask.horizontal, this.totalBytes);

			this.targetFile = new File(this.savePath);

			// Any file already at savePath is deleted and recreated, so the download writes into
			// an empty file.
			if (this.targetFile.exists()) {
				this.targetFile.delete();
			}

			this.targetFile.createNewFile();
			this.output = new FileOutputStream(this.targetFile);

			try {
				this.input = this.connection.getInputStream();

				byte[] buffer = new byte[1024];

				// Both conditions are checked before every chunk. A false canContinue or a lost
				// network stops the download between chunks, with completed still false.
				while ((ToastUtil.canContinue())
						&& (NetworkUtil.isNetworkAvailable(this.context))) {
					int read = this.input.read(buffer);
					// A return of -1 means end of stream, and it is the only path that marks the
					// download complete.
					if (read == -1) {
						this.completed = true;
						break;
					}

					// Stop if the target file was removed while downloading
					if (!this.targetFile.exists())
						break;
					this.output.write(buffer, 0, read);
					// For example, a 2500-byte body read as 1024, 1024 and 452 bytes leaves
					// bytesDone at 2500 before read returns -1.
					this.bytesDone += read;

					// Yields after each chunk to give other threads a turn.
					Thread.yield();
				}
			} finally {
				// The nested finally blocks close the output, then the input, then disconnect, so
				// each step runs even if the one before it throws. input is null-checked because
				// getInputStream may have failed before it was assigned.
				try {
					this.output.close();
				} finally {
					try {
						if (this.input != null)
							this.input.close();
					} finally {
						this.connection.disconnect();
					}
				}
			}

			// This step runs after the streams close, for partial downloads too. When a device id
			// exists, ToastUtil's static context is set and bytesDone is recorded with that id. An
			// exception inside the loop skips both this step and the listener calls.
			DeviceIdProvider.getInstance();
			if (DeviceIdProvider.getDeviceId(
					MainFrontActivity.instance.getApplicationContext()) != null) {
				ToastUtil.context = MainFrontActivity.instance
						.getApplicationContext();
				ToastUtil.recordBytes(
						this.bytesDone,
						DeviceIdProvider.getDeviceId(MainFrontActivity.instance
								.getApplicationContext()));
			}

			// A partial download reports its bytesDone with the cancel status. For example, a
			// network loss after one chunk reports 1024.
			if (this.completed)
				this.listener.onDownloadSuccess(DownloadTask.complete);
			else
				this.listener.onDownloadFailed(DownloadTask.cancel, this.bytesDone);
		}
	}
}
