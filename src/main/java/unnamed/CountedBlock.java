package unnamed;

import java.util.ArrayList;

/** The demo cities: values are ProgramEntry items. */
public final class CountedBlock {
	public int count;
	public int end;
	public int start;
	public ArrayList values;
}
