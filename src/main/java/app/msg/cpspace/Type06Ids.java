/*
 * Holds five int constants, each 0x7f060000 plus an entry index; 2131100038 is 0x7f060186, entry
 * 390.
 */
package app.msg.cpspace;

// Raw resource ids of type 0x7f06
public final class Type06Ids {
	public static final int id06_01=       2131100038;
	public static final int id06_02=       2131100039;
	public static final int id06_03=       2131100043;
	public static final int id06_04=       2131100044;
	public static final int id06_05=       2131100050;
}
