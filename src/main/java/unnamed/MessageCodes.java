/*
 * Protected integer codes MSG_0 to MSG_56 for subclasses, numbered so that MSG_n equals 131072 +
 * n; for example MSG_10 is 131082 and MSG_56 is 131128.
 */
package unnamed;

public abstract class MessageCodes extends BaseConstants {

	/**
	 * The block starts at 131072, which is numerically twice the 65536 of FLAG_BASE, and each next
	 * code is one higher, so every name has a distinct value.
	 */
	protected static final int MSG_0 = 131072;
	protected static final int MSG_1 = 131073;
	protected static final int MSG_2 = 131074;
	protected static final int MSG_3 = 131075;
	protected static final int MSG_4 = 131076;
	protected static final int MSG_5 = 131077;
	protected static final int MSG_6 = 131078;
	protected static final int MSG_7 = 131079;
	protected static final int MSG_8 = 131080;
	protected static final int MSG_9 = 131081;
	protected static final int MSG_10 = 131082;
	protected static final int MSG_11 = 131083;
	protected static final int MSG_12 = 131084;
	protected static final int MSG_13 = 131085;
	protected static final int MSG_14 = 131086;
	protected static final int MSG_15 = 131087;
	protected static final int MSG_16 = 131088;
	protected static final int MSG_17 = 131089;
	protected static final int MSG_18 = 131090;
	protected static final int MSG_19 = 131091;
	protected static final int MSG_20 = 131092;
	protected static final int MSG_21 = 131093;
	protected static final int MSG_22 = 131094;
	protected static final int MSG_23 = 131095;
	protected static final int MSG_24 = 131096;
	protected static final int MSG_25 = 131097;
	protected static final int MSG_26 = 131098;
	protected static final int MSG_27 = 131099;
	protected static final int MSG_28 = 131100;
	protected static final int MSG_29 = 131101;
	protected static final int MSG_30 = 131102;
	protected static final int MSG_31 = 131103;
	protected static final int MSG_32 = 131104;
	protected static final int MSG_33 = 131105;
	protected static final int MSG_34 = 131106;
	protected static final int MSG_35 = 131107;
	protected static final int MSG_36 = 131108;
	protected static final int MSG_37 = 131109;
	protected static final int MSG_38 = 131110;
	protected static final int MSG_39 = 131111;
	protected static final int MSG_40 = 131112;
	protected static final int MSG_41 = 131113;
	protected static final int MSG_42 = 131114;
	protected static final int MSG_43 = 131115;
	protected static final int MSG_44 = 131116;
	protected static final int MSG_45 = 131117;
	protected static final int MSG_46 = 131118;
	protected static final int MSG_47 = 131119;
	protected static final int MSG_48 = 131120;
	protected static final int MSG_49 = 131121;
	protected static final int MSG_50 = 131122;
	protected static final int MSG_51 = 131123;
	protected static final int MSG_52 = 131124;
	protected static final int MSG_53 = 131125;
	protected static final int MSG_54 = 131126;
	protected static final int MSG_55 = 131127;
	/**
	 * MSG_56 is the last code: 131072 + 56 = 131128, so a new MSG_57 that follows the pattern
	 * would take 131129 and keep the run unbroken.
	 */
	protected static final int MSG_56 = 131128;
	
}
