/*
 * Sends CheckAuthCode with a phone number and code taken from a KeyValueRecord, and hands back a
 * TimedLabel whose time holds the status.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class CheckAuthCodeRequest extends SoapRequestDefaults {

	private KeyValueRecord authInfo;

	@Override
	public String getMethodName() {
		return "CheckAuthCode";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// value carries the code and key the phone number; a null authInfo throws here.
		soapobject1.addProperty("authenticationCode", authInfo.value);
		soapobject1.addProperty("phoneNum", authInfo.key);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setAuthInfo(KeyValueRecord authinfo) {
		authInfo = authinfo;
		// Passes false to execute, unlike most requests here, which pass true.
		execute(false);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			TimedLabel timedlabel = new TimedLabel();
			SoapObject soapobject = (SoapObject) attributecontainer;
			// A missing or non-numeric status ends in onError(-1, ...) instead of onSuccess.
			timedlabel.time = Integer.valueOf(soapobject.getPrimitivePropertyAsString("status")).intValue();
			timedlabel.label = soapobject.getPropertyAsString("retMsg");
			callback.onSuccess(timedlabel);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
