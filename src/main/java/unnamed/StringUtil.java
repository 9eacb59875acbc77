package unnamed;

import java.io.File;
import java.net.URLDecoder;

/**
 * String checks shared by the pages, requests and tables. Every method accepts null.
 */
public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isNotBlank(String s) {
		return s != null && s.trim().length() > 0;
	}

	/** Not blank and not the text "null" that a nil server value turns into. */
	public static boolean isValid(String s) {
		return isNotBlank(s) && !"null".equalsIgnoreCase(s.trim());
	}

	public static boolean isNumeric(String s) {
		return isNotEmpty(s) && s.matches("\\d+");
	}

	/** An 11-digit mobile number starting with 1. */
	public static boolean isPhoneNumber(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	/** A billing account: the phone number or account name the server bound, not a nil value. */
	public static boolean isValidAccount(String s) {
		return isValid(s) && !s.startsWith("anyType");
	}

	public static boolean isValidUrl(String s) {
		return s != null && (s.startsWith("http://") || s.startsWith("https://"));
	}

	/** A path naming a folder or file that exists. */
	public static boolean isValidPath(String s) {
		return isNotBlank(s) && new File(s).exists();
	}

	public static String trim(String s) {
		return s == null ? "" : s.trim();
	}

	/** URL-decodes s; text that does not decode is returned as it is. */
	public static String decode(String s, String enc) {
		try {
			return URLDecoder.decode(s, enc);
		} catch (Exception e) {
			return s;
		}
	}

	/** Never returns null. */
	public static String convert(String s) {
		return s == null ? "" : s;
	}
}
