/*
 * Queries SD card details for one device through the getSDCardInfo SOAP operation and returns them
 * as an AlarmPage of KeyValueRecord2 entries. execute keeps the SessionToken whose token
 * buildRequest sends as puId. onSoapResult reads status and retMsg first, then each card in
 * sdcardList. A failure at any step is reported through onError with code -1.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetSdCardInfoRequest extends SoapRequestDefaults {
    /**
     * Package-private, unlike the private params fields in sibling requests. execute assigns it
     * before the request starts.
     */
    SessionToken params;

    @Override
    public final String getMethodName() {
        return "getSDCardInfo";
    }

    public final void execute(SessionToken token) {
        params = token;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            AlarmPage resultObject = new AlarmPage();
            SoapObject soap = (SoapObject) result;
            resultObject.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            resultObject.message = soap.getPrimitivePropertyAsString("retMsg");
            SoapObject listObject = (SoapObject) soap.getProperty("sdcardList");
            // A null sdcardList gives null items, while a present but empty list leaves items at
            // the AlarmPage default.
            if (listObject == null) {
                resultObject.items = null;
            } else if (listObject.getPropertyCount() > 0) {
                ArrayList items = new ArrayList<>();
                for (int i = 0; i < listObject.getPropertyCount(); i++) {
                    KeyValueRecord2 record = new KeyValueRecord2();
                    SoapObject itemObject = (SoapObject) listObject.getProperty(i);
                    // an empty SOAP value is rendered as "anyType{}"
                    if (itemObject.getPropertyAsString("availableCapacity").equals("anyType{}")) {
                        // An empty availableCapacity becomes "0.0", so an empty capacity element
                        // reads as zero in key.
                        record.key = "0.0";
                    } else {
                        record.key = itemObject.getPropertyAsString("availableCapacity");
                    }
                    // Per card: capacity goes to value, diskNumber to label and status to extra.
                    record.value = itemObject.getPropertyAsString("capacity");
                    record.label = itemObject.getPropertyAsString("diskNumber");
                    record.extra = itemObject.getPropertyAsString("status");
                    items.add(record);
                }
                resultObject.items = items;
            }
            callback.onSuccess(resultObject);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        soapObject.addProperty("puId", params.token);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
