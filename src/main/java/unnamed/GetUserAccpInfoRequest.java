/*
 * Calls the GetUserAccpInfo SOAP operation with only the auth header and maps the reply into an
 * UpgradeInfo. getTimeout starts the request. onSoapResult parses three integer fields, an
 * optional message and a list of line numbers.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetUserAccpInfoRequest extends SoapRequestDefaults {
    @Override
    public final String getMethodName() {
        return "GetUserAccpInfo";
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            UpgradeInfo upgradeInfo = new UpgradeInfo();
            SoapObject soap = (SoapObject) result;
            // status goes into necessary, accpNum into status and useNum into flag. Any of them
            // being non-numeric ends in onError.
            upgradeInfo.necessary = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            // retMsg counts as absent when it is missing or null, which leaves version as an empty
            // string.
            if (!soap.hasProperty("retMsg") || soap.getPrimitiveProperty("retMsg") == null) {
                upgradeInfo.version = "";
            } else {
                upgradeInfo.version = soap.getPrimitivePropertyAsString("retMsg");
            }
            upgradeInfo.status = Integer.parseInt(soap.getPrimitivePropertyAsString("accpNum"));
            upgradeInfo.flag = Integer.parseInt(soap.getPrimitivePropertyAsString("useNum"));
            SoapObject listObject = (SoapObject) soap.getProperty("lineNumberList");
            // items is always a fresh list, empty when lineNumberList has no children. Each child
            // is stored as its string value.
            upgradeInfo.items = new ArrayList<>();
            for (int i = 0; i < listObject.getPropertyCount(); i++) {
                upgradeInfo.items.add(listObject.getPropertyAsString(i));
            }
            callback.onSuccess(upgradeInfo);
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

    /**
     * Starts the request; results arrive through the callback.
     */
    public final void getTimeout() {
        super.execute(true);
    }
}
