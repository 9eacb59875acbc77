package unnamed;

/** The account a registration created: channelNo is the status, channelName the message, streamUrl the account and logo its password. */
public final class ChannelEntry {
	public Integer channelNo;
	public String channelName;
	public String streamUrl;
	public String logo;
}
