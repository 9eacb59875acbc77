package unnamed;

import java.io.Serializable;

/**
 * Channel data with an index and width and height stored as plain ints.
 */
public final class ChannelInfo
		implements Serializable {

	private static final long serialVersionUID = 7229242571428811584L;

	public String channelId;
	public String channelUrl;
	public int index;
	public int width;
	public int height;

}
