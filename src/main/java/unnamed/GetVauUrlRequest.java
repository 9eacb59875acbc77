/*
 * Asks the GetVauUrl SOAP operation for the play addresses of one channel and returns them in a
 * BillingRecord. execute stores the ChannelInfo that buildRequest turns into five arguments.
 * onSoapResult reads videoPlayUrl, an optional ptzUrl and the status code.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetVauUrlRequest extends SoapRequestDefaults {
    private ChannelInfo params;

    @Override
    public final String getMethodName() {
        return "GetVauUrl";
    }

    public final void execute(ChannelInfo channelInfo) {
        params = channelInfo;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            BillingRecord billingRecord = new BillingRecord();
            SoapObject soap = (SoapObject) result;
            billingRecord.message = soap.getPrimitivePropertyAsString("videoPlayUrl");
            // ptzUrl is optional; without it billingAccount keeps its default.
            if (soap.hasProperty("ptzUrl")) {
                billingRecord.billingAccount = soap.getPrimitivePropertyAsString("ptzUrl");
            }
            // A non-numeric status throws after message is filled, and the record is then dropped
            // in favour of onError.
            billingRecord.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            callback.onSuccess(billingRecord);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // Argument mapping: puName to mcuIp, channelUrl to mpId, channelId to netType, width to
        // playMethod and height to streamingType. The three integers are boxed for addProperty.
        soapObject.addProperty("mcuIp", params.puName);
        soapObject.addProperty("mpId", params.channelUrl);
        soapObject.addProperty("netType", Integer.valueOf(params.channelId));
        soapObject.addProperty("playMethod", Integer.valueOf(params.width));
        soapObject.addProperty("streamingType", Integer.valueOf(params.height));
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
