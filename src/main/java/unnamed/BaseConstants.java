package unnamed;

/** Base of the constant holders; a subclass that stands for a task answers its code. */
public abstract class BaseConstants {
	public int getCode() {
		return 0;
	}
}
