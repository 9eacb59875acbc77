/*
 * Requests a phone verification code through the PhoneAuth SOAP operation and returns it in a
 * ResultMessage. executeWithPhoneAndType stores the number and type that buildRequest sends, then
 * starts the inherited request with false.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class PhoneAuthRequest extends SoapRequestDefaults {
    private String phoneNum;
    private int type;

    @Override
    public final String getMethodName() {
        return "PhoneAuth";
    }

    public final void executeWithPhoneAndType(String phone, int i) {
        phoneNum = phone;
        type = i;
        super.execute(false);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            ResultMessage resultMessage = new ResultMessage();
            SoapObject soap = (SoapObject) result;
            // status goes into status and retMsg into extra.
            resultMessage.status = Integer.valueOf(soap.getPrimitivePropertyAsString("status"));
            resultMessage.extra = soap.getPrimitivePropertyAsString("retMsg");
            // A null authCode leaves message null, so callers must handle a reply that carries no
            // code.
            if (soap.getPrimitiveProperty("authCode") == null) {
                resultMessage.message = null;
            } else {
                resultMessage.message = soap.getPrimitivePropertyAsString("authCode");
            }
            callback.onSuccess(resultMessage);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        soapObject.addProperty("phoneNum", phoneNum);
        // type is boxed because addProperty takes an Object.
        soapObject.addProperty("type", Integer.valueOf(type));
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
