/*
 * Fetches the user's groups with only the auth header and returns them as a RangeBlock of PuInfo.
 * from holds groupCount and to holds status; getTimeout starts the call.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetGroupListRequest
		extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			RangeBlock ret = new RangeBlock();

			SoapObject rs = (SoapObject) result;
			ret.from = Integer.parseInt(rs.getPropertyAsString("groupCount"));
			ret.to = Integer.parseInt(rs.getPropertyAsString("status"));

			SoapObject al = (SoapObject) rs.getProperty("groupList");
			ArrayList<PuInfo> lstai = new ArrayList<PuInfo>();
			// elements is set only when groupList has entries; every entry is parsed in full, so
			// one bad mpCount fails the whole reply.
			if (al != null && al.getPropertyCount() != 0) {

				int nCount = al.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					PuInfo ai = new PuInfo();

					SoapObject ao = (SoapObject) al.getProperty(i);
					ai.puId = ao.getPropertyAsString("groupId");// 分组id
					ai.puName = ao.getPrimitivePropertyAsString("groupName");//分组名
					// mpCount is stored in status as an int; e.g. "4" gives 4.
					ai.status = Integer.valueOf(ao.getPrimitivePropertyAsString("mpCount"));
					ai.serial = ao.getPropertyAsString("pId");//该分组的父id

					lstai.add(ai);
				}
				ret.elements = lstai;
			}
			

			// onSuccess is called inside the try, so an exception it throws is also reported
			// through onError.
			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	@Override
	public String getMethodName() {
		return "GetGroupList";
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
