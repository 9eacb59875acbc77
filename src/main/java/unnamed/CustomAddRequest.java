/*
 * Sends CustomAdd with five values from a ShowSummary and returns a ChannelEntry carrying the
 * status, message, and the account name and password the server sends back.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class CustomAddRequest extends SoapRequestDefaults {

	private ShowSummary customInfo;

	@Override
	public String getMethodName() {
		return "CustomAdd";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// ShowSummary fields are reused: showId is the area, showName the auth code, cover the
		// name, host the phone and category the password.
		soapobject1.addProperty("areaId", customInfo.showId);
		soapobject1.addProperty("authenticationCode", customInfo.showName);
		soapobject1.addProperty("customName", customInfo.cover);
		soapobject1.addProperty("phoneNum", customInfo.host);
		soapobject1.addProperty("userPassword", customInfo.category);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setCustomInfo(ShowSummary customsummary) {
		customInfo = customsummary;
		// Passes false to execute, as CheckAuthCode does.
		execute(false);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			ChannelEntry channelentry = new ChannelEntry();
			SoapObject soapobject = (SoapObject) attributecontainer;
			channelentry.channelNo = Integer.valueOf(soapobject.getPrimitivePropertyAsString("status"));
			channelentry.channelName = soapobject.getPropertyAsString("respMsg");
			channelentry.streamUrl = soapobject.getPropertyAsString("userAccount");
			// userAccount and userPassword may come back null; each is replaced by an empty string
			// so callers can use both without checks.
			if (channelentry.streamUrl == null) {
				channelentry.streamUrl = "";
			}
			channelentry.logo = soapobject.getPrimitivePropertyAsString("userPassword");
			if (channelentry.logo == null) {
				channelentry.logo = "";
			}
			callback.onSuccess(channelentry);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
