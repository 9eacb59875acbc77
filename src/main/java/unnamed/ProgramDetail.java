package unnamed;

/** An alarm query: the device (name), the page (startSec), its size (durationSec), and the start (poster) and end (synopsis) times. */
public final class ProgramDetail {
	public String name;
	public int startSec;
	public int durationSec;
	public String poster;
	public String synopsis;
}
