/*
 * Serializable record of three strings: an alarm id, an alarm code and an occurrence time.
 */
package unnamed;

import java.io.Serializable;

public final class AlarmRecord
		implements Serializable {

	private static final long serialVersionUID = -3140426322789864953L;

	public String alarmId;
	public String alarmCode;
	public String occurTime;

}
