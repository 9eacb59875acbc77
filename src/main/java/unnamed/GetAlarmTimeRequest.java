/*
 * Requests the alarm time schedule for one mpId and returns it as a PlaylistRecord. setParams
 * stores the NameRecord and starts the call, and buildRequest sends only its name as mpId.
 * onSoapResult turns each alarmTimeList element into an AlarmTimeSlot, then copies alarmPolicy,
 * status and retMsg onto the record. Any exception is reported to the callback as error -1 with
 * its text.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetAlarmTimeRequest
extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			PlaylistRecord ret = new PlaylistRecord();

			SoapObject rs = (SoapObject) result;
			SoapObject tl = (SoapObject) rs.getProperty("alarmTimeList");
			// A missing or empty alarmTimeList leaves items unset, while the record's other fields
			// are still filled.
			if (tl != null && tl.getPropertyCount() != 0) {
				ArrayList<AlarmTimeSlot> lstTime = new ArrayList<AlarmTimeSlot>();
				SoapObject time = null;
				int nCount = tl.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					time = (SoapObject) tl.getProperty(i);
					AlarmTimeSlot t = new AlarmTimeSlot();
					// Each start and end time is optional per slot; an absent one keeps the
					// AlarmTimeSlot field's default.
					if(time.getProperty("endTime1") != null) {
						t.endTime1 = time.getPropertyAsString("endTime1");
					}
					if(time.getProperty("endTime2") != null) {
						t.endTime2 = time.getPropertyAsString("endTime2");
					}
					if(time.getProperty("endTime3") != null) {
						t.endTime3 = time.getPropertyAsString("endTime3");
					}
					
					if(time.getProperty("startTime1") != null) {
						t.startTime1 = time.getPropertyAsString("startTime1");
					}
					if(time.getProperty("startTime2") != null) {
						t.startTime2 = time.getPropertyAsString("startTime2");
					}
					if(time.getProperty("startTime3") != null) {
						t.startTime3 = time.getPropertyAsString("startTime3");
					}
					
					// Unlike the times, status and week are read unconditionally.
					t.status = time.getPropertyAsString("status");
					t.week = time.getPropertyAsString("week");
					lstTime.add(t);
				}
				ret.items = lstTime;
			}
			

			
			ret.title = rs.getPropertyAsString("alarmPolicy");
			// count holds the numeric status; e.g. "0" becomes 0, while text such as "ok" throws
			// and goes to onError.
			ret.count = Integer.valueOf(rs.getPropertyAsString("status"));
			ret.cover = rs.getPropertyAsString("retMsg");

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}
	
	private NameRecord params;
	public void setParams(NameRecord params) {
		this.params = params;
		super.execute(true);
	}

	@Override
	public String getMethodName() {
		return "GetAlarmTime";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("mpId", this.params.name);

		soap.addSoapObject(pi);
		return soap;
	}
}
