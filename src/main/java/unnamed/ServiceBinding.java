package unnamed;

/** A listener's registration with a service: the id it was bound under, and whether it still is. */
public abstract class ServiceBinding {
	public int bindId;
	public boolean bound;
}
