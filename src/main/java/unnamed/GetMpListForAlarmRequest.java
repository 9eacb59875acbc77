/*
 * Fetches the mp list used for alarms with only the auth header and returns it as a ListHolder of
 * NamePair, each pairing mpId with mpName; getTimeout starts the call.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetMpListForAlarmRequest
		extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			ListHolder ret = new ListHolder();

			SoapObject rs = (SoapObject) result;
			SoapObject nl = (SoapObject) rs.getProperty("mpListForAlarm");
			// mpListForAlarm must be present: a missing one throws here and is reported as error
			// -1.
			if (nl.getPropertyCount() != 0) {
				ArrayList<NamePair> lstItem = new ArrayList<NamePair>();
				SoapObject mp = null;
				int nCount = nl.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					NamePair item = new NamePair();
					mp = (SoapObject) nl.getProperty(i);
					
					item.name = mp.getPropertyAsString("mpId");
					item.value = mp.getPropertyAsString("mpName");
					lstItem.add(item);
				}
				ret.items = lstItem;
				// total is parsed only when the list has entries, so an empty list leaves both
				// items and total unset.
				ret.total = Integer.parseInt(rs.getPropertyAsString("status"));
			}
			
			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	@Override
	public String getMethodName() {
		return "getMpListForAlarm";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();
		return soap;
	}

	public void getTimeout() {
		super.execute(true);
	}

}
