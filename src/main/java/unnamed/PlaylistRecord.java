package unnamed;

import java.util.ArrayList;

/** The arming schedule of a device: items are AlarmTimeSlot. */
public final class PlaylistRecord {
	public ArrayList items;
	public String title;
	public Integer count;
	public String cover;
}
