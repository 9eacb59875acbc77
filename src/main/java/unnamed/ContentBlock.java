package unnamed;

import java.util.ArrayList;

/** One page of devices (DeviceInfo items) with the paging it was asked with. */
public final class ContentBlock {
	public ArrayList items;
	public int length;
	public RatioRecord ratio;
	public SourceRecord source;
	public int start;
}
