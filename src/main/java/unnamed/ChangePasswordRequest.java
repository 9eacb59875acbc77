/*
 * Sends ChangePassword with only the new password, and on a zero status copies the accepted value
 * into ServerConfig. setPasswords stores both arguments and calls execute; buildRequest and
 * onSoapResult make the same choice between them.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class ChangePasswordRequest extends SoapRequestDefaults {

	private String newPassword;
	private String password;

	@Override
	public String getMethodName() {
		return "ChangePassword";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// A valid new password is sent encoded; otherwise the second argument goes out as given,
		// without encoding.
		if (StringUtil.isValid(newPassword)) {
			soapobject1.addProperty("newPassword", CryptoUtil.encode(newPassword));
		} else {
			soapobject1.addProperty("newPassword", password);
		}
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setPasswords(String newPassword, String password) {
		this.newPassword = newPassword;
		this.password = password;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			SoapObject soapobject = (SoapObject) attributecontainer;
			int i = Integer.valueOf(soapobject.getPropertyAsString("status")).intValue();
			// Status 0 is the only case that updates ServerConfig; every status, including
			// failures, still reaches onSuccess as an Integer.
			if (i == 0) {
				ServerConfig.authPassword = newPassword;
				if (StringUtil.isValid(newPassword)) {
					ServerConfig.customEndpoint = CryptoUtil.encode(newPassword);
				} else {
					ServerConfig.customEndpoint = password;
				}
			}
			callback.onSuccess(Integer.valueOf(i));
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
