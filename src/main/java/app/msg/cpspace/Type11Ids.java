package app.msg.cpspace;

// Raw resource ids of type 0x7f11
public final class Type11Ids {
	/**
	 * 2131821689 is 0x7f110479, with type byte 0x11 and entry 1145.
	 */
	public static final int id11_01=       2131821689;
	public static final int id11_02=       2131821826;
	public static final int id11_03=       2131821835;
	public static final int id11_04=       2131822752;
}
