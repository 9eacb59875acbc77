package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Base of the SOAP requests. The listener first hears onFinish, its start hook (the callers map
 * it to their loading state). A request then builds its method element (on the root that
 * buildAuthHeader gives), is sent to ServerConfig.serviceUrl, and parses the reply in
 * onSoapResult, which tells the listener. A call that needs the signed-in account carries it in
 * the SOAP header. A failed call (no answer, or a SOAP fault such as a refused account) is
 * reported to the listener's onError with the fault's text.
 */
public abstract class SoapRequestDefaults {
	private static final String NAMESPACE = "http://webservices.example";
	private static final int TIMEOUT = 20000;

	protected ResponseListener callback;

	public void setListener(ResponseListener listener) {
		this.callback = listener;
	}

	public abstract String getMethodName();

	public abstract SoapObject buildRequest();

	public abstract void onSoapResult(AttributeContainer result);

	/** The method element, to which a request adds its parameters. */
	protected SoapObject buildAuthHeader() {
		return new SoapObject(NAMESPACE, getMethodName());
	}

	protected static boolean isFlagSet(String value) {
		return "1".equals(value);
	}

	/** Sends the request; withAccount adds the account, password and device id as the header. */
	protected void execute(boolean withAccount) {
		Object response;
		callback.onFinish();
		try {
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
			if (withAccount) {
				envelope.headerOut = new SoapObject(NAMESPACE, "auth")
						.addProperty("account", ServerConfig.authUser)
						.addProperty("password", ServerConfig.authPassword)
						.addProperty("imsi", ServerConfig.authImsi);
			}
			envelope.setOutputSoapObject(buildRequest());
			new HttpTransportSE(ServerConfig.serviceUrl, TIMEOUT).call(NAMESPACE + "/" + getMethodName(), envelope);
			response = envelope.getResponse();
		} catch (Exception e) {
			Logger.log("SoapRequest", getMethodName() + " failed", e);
			callback.onError(-1, e.getMessage());
			return;
		}
		onSoapResult((AttributeContainer) response);
	}
}
