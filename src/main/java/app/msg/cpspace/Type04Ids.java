package app.msg.cpspace;

// Raw resource ids of type 0x7f04
public final class Type04Ids {
	/**
	 * 2130969155 is 0x7f040243, with type byte 0x04 and entry 579.
	 */
	public static final int id04_01=       2130969155;
}
