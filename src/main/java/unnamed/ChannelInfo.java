package unnamed;

import java.io.Serializable;

/**
 * What a live stream is asked for with: the device (channelUrl), the media server (puName), the
 * network type (channelId), the play method (width) and the stream type (height). index is kept
 * with it.
 */
public final class ChannelInfo
		implements Serializable {

	private static final long serialVersionUID = 7229242571428811584L;

	public int channelId;
	public String puName;
	public String channelUrl;
	public int index;
	public int width;
	public int height;

}
