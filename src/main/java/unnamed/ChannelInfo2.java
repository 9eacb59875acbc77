package unnamed;

import java.io.Serializable;

/** The channel a player shows: the channel itself, and the device it belongs to. */
public class ChannelInfo2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public Channel channel = new Channel();
	public Device device = new Device();

	public static class Channel implements Serializable {
		private static final long serialVersionUID = 1L;
		public String channelId;
		public boolean hasPtz;
	}

	public static class Device implements Serializable {
		private static final long serialVersionUID = 1L;
		/** The device's id with the channel number, as its PTZ commands address it. */
		public String puidChannelNo;
	}
}
