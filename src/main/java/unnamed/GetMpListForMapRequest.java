/*
 * Finds the mp entries around a map position over SOAP and returns them in a ContentBlock.
 * setParams stores the SourceRecord and starts the call, and buildRequest sends its latitude,
 * longitude and radius. onSoapResult echoes the record into source, parses mpCount and status into
 * start and length, and converts each userMpList element into a DeviceInfo.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetMpListForMapRequest
extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			ContentBlock ret = new ContentBlock();
			ret.source = this.params;

			SoapObject rs = (SoapObject) result;
			
			// Both counts are parsed before the list, so a non-numeric value stops the call before
			// any entry is read.
			ret.start = Integer.valueOf(rs.getPropertyAsString("mpCount"));
			ret.length = Integer.valueOf(rs.getPropertyAsString("status"));
			
			SoapObject al = (SoapObject) rs.getProperty("userMpList");
			ArrayList<DeviceInfo> lstai = new ArrayList<DeviceInfo>();
			if (al != null && al.getPropertyCount() != 0) {
				int nCount = al.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					DeviceInfo ai = new DeviceInfo();

					SoapObject ao = (SoapObject) al.getProperty(i);
					// A flag is true only for the value 1; other numbers give false, and text that
					// is not a number throws.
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
				// items is assigned only when the list has entries.
				ret.items = lstai;
			}
			

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	private SourceRecord params;

	public void setParams(SourceRecord params) {
		this.params = params;
		super.execute(true);
	}

	@Override
	public String getMethodName() {
		return "GetMpListForMap";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		// range comes from radius.
		pi.addProperty("latitude", this.params.latitude);
		pi.addProperty("longitude", this.params.longitude);
		pi.addProperty("range", this.params.radius);

		soap.addSoapObject(pi);
		return soap;
	}

}
