/*
 * Resets a password through the ResetPswd SOAP operation and returns the status and message in a
 * CodeResult. It sends an AlarmRecord's fields as the verification code, new password and phone
 * number. The request is started with false.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class ResetPswdRequest extends SoapRequestDefaults {
    private AlarmRecord params;

    @Override
    public final String getMethodName() {
        return "ResetPswd";
    }

    public final void execute(AlarmRecord alarmRecord) {
        params = alarmRecord;
        super.execute(false);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            CodeResult codeResult = new CodeResult();
            SoapObject soap = (SoapObject) result;
            codeResult.status = Integer.valueOf(soap.getPrimitivePropertyAsString("status"));
            codeResult.message = soap.getPropertyAsString("retMsg");
            callback.onSuccess(codeResult);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // Argument mapping: alarmId goes to authenticationCode, alarmCode to newPassword and
        // occurTime to phoneNum.
        soapObject.addProperty("authenticationCode", params.alarmId);
        soapObject.addProperty("newPassword", params.alarmCode);
        soapObject.addProperty("phoneNum", params.occurTime);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
