package unnamed;

import java.io.Serializable;

/**
 * One monitoring point (a camera channel) of the account, as getMpList reports it and as the
 * local tables keep it: mpType "0" means the account owns it, billingStat is its billing state.
 * The pages add what they show: whether a demo camera is liked or
 * was clicked, and type "last" for the list's load-more row. Pages pass it to each other as an
 * intent extra.
 */
public class DeviceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mpId;
	public String mpName;
	public String mpType;
	public String billingStat;
	public String latitude;
	public String longitude;
	public String alarmStatus;
	public String puSn;
	public String previewImgUrl;
	public String lineNumber;
	public String ownerFlag = "1";
	public boolean onlineFlag;
	public boolean downloadFlag;
	public boolean playbackFlag;
	public boolean ptzFlag;
	public String type = "";
	public String description;
	public boolean previewLoaded;
	public boolean liked;
	public boolean clicked;
	public boolean isExperience;
}
