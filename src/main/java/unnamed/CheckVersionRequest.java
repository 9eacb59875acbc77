/*
 * Asks the server whether a newer client exists. setVersionInfo writes the version and login mode
 * into static ServerConfig fields, which buildRequest then reads, so the values outlive this
 * request. onSoapResult fills an UpgradeResult for the callback.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class CheckVersionRequest extends SoapRequestDefaults {

	@Override
	public String getMethodName() {
		return "checkVersion";
	}
	
	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		// Reads shared static state rather than fields of this object, so whatever last wrote
		// ServerConfig.channelId and retryCount is what gets sent.
		soapobject1.addProperty("clientVersion", ServerConfig.channelId);
		soapobject1.addProperty("loginMode", ServerConfig.retryCount);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setVersionInfo(String channelId, int retryCount) {
		ServerConfig.channelId = channelId;
		ServerConfig.retryCount = retryCount;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			UpgradeResult upgraderesult = new UpgradeResult();
			SoapObject obj = (SoapObject) attributecontainer;
			upgraderesult.newVersionFlag = Integer.parseInt(obj.getPrimitivePropertyAsString("newVersionFlag"));
			// Only flag 1 fills the remaining fields; any other flag leaves code, description and
			// url null and necessary and status 0, and fileName is never set here.
			if (upgraderesult.newVersionFlag == 1) {
				upgraderesult.newVersionCode = obj.getPrimitivePropertyAsString("nenwVersionCode");
				upgraderesult.necessary = Integer.parseInt(obj.getPrimitivePropertyAsString("pkNecessary"));
				upgraderesult.description = obj.getPrimitivePropertyAsString("pkUpgradeDescription");
				upgraderesult.url = obj.getPrimitivePropertyAsString("pkUpgradeUrl");
				upgraderesult.status = Integer.parseInt(obj.getPrimitivePropertyAsString("status"));
			}
			callback.onSuccess(upgraderesult);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
