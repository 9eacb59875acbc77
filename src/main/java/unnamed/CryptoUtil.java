package unnamed;

import java.security.MessageDigest;

/** Encodes a password as the server and the user table keep it: its MD5, in hex. */
public final class CryptoUtil {

	private CryptoUtil() {
	}

	public static String encode(String text) {
		if (text == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
