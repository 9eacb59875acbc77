/*
 * Fetches the Wi-Fi networks reported for one device through the GetWifiInfo SOAP operation and
 * returns them as a DeviceList of CustomAccount entries. executeWithPuId stores the device id that
 * buildRequest sends as puId, then starts the request.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetWifiInfoRequest extends SoapRequestDefaults {
    /**
     * Device id for the pending call. It stays null until executeWithPuId runs.
     */
    private String puId;

    @Override
    public final String getMethodName() {
        return "GetWifiInfo";
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            DeviceList deviceList = new DeviceList();
            SoapObject soap = (SoapObject) result;
            // status and retMsg are read before the list, so a bad status sends the whole reply to
            // onError.
            deviceList.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            deviceList.message = soap.getPrimitivePropertyAsString("retMsg");
            SoapObject listObject = (SoapObject) soap.getProperty("wifiList");
            if (listObject.equals("anyType{}")) {
                deviceList.items = null;
            } else if (listObject.getPropertyCount() != 0) {
                ArrayList items = new ArrayList<>();
                for (int i = 0; i < listObject.getPropertyCount(); i++) {
                    CustomAccount account = new CustomAccount();
                    SoapObject itemObject = (SoapObject) listObject.getProperty(i);
                    // Per network: inUse goes to areaId, security to authCode, signal to
                    // customName and ssid to password.
                    account.areaId = itemObject.getPropertyAsString("inUse");
                    account.authCode = itemObject.getPropertyAsString("security");
                    account.customName = itemObject.getPropertyAsString("signal");
                    account.password = itemObject.getPropertyAsString("ssid");
                    items.add(account);
                }
                deviceList.items = items;
            }
            callback.onSuccess(deviceList);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        soapObject.addProperty("puId", puId);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }

    /**
     * Assigns puId first, because buildRequest reads it.
     */
    public final void executeWithPuId(String puId) {
        this.puId = puId;
        super.execute(true);
    }
}
