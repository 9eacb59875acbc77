package unnamed;

import java.util.ArrayList;

/** The image encode parameters of a device: children are the qualities (MpInfo), name the audio flag. */
public final class CategoryRecord {
	public ArrayList children;
	public String name;
	public String icon;
	public int order;
}
