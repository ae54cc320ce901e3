package app.msg.cpspace;

// Raw resource ids of type 0x7f07
public final class Type07Ids {
	/**
	 * 2131165570 is 0x7f070182, entry 386; id07_02 is the next entry, 387.
	 */
	public static final int id07_01=       2131165570;
	public static final int id07_02=       2131165571;
}
