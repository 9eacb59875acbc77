/*
 * Retrieves a city list of a given type over SOAP into a CountedBlock. setTimeout stores the type
 * and starts the call with execute(false), and buildRequest sends that type. onSoapResult echoes
 * the type into count, parses cityCount and status into start and end, and copies each cityList
 * element into a ProgramEntry.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetCityListRequest
extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			CountedBlock ret = new CountedBlock();

			SoapObject rs = (SoapObject) result;
			ret.count = this.type;
			// Both counts must parse as int; a missing or non-numeric value throws and is reported
			// as error -1.
			ret.start = Integer.parseInt(rs.getPropertyAsString("cityCount"));
			ret.end = Integer.parseInt(rs.getPropertyAsString("status"));

			SoapObject cityList = (SoapObject) rs.getProperty("cityList");
			SoapObject ci = null;
			// cityList may be absent from the response; values stays unset when it is absent or empty.
			if (cityList != null && cityList.getPropertyCount() > 0) {
				ArrayList<ProgramEntry> lstCity = new ArrayList<ProgramEntry>();

				int nCount = cityList.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					ProgramEntry city = new ProgramEntry();
					
					ci = (SoapObject) cityList.getProperty(i);
					// cityName is trimmed, so surrounding spaces are dropped; e.g. "  A " becomes
					// "A".
					city.title = ci.getPropertyAsString("cityName").trim();
					city.id = ci.getPropertyAsString("cityId");
					// The server's userName, password and serverUrl are kept in endTime, channel
					// and startTime.
					city.endTime = ci.getPropertyAsString("userName");
					city.channel = ci.getPropertyAsString("password");
					city.startTime = ci.getPropertyAsString("serverUrl");

					lstCity.add(city);
				}
				ret.values = lstCity;
			}

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	private int type;
	public void setTimeout(int type) {
		this.type = type;
		super.execute(false);
	}

	@Override
	public String getMethodName() {
		return "GetCityList";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("type", this.type);

		soap.addSoapObject(pi);
		return soap;
	}
}
