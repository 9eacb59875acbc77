/*
 * Fetches a single notice by id from the getNoticeInfo SOAP operation and maps the reply into a
 * NoticeInfoResult. execute stores the TitleRecord whose title buildRequest sends as alarmId. It
 * then starts the inherited request with false, where most sibling requests pass true.
 * onSoapResult reports the result, or onError with code -1 on any exception.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetNoticeInfoRequest extends SoapRequestDefaults {
    private TitleRecord params;

    @Override
    public final String getMethodName() {
        return "getNoticeInfo";
    }

    public final void execute(TitleRecord record) {
        params = record;
        super.execute(false);
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            NoticeInfoResult noticeInfo = new NoticeInfoResult();
            SoapObject soap = (SoapObject) result;
            noticeInfo.message = soap.getPropertyAsString("retMsg");
            // The top-level status is parsed to an integer. The notice's own status string goes
            // into noticeStatus further down.
            noticeInfo.status = Integer.valueOf(soap.getPropertyAsString("status"));
            SoapObject infoObject = (SoapObject) soap.getProperty("noticeInfo");
            // getPropertySafely yields null for an absent child, so each missing notice field
            // leaves its NoticeInfoResult default untouched instead of throwing.
            if (infoObject.getPropertySafely("createdDate") != null) {
                noticeInfo.createdDate = infoObject.getPropertyAsString("createdDate");
            }
            if (infoObject.getPropertySafely("creator") != null) {
                noticeInfo.creator = infoObject.getPropertyAsString("creator");
            }
            if (infoObject.getPropertySafely("noticeContent") != null) {
                noticeInfo.noticeContent = infoObject.getPropertyAsString("noticeContent");
            }
            if (infoObject.getPropertySafely("noticeId") != null) {
                noticeInfo.noticeId = infoObject.getPropertyAsString("noticeId");
            }
            if (infoObject.getPropertySafely("noticeTitle") != null) {
                noticeInfo.noticeTitle = infoObject.getPropertyAsString("noticeTitle");
            }
            if (infoObject.getPropertySafely("status") != null) {
                noticeInfo.noticeStatus = infoObject.getPropertyAsString("status");
            }
            callback.onSuccess(noticeInfo);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject soapObject = new SoapObject("http://webservices.vendor.example", "in0");
        // The notice id is carried in the alarmId argument.
        soapObject.addProperty("alarmId", params.title);
        rootObject.addSoapObject(soapObject);
        return rootObject;
    }
}
