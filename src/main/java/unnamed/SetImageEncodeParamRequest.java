package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Sets the video quality and the audio of a device: content is the device, source the quality
 * parameter and time the audio flag. The result is an ErrorInfo with the status as its code.
 */
public final class SetImageEncodeParamRequest extends SoapRequestDefaults {
    private LogRecord record;

    @Override
    public final String getMethodName() {
        return "SetImageEncodeParam";
    }

    public final void send(LogRecord record) {
        this.record = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        try {
            SoapObject soap = (SoapObject) response;
            ErrorInfo result = new ErrorInfo();
            result.code = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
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
        in0.addProperty("mpId", record.content);
        in0.addProperty("paramId", record.source);
        in0.addProperty("audioFlag", record.time);
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
