package unnamed;

/** An SD card to format: the device (first) and the disk (second). */
public final class TextPair {
	public String first;
	public String second;
}
