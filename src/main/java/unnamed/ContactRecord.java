package unnamed;

/** One device channel of the arm/disarm list. */
public final class ContactRecord {
	public String note;
	public String phone;
	public String name;
	public String email;
	public String address;
}
