package unnamed;

/** The result of a billing account change: score is the status, label the message. */
public final class ScoredLabel {
	public int score;
	public String label;
}
