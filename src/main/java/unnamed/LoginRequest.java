/*
 * Logs the user in through the login SOAP operation and returns upgrade details in an
 * UpgradeResult. configureAndExecute saves its arguments into static ServerConfig fields, and
 * buildRequest reads them back from there. The values therefore persist after the call and are
 * shared with any other code that uses ServerConfig.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class LoginRequest extends SoapRequestDefaults {
    @Override
    public final String getMethodName() {
        return "login";
    }

    /**
     * Stores channelId as ServerConfig.channelId, loginMode as retryCount, bdUserId as
     * clientVersion and bdChannelId as sessionKey, then starts the request.
     */
    public final void configureAndExecute(String channelId, int loginMode, String bdUserId, String bdChannelId) {
        ServerConfig.channelId = channelId;
        ServerConfig.retryCount = loginMode;
        ServerConfig.clientVersion = bdUserId;
        ServerConfig.sessionKey = bdChannelId;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            UpgradeResult upgradeResult = new UpgradeResult();
            SoapObject soap = (SoapObject) result;
            // userType is read into fileName whatever the flag says.
            upgradeResult.newVersionFlag = Integer.parseInt(soap.getPrimitivePropertyAsString("newVersionFlag"));
            upgradeResult.fileName = soap.getPrimitivePropertyAsString("userType");
            // Only newVersionFlag 1 fills the upgrade fields and status. For any other value they
            // keep their defaults.
            if (upgradeResult.newVersionFlag == 1) {
                upgradeResult.newVersionCode = soap.getPrimitivePropertyAsString("nenwVersionCode");
                upgradeResult.necessary = Integer.parseInt(soap.getPrimitivePropertyAsString("pkNecessary"));
                upgradeResult.description = soap.getPrimitivePropertyAsString("pkUpgradeDescription");
                upgradeResult.url = soap.getPrimitivePropertyAsString("pkUpgradeUrl");
                upgradeResult.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            }
            callback.onSuccess(upgradeResult);
        } catch (Exception e) {
            // Unlike sibling requests, failures are reported without printing a stack trace.
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // Each ServerConfig field is sent under the argument name it was passed as; for example,
        // ServerConfig.channelId is sent as clientVersion.
        soapObject.addProperty("clientVersion", ServerConfig.channelId);
        soapObject.addProperty("loginMode", Integer.valueOf(ServerConfig.retryCount));
        // mcuType is always sent as the string "1".
        soapObject.addProperty("mcuType", "1");
        soapObject.addProperty("bdUserId", ServerConfig.clientVersion);
        soapObject.addProperty("bdChannelId", ServerConfig.sessionKey);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
