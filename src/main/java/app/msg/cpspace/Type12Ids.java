package app.msg.cpspace;

// Raw resource ids of type 0x7f12
public final class Type12Ids {
	/**
	 * 2131886346 is 0x7f12010a, with type byte 0x12 and entry 266.
	 */
	public static final int id12_01=       2131886346;
	public static final int id12_02=       2131886937;
}
