/*
 * Queries the image encoding parameters of one mpId and stream type into a CategoryRecord.
 * setParams stores the PairNameUrl and starts the call, and buildRequest sends its name and url as
 * mpId and streamType. onSoapResult maps each imageEncodeParamList element to an MpInfo, then
 * fills name, icon and order from audioFlag, retMsg and status.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetImageEncodeParamRequest
		extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			CategoryRecord ret = new CategoryRecord();

			SoapObject rs = (SoapObject) result;
			
			SoapObject tl = (SoapObject) rs.getProperty("imageEncodeParamList");
			if (tl != null && tl.getPropertyCount() != 0) {
				ArrayList<MpInfo> lstTime = new ArrayList<MpInfo>();
				SoapObject time = null;
				int nCount = tl.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					time = (SoapObject) tl.getProperty(i);
					MpInfo t = new MpInfo();
					// inUse, paramId and paramName land in mpId, mpName and mpPhone.
					t.mpId = time.getPropertyAsString("inUse");
					t.mpName = time.getPropertyAsString("paramId");
					t.mpPhone = time.getPropertyAsString("paramName");
					lstTime.add(t);
				}
				ret.children = lstTime;
			}

			// A reply without audioFlag is treated as "0".
			if(rs.getProperty("audioFlag") == null) {
				ret.name = "0";
			} else {
				ret.name = rs.getPropertyAsString("audioFlag");
			}
			
			ret.icon = rs.getPropertyAsString("retMsg");
			// order is parsed last, so a non-numeric status discards everything read above and
			// goes to onError.
			ret.order = Integer.valueOf(rs.getPropertyAsString("status"));

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	private PairNameUrl params;
	public void setParams(PairNameUrl params) {
		this.params = params;
		super.execute(true);
	}

	@Override
	public String getMethodName() {
		return "GetImageEncodeParam";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("mpId", this.params.name);
		pi.addProperty("streamType", this.params.url);

		soap.addSoapObject(pi);
		return soap;
	}
}
