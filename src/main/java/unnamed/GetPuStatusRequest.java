/*
 * execute stores the registration in params and then runs the base request; buildRequest reads
 * params, so it relies on execute having set them first. The reply is read in onSoapResult.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Asks whether a device, by the serial it was added with (areaId), is online; the result is a
 * DeviceStatus whose status is 0 when it is.
 */
public final class GetPuStatusRequest extends SoapRequestDefaults {
    private PuRegistration params;

    @Override
    public final String getMethodName() {
        return "getPuStatus";
    }

    public final void execute(PuRegistration registration) {
        params = registration;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            DeviceStatus deviceStatus = new DeviceStatus();
            SoapObject soap = (SoapObject) result;
            // A result that is not a SoapObject, or a status that does not parse as an int, ends
            // in onError with -1 and the exception's text.
            deviceStatus.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            deviceStatus.message = soap.getPrimitivePropertyAsString("retMsg");
            callback.onSuccess(deviceStatus);
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        // The serial goes as puSn and the name as puName, nested under the auth header's root.
        SoapObject soapObject = new SoapObject("http://webservices.example", "in0");
        soapObject.addProperty("puSn", params.areaId);
        soapObject.addProperty("puName", params.name);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
