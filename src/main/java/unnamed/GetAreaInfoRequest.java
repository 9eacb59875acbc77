/*
 * Loads the areas under a parent at a given level over SOAP into a LevelBlock. setParams stores
 * the LevelRecord and starts the call with execute(false). buildRequest sends its level and label
 * as areaLevel and parentAreaId. onSoapResult echoes the LevelRecord back, parses status into
 * position and maps each areaInfoList element to an AccountInfo.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetAreaInfoRequest
extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			LevelBlock ret = new LevelBlock();
			ret.level = this.params;

			SoapObject rs = (SoapObject) result;
			// status is parsed before the list, so a non-numeric value fails the whole call before
			// any area is read.
			ret.position = Integer.valueOf(rs.getPropertyAsString("status"));

			SoapObject al = (SoapObject) rs.getProperty("areaInfoList");
			ArrayList<AccountInfo> lstai = new ArrayList<AccountInfo>();
			if (al != null && al.getPropertyCount() != 0) {

				int nCount = al.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					AccountInfo ai = new AccountInfo();

					SoapObject ao = (SoapObject) al.getProperty(i);
					ai.account = ao.getPropertyAsString("areaId");
					ai.token = ao.getPropertyAsString("areaName");
					ai.displayName = ao.getPropertyAsString("parentAreaId");
					lstai.add(ai);
				}
				// children is set only for a non-empty list; otherwise it keeps its default.
				ret.children = lstai;
			}
			

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	private LevelRecord params;
	public void setParams(LevelRecord params) {
		this.params = params;
		super.execute(false);
	}

	@Override
	public String getMethodName() {
		return "GetAreaInfo";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("areaLevel", this.params.level);
		pi.addProperty("parentAreaId", this.params.label);

		soap.addSoapObject(pi);
		return soap;
	}

}
