/*
 * Sends a device's arming schedule with the account header: the policy and one item for each
 * weekday slot found in params. The reply's status and retMsg come back to the listener as a
 * ServerResult, and a malformed reply goes to onError with -1.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

/**
 * Sets the arming schedule of a device: name is the device, params holds each weekday's
 * AlarmTimeSlot and the arming "policy" ("1" by schedule, "0" by hand). The result is a
 * ServerResult.
 */
public final class SetAlarmTimeRequest extends SoapRequestDefaults {
    private ParamMap record;

    @Override
    public final String getMethodName() {
        return "SetAlarmTime";
    }

    /**
     * record must be set before execute, which calls buildRequest to read it.
     */
    public final void send(ParamMap record) {
        this.record = record;
        super.execute(true);
    }

    @Override
    public final void onSoapResult(AttributeContainer response) {
        try {
            SoapObject soap = (SoapObject) response;
            ServerResult result = new ServerResult();
            result.status = Integer.parseInt(soap.getPrimitivePropertyAsString("status"));
            result.message = soap.getPrimitivePropertyAsString("retMsg");
            callback.onSuccess(result);
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        }
    }

    @Override
    public final SoapObject buildRequest() {
        SoapObject rootObject = buildAuthHeader();
        SoapObject in0 = new SoapObject("http://webservices.example", "in0");
        in0.addProperty("mpId", record.name);
        in0.addProperty("alarmPolicy", record.params.get("policy"));
        SoapObject list = new SoapObject("http://webservices.example", "alarmTimeList");
        // Only AlarmTimeSlot values become items, so the "policy" entry is skipped; with params
        // holding "policy" as "1" and slots for weeks 1 and 2, the request has alarmPolicy 1 and
        // two items.
        for (Object value : record.params.values()) {
            if (value instanceof AlarmTimeSlot) {
                AlarmTimeSlot slot = (AlarmTimeSlot) value;
                // Each item carries the week, its status and three start and end time windows.
                list.addSoapObject(new SoapObject("http://webservices.example", "item")
                        .addProperty("week", slot.week).addProperty("status", slot.status)
                        .addProperty("startTime1", slot.startTime1).addProperty("endTime1", slot.endTime1)
                        .addProperty("startTime2", slot.startTime2).addProperty("endTime2", slot.endTime2)
                        .addProperty("startTime3", slot.startTime3).addProperty("endTime3", slot.endTime3));
            }
        }
        // The list is added even when no slot was found, as an empty alarmTimeList element.
        in0.addSoapObject(list);
        rootObject.addSoapObject(in0);
        return rootObject;
    }
}
