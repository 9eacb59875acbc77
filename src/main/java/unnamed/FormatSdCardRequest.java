/*
 * Sends FormatSDCard for a device id and disk number taken from a TextPair, and returns a
 * StatusRecord with the numeric status and message.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class FormatSdCardRequest extends SoapRequestDefaults {

	TextPair formatInfo;

	@Override
	public String getMethodName() {
		return "FormatSDCard";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// first is the device id and second the disk number; both go out as given.
		soapobject1.addProperty("puId", formatInfo.first);
		soapobject1.addProperty("diskNumber", formatInfo.second);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setFormatInfo(TextPair textpair) {
		formatInfo = textpair;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			StatusRecord statusrecord = new StatusRecord();
			SoapObject soapobject = (SoapObject) attributecontainer;
			// Reads both values as primitives; a non-numeric status is caught and reported as
			// onError(-1, ...).
			statusrecord.status = Integer.parseInt(soapobject.getPrimitivePropertyAsString("status"));
			statusrecord.message = soapobject.getPrimitivePropertyAsString("retMsg");
			callback.onSuccess(statusrecord);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
