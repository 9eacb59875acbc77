/*
 * Fetches a content list with only the auth header and returns it as a PagedList. page holds
 * ctntNum, pageSize holds status and items holds one SeriesEpisode per ctntList element;
 * getTimeout starts the call.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetBusinessCtntRequest
		extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			PagedList ret = new PagedList();

			SoapObject rs = (SoapObject) result;
			ret.page = Integer.valueOf(rs.getPropertyAsString("ctntNum"));
			ret.pageSize = Integer.valueOf(rs.getPropertyAsString("status"));
			
			SoapObject ctntList = (SoapObject) rs.getProperty("ctntList");
			ArrayList<SeriesEpisode> lstCtnt = new ArrayList<SeriesEpisode>();
			if (ctntList != null
					&& ctntList.getPropertyCount() != 0) {
				SeriesEpisode ctnt = null;
				SoapObject pi = null;
				for (int i = 0; i < ctntList.getPropertyCount(); i++) {
					ctnt = new SeriesEpisode();
					pi = (SoapObject) ctntList.getProperty(i);
					// index must be numeric; e.g. "3" sets episode 3, while an empty value throws
					// and the callback gets onError.
					ctnt.episode = Integer.valueOf(pi.getPropertyAsString("index"));
					ctnt.poster = pi.getPrimitivePropertyAsString("ctntUrl");
					lstCtnt.add(ctnt);
				}
			}

			// items is always assigned, so a missing or empty ctntList yields an empty list rather
			// than an unset field.
			ret.items = lstCtnt;

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}


	@Override
	public String getMethodName() {
		return "GetBusinessCtnt";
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
