/*
 * Holds one static int, default 0, shared program-wide and not serialized with instances.
 */
package unnamed;

import java.io.Serializable;

public final class SequenceHolder
		implements Serializable {

	private static final long serialVersionUID = -9175363175981928120L;

	public static int sequence;

}
