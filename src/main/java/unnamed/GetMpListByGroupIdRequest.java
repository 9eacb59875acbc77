/*
 * Lists the mp entries of one group over SOAP into a NamedBlock of DeviceInfo. setGroupId stores
 * the id and starts the call, and buildRequest sends it as groupId. onSoapResult echoes the id
 * into name, parses status into count and turns each userMpList element into a DeviceInfo.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetMpListByGroupIdRequest
extends SoapRequestDefaults {
	/**
	 * Read by both buildRequest and onSoapResult; it is null until setGroupId runs.
	 */
	private String groupId;

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			NamedBlock ret = new NamedBlock();

			SoapObject rs = (SoapObject) result;
			ret.name = this.groupId;
			ret.count = Integer.valueOf(rs.getPropertyAsString("status"));

			SoapObject al = (SoapObject) rs.getProperty("userMpList");
			ArrayList<DeviceInfo> lstai = new ArrayList<DeviceInfo>();
			if (al != null && al.getPropertyCount() != 0) {
				int nCount = al.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					DeviceInfo ai = new DeviceInfo();

					SoapObject ao = (SoapObject) al.getProperty(i);
					// Each flag is true only when its value parses to exactly 1; e.g. "1" gives
					// true, "0" or "2" give false, and a non-numeric value throws.
					ai.downloadFlag = (Integer.valueOf(ao.getPropertyAsString("downloadFlag")) == 1);
					ai.latitude = ao.getPropertyAsString("latitude");
					ai.longitude = ao.getPropertyAsString("longitude");
					ai.mpId = ao.getPropertyAsString("mpId");
					ai.mpName = ao.getPropertyAsString("mpName");
					ai.onlineFlag = (Integer.valueOf(ao.getPropertyAsString("onlineFlag")) == 1);
					ai.playbackFlag = (Integer.valueOf(ao.getPropertyAsString("playbackFlag")) == 1);
					ai.ptzFlag = (Integer.valueOf(ao.getPropertyAsString("ptzFlag")) == 1);

					lstai.add(ai);
				}
				// entries is set only when userMpList has entries.
				ret.entries = lstai;
			}
			

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
		super.execute(true);
	}

	@Override
	public String getMethodName() {
		return "GetMpListByGroupId";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("groupId", this.groupId);

		soap.addSoapObject(pi);
		return soap;
	}

}
