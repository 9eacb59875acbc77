/*
 * Runs one HTTP request described by an HttpTaskConfig and, on a 200 reply, advances the task to
 * TaskPhase.WAKE_UP. execute uses POST when a body is configured and GET otherwise. It keeps the
 * client and request in fields so that cancel and dispose can abort them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * @description Fed by Http
 */
public class HttpFetchTask extends BaseTask {

	protected static final int ERROR_CODE = -0x3000;
	public static final int CANCEL_CODE = -0x2fff;

	public HttpTaskConfig config;

	public HttpClient client;
	public HttpRequestBase request;

	private HttpFetchTask(HttpTaskConfig config) {
		super(0);
		this.config = config;
	}

	@Override
	public void execute() {
		try {
			// Without a config or URL the task returns at once and never advances.
			if (this.config == null || this.config.url == null) {
				return;
			}
			
			this.client = new DefaultHttpClient();
			// Both timeouts are in milliseconds, 60 * 1000 = 60000, so a stalled connect or read
			// fails after one minute.
			this.client.getParams().setParameter("http.connection.timeout",
					60 * 1000);// 设置连接超时
			this.client.getParams().setParameter("http.socket.timeout", 60 * 1000);// 设置socket响应超时
			
			if (this.config.data != null || this.config.inputStream != null) {
				// 如果同时设置了inputStream和data，就只是用inputStream
				HttpPost post = new HttpPost(URI.create(this.config.url));
				this.request = post;
				if (this.config.inputStream != null) {
					post.setEntity(new InputStreamEntity(this.config.inputStream, this.config.streamLength));
				} else {
					ByteArrayInputStream bais = new ByteArrayInputStream(
							this.config.data);
					post.setEntity(new InputStreamEntity(bais, this.config.data.length));
				}
			} else {
				// 如果data和inputStream都是空的就执行get请求
				this.request = new HttpGet(URI.create(this.config.url));
			}
			
			HttpResponse res = this.client.execute(this.request);
			// Any status other than 200, including other 2xx codes, throws before the phase
			// advances.
			if (res.getStatusLine().getStatusCode() != 200) {
				throw new Exception("Http response code is : " + res.getStatusLine().getStatusCode());
			}
			
			EntityUtils.toByteArray(res.getEntity());

			// 进入下一阶段
			this.advance(this.config, TaskPhase.WAKE_UP);
		} catch (Throwable t) {
			// The cast in sneakyThrow is not checked at run time, so checked exceptions pass
			// through unchanged; throwing its return value lets the compiler treat the block as
			// ending here.
			throw sneakyThrow(t);
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public void dispose() {
		if (this.request != null) {
			// Aborting first ends any request in flight before the connection manager is shut down
			// and the fields are cleared.
			this.request.abort();
		}
		if (this.client != null) {
			this.client.getConnectionManager().shutdown();
		}
		this.client = null;
		this.config = null;
		super.dispose();
	}

	@Override
	public void cancel() {
		// cancel only aborts; the client stays open until dispose.
		if (this.request != null) {
			this.request.abort();
		}
	}

	@Override
	public void pause() {
		this.paused = true;
		super.pause();
	}

	@Override
	public int getCode() {
		// Always reports CANCEL_CODE, whatever happened.
		return CANCEL_CODE;
	}

}
