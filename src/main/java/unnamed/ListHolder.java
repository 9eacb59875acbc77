package unnamed;

import java.util.ArrayList;

/** Devices for the alarm query with their count. */
public final class ListHolder {
	public ArrayList items;
	public int total;
}
