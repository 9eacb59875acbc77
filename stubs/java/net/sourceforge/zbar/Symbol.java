package net.sourceforge.zbar;

/** Stand-in for ZBar's Symbol: one decoded code, its text and its type. */
public class Symbol {
	public static final int NONE = 0;
	public static final int EAN13 = 13;
	public static final int CODE39 = 39;
	public static final int QRCODE = 64;
	public static final int CODE128 = 128;

	private final String data;
	private final int type;

	Symbol(String data, int type) {
		this.data = data;
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public int getType() {
		return type;
	}
}
