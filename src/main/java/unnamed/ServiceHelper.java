package unnamed;

/** The kernel service's helper; the kernel manager holds it as helper and as callback. */
public final class ServiceHelper {
}
