package unnamed;

import java.io.Serializable;

/** What a player is asked to play; the player keeps it while it plays. */
public class PlayItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
