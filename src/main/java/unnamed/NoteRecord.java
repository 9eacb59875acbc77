package unnamed;

/** A billing account. */
public final class NoteRecord {
	public String note;
}
