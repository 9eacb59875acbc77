package unnamed;

/** An area level and its parent area. */
public final class LevelRecord {
	public int level;
	public String label;
}
