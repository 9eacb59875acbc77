package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Joins a device to a Wi-Fi network: areaId is the device, areaCode the SSID, parentId its
 * security and areaName its password. The result is a PhoneInfo with the status.
 */
public final class SetWifiInfoRequest extends SoapRequestDefaults {
    private AreaInfo record;

    @Override
    public final String getMethodName() {
        return "SetWifiInfo";
    }

    public final void send(AreaInfo record) {
        this.record = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        try {
            SoapObject soap = (SoapObject) response;
            PhoneInfo result = new PhoneInfo();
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
        in0.addProperty("puId", record.areaId);
        in0.addProperty("ssid", record.areaCode);
        in0.addProperty("security", record.parentId);
        in0.addProperty("password", record.areaName);
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
