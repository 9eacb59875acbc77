/*
 * Sends the alarm SMS notice flag with the account header and turns the reply's status and retMsg
 * into a BindResult for the listener.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Switches the SMS notice of alarms on ("1") or off ("0"); the result is a BindResult.
 */
public final class SetAlarmNoticeRequest extends SoapRequestDefaults {
    private String record;

    @Override
    public final String getMethodName() {
        return "SetAlarmNotice";
    }

    /**
     * The flag is stored before execute because buildRequest reads it while execute runs.
     */
    public final void send(String flag) {
        this.record = flag;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        // A reply that is not a SoapObject, or whose status is not a whole number such as "ok",
        // throws and reaches onError as -1 with the exception text.
        try {
            SoapObject soap = (SoapObject) response;
            BindResult result = new BindResult();
            result.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            result.message = soap.getPrimitivePropertyAsString("retMsg");
            callback.onSuccess(result);
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject in0 = new SoapObject("http://webservices.example", "in0");
        in0.addProperty("flag", record);
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
