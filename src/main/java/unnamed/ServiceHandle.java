package unnamed;

/** The handle of a bound service; it carries nothing. */
public class ServiceHandle {
}
