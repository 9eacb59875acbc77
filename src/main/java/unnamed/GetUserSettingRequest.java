/*
 * Reads the user's notice settings through the GetUserSetting SOAP operation, sending only the
 * auth header, and returns them as an AccountInfo2. getTimeout starts the call.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetUserSettingRequest extends SoapRequestDefaults {
    @Override
    public final String getMethodName() {
        return "GetUserSetting";
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            AccountInfo2 accountInfo = new AccountInfo2();
            SoapObject soap = (SoapObject) result;
            // status goes into type and retMsg into password.
            accountInfo.type = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            accountInfo.password = soap.getPrimitivePropertyAsString("retMsg");
            // The three notice flags are read only for status 0. Any other status leaves phoneNum,
            // areaId and customName at their defaults.
            if (accountInfo.type == 0) {
                // userLoginNoticeFlag goes to phoneNum, puLogoutNoticeFlag to areaId and
                // alarmNoticeFlag to customName.
                accountInfo.phoneNum = soap.getPrimitivePropertyAsString("userLoginNoticeFlag");
                accountInfo.areaId = soap.getPrimitivePropertyAsString("puLogoutNoticeFlag");
                accountInfo.customName = soap.getPrimitivePropertyAsString("alarmNoticeFlag");
            }
            callback.onSuccess(accountInfo);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        return rootObject;
    }

    public final void getTimeout() {
        super.execute(true);
    }
}
