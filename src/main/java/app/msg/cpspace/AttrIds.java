package app.msg.cpspace;

// Raw resource ids of type 0x7f01
public final class AttrIds {
	/**
	 * Each value is 0x7f010000 plus an entry index; 2130771979 is 0x7f01000b, entry 11.
	 */
	public static final int attrId01=       2130771979;
	public static final int attrId02=       2130772029;
	public static final int attrId03=       2130772030;
	public static final int attrId04=       2130772076;
	public static final int attrId05=       2130772077;
	public static final int attrId06=       2130772078;
	public static final int attrId07=       2130772079;
	public static final int attrId08=       2130772080;
	public static final int attrId09=       2130772081;
	public static final int attrId10=       2130772082;
}
