package unnamed;

import java.io.Serializable;

/**
 * One monitoring point (a camera channel) of the account, as getMpList reports it and as the
 * local tables keep it. Pages pass it to each other as an intent extra.
 */
public class DeviceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mpId;
	public String mpName;
	public String latitude;
	public String longitude;
	public String alarmStatus;
	public String puSn;
	public String previewImgUrl;
	public boolean onlineFlag;
	public boolean ptzFlag;
}
