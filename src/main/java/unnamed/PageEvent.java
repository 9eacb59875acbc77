package unnamed;

/**
 * What a page is entered or left with. The hosts pass none (null), and no page reads it.
 */
public interface PageEvent {
}
