package unnamed;

import java.util.ArrayList;

/** One page of the arm/disarm list: the devices (cells) and the counts the server gives. */
public final class AlarmGrid {
	public SizeRecord size;
	public ArrayList cells;
	public int rows;
	public int cols;
}
