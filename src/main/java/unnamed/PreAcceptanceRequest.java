/*
 * Submits a PreAcceptance request built from a ContactInfo and reports the returned status and
 * message as a StatusResult. execute stores the record before starting the request, because
 * buildRequest reads it.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class PreAcceptanceRequest extends SoapRequestDefaults {
    private ContactInfo params;

    @Override
    public final String getMethodName() {
        return "PreAcceptance";
    }

    public final void execute(ContactInfo contactInfo) {
        params = contactInfo;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            StatusResult statusResult = new StatusResult();
            SoapObject soap = (SoapObject) result;
            statusResult.status = Integer.valueOf(soap.getPrimitivePropertyAsString("status"));
            // The message is read from respMsg, not retMsg as in sibling requests.
            statusResult.message = soap.getPropertyAsString("respMsg");
            callback.onSuccess(statusResult);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // Argument mapping: name goes to content, phone to userName and address to userPhone.
        soapObject.addProperty("content", params.name);
        soapObject.addProperty("userName", params.phone);
        soapObject.addProperty("userPhone", params.address);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
