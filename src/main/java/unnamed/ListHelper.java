package unnamed;

/** The list helper a device switch list holds; nothing reads it, and it carries nothing. */
final class ListHelper {
}
