package unnamed;

/** An activity that shows pages. */
public interface PageHost {
}
