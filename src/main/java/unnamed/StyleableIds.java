/*
 * Pairs eight int constants, each a distinct value from 0 to 7, with the eight-entry
 * RoundProgressBar array, so every one is a valid index into it.
 */
package unnamed;

public final class StyleableIds {
	public static final int RoundProgressBar_max = 5;
	public static final int RoundProgressBar_roundColor = 0;
	public static final int RoundProgressBar_roundProgressColor = 1;
	public static final int RoundProgressBar_roundWidth = 2;
	public static final int RoundProgressBar_style = 7;
	public static final int RoundProgressBar_textColor = 3;
	public static final int RoundProgressBar_textIsDisplayable = 6;
	public static final int RoundProgressBar_textSize = 4;
	/**
	 * For example, index 5 (RoundProgressBar_max) selects 2130771973.
	 */
	public static final int[] RoundProgressBar = { 2130771968, 2130771969,
			2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
			2130771975 };
}
