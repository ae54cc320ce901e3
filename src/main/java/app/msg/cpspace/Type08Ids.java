/*
 * Holds eighty int constants of one resource type, each 0x7f080000 (2131230720) plus an entry
 * index in the low 16 bits. The values rise strictly in the order declared, with no repeats, in
 * short consecutive runs split by gaps. They are static final ints set from literals, so they are
 * compile-time constants. A class that reads one gets the number copied in when it is compiled,
 * and it must be recompiled when a value here changes.
 */
package app.msg.cpspace;

// Raw resource ids of type 0x7f08
public final class Type08Ids {
	/**
	 * 2131230868 minus 2131230720 leaves 148, so this is 0x7f080094, entry 148.
	 */
	public static final int id08_01=       2131230868;
	public static final int id08_02=       2131230872;
	public static final int id08_03=       2131230922;
	/**
	 * Entries 202 and 203 (0xca and 0xcb) sit next to each other.
	 */
	public static final int id08_04=       2131230923;
	public static final int id08_05=       2131230926;
	public static final int id08_06=       2131230935;
	public static final int id08_07=       2131230936;
	/**
	 * 2131230994 gives entry 274 (0x112); entries 217 to 273 have no field here.
	 */
	public static final int id08_08=       2131230994;
	public static final int id08_09=       2131231004;
	public static final int id08_10=       2131231048;
	public static final int id08_11=       2131231049;
	public static final int id08_12=       2131231050;
	/**
	 * id08_13 to id08_17 cover entries 375 to 379 in one unbroken run.
	 */
	public static final int id08_13=       2131231095;
	public static final int id08_14=       2131231096;
	public static final int id08_15=       2131231097;
	public static final int id08_16=       2131231098;
	public static final int id08_17=       2131231099;
	/**
	 * 2131231233 is 0x7f080201, entry 513; with a 16-bit index no value of this type can pass
	 * 0x7f08ffff.
	 */
	public static final int id08_18=       2131231233;
	public static final int id08_19=       2131231234;
	public static final int id08_20=       2131231235;
	public static final int id08_21=       2131231236;
	/**
	 * Entry 1256 (0x4e8) has no neighbour on either side among these fields.
	 */
	public static final int id08_22=       2131231976;
	public static final int id08_23=       2131232185;
	public static final int id08_24=       2131232186;
	public static final int id08_25=       2131232238;
	public static final int id08_26=       2131232239;
	public static final int id08_27=       2131232240;
	public static final int id08_28=       2131232241;
	public static final int id08_29=       2131232242;
	public static final int id08_30=       2131232293;
	public static final int id08_31=       2131232294;
	public static final int id08_32=       2131232307;
	public static final int id08_33=       2131232476;
	public static final int id08_34=       2131232477;
	public static final int id08_35=       2131232478;
	public static final int id08_36=       2131232479;
	public static final int id08_37=       2131232504;
	/**
	 * The values jump by 614, from entry 1784 to entry 2398 (0x95e).
	 */
	public static final int id08_38=       2131233118;
	public static final int id08_39=       2131233120;
	public static final int id08_40=       2131233126;
	public static final int id08_41=       2131233128;
	/**
	 * id08_42 to id08_45 run through entries 2409 to 2412.
	 */
	public static final int id08_42=       2131233129;
	public static final int id08_43=       2131233130;
	public static final int id08_44=       2131233131;
	public static final int id08_45=       2131233132;
	public static final int id08_46=       2131233145;
	public static final int id08_47=       2131233146;
	public static final int id08_48=       2131233148;
	public static final int id08_49=       2131233149;
	public static final int id08_50=       2131233152;
	public static final int id08_51=       2131233159;
	public static final int id08_52=       2131233164;
	public static final int id08_53=       2131233165;
	public static final int id08_54=       2131233166;
	public static final int id08_55=       2131233167;
	public static final int id08_56=       2131233169;
	public static final int id08_57=       2131233170;
	public static final int id08_58=       2131233171;
	public static final int id08_59=       2131233172;
	public static final int id08_60=       2131233174;
	public static final int id08_61=       2131233190;
	public static final int id08_62=       2131233191;
	public static final int id08_63=       2131233192;
	public static final int id08_64=       2131233193;
	public static final int id08_65=       2131233221;
	public static final int id08_66=       2131233222;
	public static final int id08_67=       2131233229;
	public static final int id08_68=       2131233235;
	public static final int id08_69=       2131233236;
	public static final int id08_70=       2131233237;
	public static final int id08_71=       2131233238;
	public static final int id08_72=       2131233239;
	/**
	 * 2131234133 is entry 3413 (0xd55), 894 past entry 2519 on the line before.
	 */
	public static final int id08_73=       2131234133;
	public static final int id08_74=       2131234160;
	public static final int id08_75=       2131234162;
	public static final int id08_76=       2131234163;
	public static final int id08_77=       2131234165;
	public static final int id08_78=       2131234166;
	public static final int id08_79=       2131234167;
	/**
	 * The largest value here, 2131234308, is 0x7f080e04, entry 3588.
	 */
	public static final int id08_80=       2131234308;
}
