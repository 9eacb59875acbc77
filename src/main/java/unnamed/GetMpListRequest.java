/*
 * Requests one page of monitoring points from the getMpList SOAP operation and turns the reply
 * into a ContentBlock of DeviceInfo entries. A caller passes the paging values to execute, which
 * keeps them in params. buildRequest reads params to fill the in0 argument block, and onSoapResult
 * copies the same record into the result. A successful parse goes to the inherited callback's
 * onSuccess; any exception goes to onError with code -1.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetMpListRequest extends SoapRequestDefaults {
    /**
     * Paging record for the pending call. execute sets it before the inherited execute starts,
     * because buildRequest reads it.
     */
    private RatioRecord params;

    @Override
    public final String getMethodName() {
        return "getMpList";
    }

    public final void execute(RatioRecord record) {
        params = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        // Any exception thrown while casting, reading or parsing the reply is caught below and
        // reported as onError(-1, message) rather than reaching the caller.
        try {
            ContentBlock block = new ContentBlock();
            SoapObject soap = (SoapObject) result;
            block.ratio = params;
            // mpCount goes into start and the status code goes into length. A non-numeric value in
            // either throws and ends in onError.
            block.start = Integer.valueOf(soap.getPropertyAsString("mpCount"));
            block.length = Integer.parseInt(soap.getPropertyAsString("status"));
            SoapObject mpListObject = (SoapObject) soap.getProperty("userMpList");
            // With an empty userMpList, items is never assigned, so it keeps the ContentBlock
            // default rather than becoming an empty list.
            if (mpListObject.getPropertyCount() != 0) {
                ArrayList list = new ArrayList<>();
                // Each child of userMpList is cast to SoapObject, so one child of another type
                // throws and the whole page is reported through onError.
                for (int i = 0; i < mpListObject.getPropertyCount(); i++) {
                    DeviceInfo device = new DeviceInfo();
                    SoapObject mpObject = (SoapObject) mpListObject.getProperty(i);
                    device.downloadFlag = isFlagSet(mpObject.getPropertyAsString("downloadFlag"));
                    device.mpType = mpObject.getPropertyAsString("mptype");
                    // billingStat, previewImgUrl and lineNumber become an empty string when the
                    // reply holds them with a null value. The other fields are copied as returned.
                    device.billingStat = mpObject.getProperty("billingStat") == null ? "" :
                            mpObject.getPropertyAsString("billingStat");
                    device.latitude = mpObject.getPropertyAsString("latitude");
                    device.longitude = mpObject.getPropertyAsString("longitude");
                    device.mpId = mpObject.getPropertyAsString("mpId");
                    device.mpName = mpObject.getPropertyAsString("mpName");
                    device.onlineFlag = isFlagSet(mpObject.getPropertyAsString("onlineFlag"));
                    device.playbackFlag = isFlagSet(mpObject.getPropertyAsString("playbackFlag"));
                    device.ptzFlag = isFlagSet(mpObject.getPropertyAsString("ptzFlag"));
                    device.alarmStatus = mpObject.getPropertyAsString("alarmStatus");
                    device.puSn = mpObject.getPropertyAsString("puSn");
                    device.previewImgUrl = mpObject.getProperty("previewImgUrl") == null ? "" :
                            mpObject.getPropertyAsString("previewImgUrl");
                    device.lineNumber = mpObject.getProperty("lineNumber") == null ? "" :
                            mpObject.getPropertyAsString("lineNumber");
                    list.add(device);
                }
                block.items = list;
            }
            callback.onSuccess(block);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // numerator is sent as pageCount and denominator as pageNum. Both are boxed because
        // addProperty takes an Object.
        soapObject.addProperty("pageCount", Integer.valueOf(params.numerator));
        soapObject.addProperty("pageNum", Integer.valueOf(params.denominator));
        rootObject.addSoapObject(soapObject);
        // Logs the assembled request tree under the dzp tag before it is returned.
        Logger.debug("dzp", "" + rootObject.toString());
        return rootObject;
    }
}
