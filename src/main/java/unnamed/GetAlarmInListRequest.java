/*
 * Fetches one page of alarm entries. setQuery stores the page request and calls execute;
 * buildRequest sends its width as pageCount and height as pageNum; onSoapResult builds an
 * AlarmGrid holding that same query, one ContactRecord per list item, and the count and status.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetAlarmInListRequest extends SoapRequestDefaults {

	private SizeRecord query;

	@Override
	public String getMethodName() {
		return "GetAlarmInList";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		soapobject1.addProperty("pageCount", Integer.valueOf(query.width));
		soapobject1.addProperty("pageNum", Integer.valueOf(query.height));
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setQuery(SizeRecord sizerecord) {
		query = sizerecord;
		execute(true);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			AlarmGrid alarmgrid = new AlarmGrid();
			// Keeps the query object itself, not a copy, so the result shows which page it
			// answers.
			alarmgrid.size = query;
			SoapObject soapobject = (SoapObject) attributecontainer;
			SoapObject soapobject1 = (SoapObject) soapobject.getProperty("alarmInList");
			// A null or empty alarmInList skips the loop and leaves cells unassigned.
			if (null != soapobject1 && 0 != soapobject1.getPropertyCount()) {
				ArrayList arraylist = new ArrayList();
				// Items keep reply order, e.g. three children give three records at indexes 0 to
				// 2; a child that is not a SoapObject aborts with onError.
				for (int i = 0; i < soapobject1.getPropertyCount(); i++) {
					ContactRecord contactrecord = new ContactRecord();
					SoapObject soapobject2 = (SoapObject) soapobject1.getProperty(i);
					contactrecord.note = soapobject2.getPropertyAsString("puName");
					contactrecord.phone = soapobject2.getPropertyAsString("channelId");
					contactrecord.name = soapobject2.getPropertyAsString("alarmStatus");
					contactrecord.email = soapobject2.getPropertyAsString("puId");
					contactrecord.address = soapobject2.getPropertyAsString("puLogoutAlarmStatus");
					arraylist.add(contactrecord);
				}
				alarmgrid.cells = arraylist;
			}
			alarmgrid.rows = Integer.valueOf(soapobject.getPropertyAsString("count"));
			alarmgrid.cols = Integer.valueOf(soapobject.getPropertyAsString("status"));
			callback.onSuccess(alarmgrid);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}

}
