/*
 * Fetches a page of alarms over SOAP and turns the reply into a ProgramBlock of MediaItem entries.
 * setParams stores the ProgramDetail and starts the call. buildRequest copies five of its fields
 * into an in0 child under the auth header. onSoapResult maps each alarmList element onto MediaItem
 * fields and passes the block to the callback, or reports -1 with the exception text if any step
 * throws.
 */
package unnamed;

import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public class GetAlarmListRequest
extends SoapRequestDefaults {

	@Override
	public void onSoapResult(AttributeContainer result) {
		try {
			ProgramBlock ret = new ProgramBlock();
			ret.detail = params;

			SoapObject rs = (SoapObject) result;
			// A reply without alarmList leaves al null, so the next line throws and the callback
			// gets onError(-1, ...).
			SoapObject al = (SoapObject) rs.getProperty("alarmList");
			if (al.getPropertyCount() != 0) {
				ArrayList<MediaItem> lstItem = new ArrayList<MediaItem>();

				int nCount = al.getPropertyCount();
				for (int i = 0; i < nCount; i++) {
					MediaItem item = new MediaItem();

					SoapObject ai = (SoapObject) al.getProperty(i);
					Logger.log("test", String.valueOf(ai));
					// When additionalInfo=null appears after the start of the element's text form,
					// rawMedia becomes an empty string instead of the property being read.
					if(String.valueOf(ai).indexOf("additionalInfo=null") > 0) {
						item.rawMedia = "";
					} else {
						item.rawMedia = ai.getPropertyAsString("additionalInfo");
					}
							
					item.description = ai.getPropertyAsString("serverUrl");
					item.author = ai.getProperty("thumbnailServerUrl") == null?"":ai.getPropertyAsString("thumbnailServerUrl");
					// parseMediaUrls takes the two URLs just read, so description and author must
					// be set before this call.
					item.parseMediaUrls(item.description, item.author);

					item.title = ai.getPropertyAsString("alarmCode");
					item.subtitle = ai.getPropertyAsString("alarmOccurTime");
					item.date = ai.getProperty("alarmId") == null?"":ai.getPropertyAsString("alarmId");


					item.tag = ai.getPropertyAsString("puId");
					item.link = ai.getPropertyAsString("puName");
					lstItem.add(item);
				}
				ret.entries = lstItem;
			}
			

			// index and total are filled even when the list is empty; a non-numeric alarmNum or
			// status throws NumberFormatException and ends in onError.
			ret.index = Integer.valueOf(rs.getPropertyAsString("alarmNum"));
			ret.total = Integer.valueOf(rs.getPropertyAsString("status"));

			this.callback.onSuccess(ret);
		} catch (Exception ex) {
			ex.printStackTrace();
			this.callback.onError(-1, ex.toString());
		}
	}

	private ProgramDetail params;
	public void setParams(ProgramDetail params) {
		this.params = params;
		super.execute(true);
	}

	@Override
	public String getMethodName() {
		return "GetAlarmList";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soap = super.buildAuthHeader();

		SoapObject pi = new SoapObject("http://webservices.example", "in0");
		pi.addProperty("mpId", this.params.name);
		pi.addProperty("pageCount", this.params.startSec);
		pi.addProperty("pageNum", this.params.durationSec);
		pi.addProperty("startTime", this.params.poster);
		pi.addProperty("endTime", this.params.synopsis);

		soap.addSoapObject(pi);
		return soap;
	}
}
