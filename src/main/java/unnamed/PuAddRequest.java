/*
 * Registers a device through the PuAdd SOAP operation and returns a DeviceStatus. It holds the
 * parsed status, the message and the parsed needSetWifiFlag value. execute stores the
 * PuRegistration before starting the request, because buildRequest reads it.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class PuAddRequest extends SoapRequestDefaults {
    private PuRegistration params;

    @Override
    public final String getMethodName() {
        return "PuAdd";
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
            deviceStatus.status = Integer.valueOf(soap.getPrimitivePropertyAsString("status"));
            deviceStatus.message = soap.getPropertyAsString("retMsg");
            // needSetWifiFlag is parsed into code, and a non-numeric value ends in onError.
            deviceStatus.code = Integer.valueOf(soap.getPrimitivePropertyAsString("needSetWifiFlag"));
            callback.onSuccess(deviceStatus);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // Argument mapping: puId goes to activeNum, puSn to areaId, name to puName, areaId to puSn
        // and phoneNum to lineNumber.
        soapObject.addProperty("activeNum", params.puId);
        soapObject.addProperty("areaId", params.puSn);
        soapObject.addProperty("puName", params.name);
        soapObject.addProperty("puSn", params.areaId);
        soapObject.addProperty("lineNumber", params.phoneNum);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
