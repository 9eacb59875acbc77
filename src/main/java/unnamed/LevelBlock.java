package unnamed;

import java.util.ArrayList;

/** The areas of one level: children are AccountInfo items. */
public final class LevelBlock {
	public LevelRecord level;
	public int position;
	public ArrayList children;
}
