/*
 * Renames a monitoring point through the ModifyMpName SOAP operation. execute stores a LoginInfo
 * whose username carries the point id and whose password carries the new name. The callback
 * receives only the parsed status as an Integer.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class ModifyMpNameRequest extends SoapRequestDefaults {
    private LoginInfo params;

    @Override
    public final String getMethodName() {
        return "ModifyMpName";
    }

    public final void execute(LoginInfo loginInfo) {
        params = loginInfo;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            SoapObject soap = (SoapObject) result;
            // There is no result object here; a non-numeric status goes to onError instead.
            callback.onSuccess(Integer.valueOf(soap.getPrimitivePropertyAsString("status")));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        soapObject.addProperty("mpId", params.username);
        soapObject.addProperty("mpName", params.password);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
