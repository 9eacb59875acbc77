/*
 * Sends ChangePuSn from a LinkRecord and returns a CountedName holding the numeric status and the
 * reply message.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class ChangePuSnRequest extends SoapRequestDefaults {

	LinkRecord puSnInfo;

	@Override
	public String getMethodName() {
		return "ChangePuSn";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// The LinkRecord fields are reused: title carries mpId, url the new serial and icon the
		// old one.
		soapobject1.addProperty("mpId", puSnInfo.title);
		soapobject1.addProperty("newPuSn", puSnInfo.url);
		soapobject1.addProperty("oldPuSn", puSnInfo.icon);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setPuSnInfo(LinkRecord pusninfo) {
		puSnInfo = pusninfo;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			CountedName countedname = new CountedName();
			SoapObject soapobject = (SoapObject) attributecontainer;
			// A non-numeric status throws and is reported through onError(-1, ...).
			countedname.count = Integer.parseInt(soapobject.getPrimitivePropertyAsString("status"));
			// A missing retMsg becomes an empty string, so name is not null on success.
			if (soapobject.getPrimitiveProperty("retMsg") == null) {
				countedname.name = "";
			} else {
				countedname.name = soapobject.getPrimitivePropertyAsString("retMsg");
			}
			callback.onSuccess(countedname);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
