/*
 * Sends an arm or disarm order for one device channel with the account header and hands the
 * listener the reply's status as an Integer.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Arms (status 0) or disarms (1) a device channel; the result is the status the server answers, 1
 * meaning it failed.
 */
public final class SetAlarmStatusRequest extends SoapRequestDefaults {
    private SmsRecord record;

    @Override
    public final String getMethodName() {
        return "SetAlarmStatus";
    }

    /**
     * Stores record before execute, since buildRequest reads it during the call.
     */
    public final void send(SmsRecord record) {
        this.record = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        // A status that does not parse as an int goes to onError as -1 with the exception text.
        try {
            SoapObject soap = (SoapObject) response;
            callback.onSuccess(Integer.valueOf(Integer.parseInt(soap.getPrimitivePropertyAsString("status"))));
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject in0 = new SoapObject("http://webservices.example", "in0");
        // The SmsRecord fields are reused here: phoneNum carries the device id, message the
        // channel id and status the order.
        in0.addProperty("puId", record.phoneNum);
        in0.addProperty("channelId", record.message);
        in0.addProperty("status", Integer.valueOf(record.status));
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
