/*
 * Fetches one alarm by id and returns a MediaEntry whose MediaItem is filled from the nested
 * alarmInfo object, including URLs passed through parseMediaUrls.
 */
package unnamed;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapObject;

public final class GetAlarmInfoRequest extends SoapRequestDefaults {

	private TitleRecord query;

	@Override
	public String getMethodName() {
		return "getAlarmInfo";
	}

	@Override
	public SoapObject buildRequest() {
		SoapObject soapobject = buildAuthHeader();
		SoapObject soapobject1 = new SoapObject("http://webservices.example", "in0");
		soapobject1.addProperty("alarmId", query.title);
		soapobject.addSoapObject(soapobject1);
		return soapobject;
	}

	public void setQuery(TitleRecord irecord) {
		query = irecord;
		// Passes false to execute, like CheckAuthCode and CustomAdd.
		execute(false);
	}

	@Override
	public void onSoapResult(AttributeContainer attributecontainer) {
		try {
			MediaEntry mediaentry = new MediaEntry();
			SoapObject soapobject = (SoapObject) attributecontainer;
			mediaentry.caption = soapobject.getPropertyAsString("retMsg");
			mediaentry.type = Integer.valueOf(soapobject.getPropertyAsString("status"));
			// A reply without alarmInfo makes this or the following reads throw, which the catch
			// reports as onError(-1, ...).
			SoapObject soapobject1 = (SoapObject) soapobject.getProperty("alarmInfo");
			mediaentry.media = new MediaItem();
			// additionalInfo is optional; getPropertySafely returns the null default when it is
			// absent, so rawMedia is only set when present.
			if (null != soapobject1.getPropertySafely("additionalInfo", null)) {
				mediaentry.media.rawMedia = soapobject1.getPropertyAsString("additionalInfo");
			}
			mediaentry.media.description = soapobject1.getPropertyAsString("serverUrl");
			mediaentry.media.author = soapobject1.getProperty("thumbnailServerUrl") == null ? ""
					: soapobject1.getPropertyAsString("thumbnailServerUrl");
			// Runs after description and author are set, since it takes those two values, and
			// before title and subtitle.
			mediaentry.media.parseMediaUrls(mediaentry.media.description, mediaentry.media.author);
			mediaentry.media.title = soapobject1.getPropertyAsString("alarmCode");
			mediaentry.media.subtitle = soapobject1.getPropertyAsString("alarmOccurTime");
			callback.onSuccess(mediaentry);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(-1, e.toString());
		}
	}
}
