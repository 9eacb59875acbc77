/*
 * Sends DelMP with one id and returns an OrderedText whose order holds the status and whose text
 * holds the message; setMpInfo stores the record and calls execute.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class DelMpRequest extends SoapRequestDefaults {

	UrlRecord mpInfo;

	@Override
	public String getMethodName() {
		return "DelMP";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// The id travels in UrlRecord.url, under the lower-case key mpid.
		soapobject1.addProperty("mpid", mpInfo.url);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setMpInfo(UrlRecord urlinfo) {
		mpInfo = urlinfo;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			OrderedText orderedtext = new OrderedText();
			SoapObject soapobject = (SoapObject) attributecontainer;
			// Parsing failures go to onError(-1, ...) rather than onSuccess.
			orderedtext.order = Integer.parseInt(soapobject.getPropertyAsString("status"));
			orderedtext.text = soapobject.getPropertyAsString("retMsg");
			callback.onSuccess(orderedtext);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
