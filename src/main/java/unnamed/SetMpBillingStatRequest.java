/*
 * Starts or stops billing for a device with the account header and hands only the reply's status,
 * wrapped in a CardInfo, to the listener.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Starts ("1") or stops ("2") the billing of a device: sessionId is the choice and userName the
 * device. The result is a CardInfo with the status.
 */
public final class SetMpBillingStatRequest extends SoapRequestDefaults {
    private SessionInfo record;

    @Override
    public final String getMethodName() {
        return "SetMpBillingStat";
    }

    /**
     * record is kept for buildRequest, which runs inside execute.
     */
    public final void send(SessionInfo record) {
        this.record = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        try {
            SoapObject soap = (SoapObject) response;
            CardInfo result = new CardInfo();
            // retMsg is not read here; a status that fails to parse sends -1 and the exception
            // text to onError.
            result.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            callback.onSuccess(result);
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject in0 = new SoapObject("http://webservices.example", "in0");
        // The SessionInfo fields are reused: userName holds the device id and sessionId the
        // billing choice.
        in0.addProperty("mpId", record.userName);
        in0.addProperty("billingStat", record.sessionId);
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
