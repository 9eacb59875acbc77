/*
 * Retrieves the notice list from the getNoticeList SOAP operation and maps it into a PagedList2 of
 * DeviceConfig entries. The request carries only the auth header, so no parameters are stored, and
 * getTimeout is the entry point that starts it. Each notice field is copied into a differently
 * named DeviceConfig field, so readers of the result must follow the mapping in onSoapResult.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetNoticeListRequest extends SoapRequestDefaults {
    @Override
    public final String getMethodName() {
        return "getNoticeList";
    }

    @Override
    public final void onSoapResult(AttributeContainer result) {
        try {
            PagedList2 pagedList = new PagedList2();
            SoapObject soap = (SoapObject) result;
            // status becomes count. retMsg is optional and becomes token, or an empty string when
            // absent.
            pagedList.count = Integer.valueOf(soap.getPropertyAsString("status"));
            pagedList.token = !soap.hasProperty("retMsg") ? "" :
                    soap.getPropertyAsString("retMsg");
            SoapObject listObject = (SoapObject) soap.getProperty("noticeList");
            // An empty noticeList leaves items at its PagedList2 default instead of an empty list.
            if (listObject.getPropertyCount() != 0) {
                ArrayList items = new ArrayList<>();
                for (int i = 0; i < listObject.getPropertyCount(); i++) {
                    DeviceConfig config = new DeviceConfig();
                    SoapObject configObject = (SoapObject) listObject.getProperty(i);
                    // Mapping: createdDate to deviceName, creator to deviceId, noticeContent to
                    // deviceType, noticeId to location, noticeTitle to owner, status to remark.
                    // Any absent child is skipped because getPropertySafely returns null for it.
                    if (configObject.getPropertySafely("createdDate") != null) {
                        config.deviceName = configObject.getPropertyAsString("createdDate");
                    }
                    if (configObject.getPropertySafely("creator") != null) {
                        config.deviceId = configObject.getPropertyAsString("creator");
                    }
                    if (configObject.getPropertySafely("noticeContent") != null) {
                        config.deviceType = configObject.getPropertyAsString("noticeContent");
                    }
                    if (configObject.getPropertySafely("noticeId") != null) {
                        config.location = configObject.getPropertyAsString("noticeId");
                    }
                    if (configObject.getPropertySafely("noticeTitle") != null) {
                        config.owner = configObject.getPropertyAsString("noticeTitle");
                    }
                    if (configObject.getPropertySafely("status") != null) {
                        config.remark = configObject.getPropertyAsString("status");
                    }
                    items.add(config);
                }
                pagedList.items = items;
            }
            callback.onSuccess(pagedList);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        return rootObject;
    }

    /**
     * Starts the request despite its name. It returns nothing, and results arrive only through the
     * callback.
     */
    public final void getTimeout() {
        super.execute(true);
    }
}
