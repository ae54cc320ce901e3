/*
 * Holds one hundred and twenty int constants of one resource type, each 0x7f0c0000 (2131492864)
 * plus a 16-bit entry index, listed in strictly rising order without repeats. Ninety-three of them
 * form two consecutive blocks, entries 1306 to 1371 and 1374 to 1400. Twenty-one scattered entries
 * come before the blocks and six come after them. The fields are compile-time constants, so each
 * class that reads one holds a copied value, and that class picks up a change only when it is
 * recompiled.
 */
package app.msg.cpspace;

// Raw resource ids of type 0x7f0c
public final class Type0CIds {
	/**
	 * 2131492922 minus 2131492864 is 58, so this is 0x7f0c003a, entry 58, the lowest value in the
	 * table.
	 */
	public static final int id0C_001=       2131492922;
	public static final int id0C_002=       2131492948;
	public static final int id0C_003=       2131492985;
	/**
	 * Entries 137 and 138 (0x89, 0x8a) are adjacent, as are entries 144 and 145 two fields later.
	 */
	public static final int id0C_004=       2131493001;
	public static final int id0C_005=       2131493002;
	public static final int id0C_006=       2131493008;
	public static final int id0C_007=       2131493009;
	public static final int id0C_008=       2131493021;
	public static final int id0C_009=       2131493034;
	public static final int id0C_010=       2131493043;
	/**
	 * 2131493156 is entry 292 (0x124); entries 303 to 306 follow a few fields on as one run.
	 */
	public static final int id0C_011=       2131493156;
	public static final int id0C_012=       2131493166;
	public static final int id0C_013=       2131493167;
	public static final int id0C_014=       2131493168;
	public static final int id0C_015=       2131493169;
	public static final int id0C_016=       2131493170;
	/**
	 * Entries 396 and 397, that is 0x18c and 0x18d.
	 */
	public static final int id0C_017=       2131493260;
	public static final int id0C_018=       2131493261;
	/**
	 * Entry 708 (0x2c4) stands alone, and so do the next two values, entries 1067 and 1077.
	 */
	public static final int id0C_019=       2131493572;
	public static final int id0C_020=       2131493931;
	public static final int id0C_021=       2131493941;
	/**
	 * This starts the longest run, from id0C_022 at entry 1306 (0x51a) to id0C_087 at entry 1371
	 * (0x55b). Each of its 66 fields is one entry past the last, so field n of the run is entry
	 * 1284 plus n; for n = 22 that gives 1306.
	 */
	public static final int id0C_022=       2131494170;
	public static final int id0C_023=       2131494171;
	public static final int id0C_024=       2131494172;
	public static final int id0C_025=       2131494173;
	public static final int id0C_026=       2131494174;
	public static final int id0C_027=       2131494175;
	public static final int id0C_028=       2131494176;
	public static final int id0C_029=       2131494177;
	public static final int id0C_030=       2131494178;
	public static final int id0C_031=       2131494179;
	public static final int id0C_032=       2131494180;
	public static final int id0C_033=       2131494181;
	public static final int id0C_034=       2131494182;
	public static final int id0C_035=       2131494183;
	public static final int id0C_036=       2131494184;
	public static final int id0C_037=       2131494185;
	public static final int id0C_038=       2131494186;
	public static final int id0C_039=       2131494187;
	public static final int id0C_040=       2131494188;
	public static final int id0C_041=       2131494189;
	public static final int id0C_042=       2131494190;
	public static final int id0C_043=       2131494191;
	public static final int id0C_044=       2131494192;
	public static final int id0C_045=       2131494193;
	public static final int id0C_046=       2131494194;
	public static final int id0C_047=       2131494195;
	public static final int id0C_048=       2131494196;
	public static final int id0C_049=       2131494197;
	public static final int id0C_050=       2131494198;
	public static final int id0C_051=       2131494199;
	public static final int id0C_052=       2131494200;
	public static final int id0C_053=       2131494201;
	public static final int id0C_054=       2131494202;
	public static final int id0C_055=       2131494203;
	public static final int id0C_056=       2131494204;
	public static final int id0C_057=       2131494205;
	public static final int id0C_058=       2131494206;
	public static final int id0C_059=       2131494207;
	public static final int id0C_060=       2131494208;
	public static final int id0C_061=       2131494209;
	public static final int id0C_062=       2131494210;
	public static final int id0C_063=       2131494211;
	public static final int id0C_064=       2131494212;
	public static final int id0C_065=       2131494213;
	public static final int id0C_066=       2131494214;
	public static final int id0C_067=       2131494215;
	public static final int id0C_068=       2131494216;
	public static final int id0C_069=       2131494217;
	public static final int id0C_070=       2131494218;
	public static final int id0C_071=       2131494219;
	public static final int id0C_072=       2131494220;
	public static final int id0C_073=       2131494221;
	public static final int id0C_074=       2131494222;
	public static final int id0C_075=       2131494223;
	public static final int id0C_076=       2131494224;
	public static final int id0C_077=       2131494225;
	public static final int id0C_078=       2131494226;
	public static final int id0C_079=       2131494227;
	public static final int id0C_080=       2131494228;
	public static final int id0C_081=       2131494229;
	public static final int id0C_082=       2131494230;
	public static final int id0C_083=       2131494231;
	public static final int id0C_084=       2131494232;
	public static final int id0C_085=       2131494233;
	public static final int id0C_086=       2131494234;
	/**
	 * This ends the first run at entry 1371. Entries 1372 and 1373 have no field, so the next
	 * value is three higher.
	 */
	public static final int id0C_087=       2131494235;
	/**
	 * The second run goes from entry 1374 (0x55e) to entry 1400 (0x578) over 27 fields. Here field
	 * n is entry 1286 plus n, an offset two larger because of the two skipped entries; for n = 88
	 * that gives 1374.
	 */
	public static final int id0C_088=       2131494238;
	public static final int id0C_089=       2131494239;
	public static final int id0C_090=       2131494240;
	public static final int id0C_091=       2131494241;
	public static final int id0C_092=       2131494242;
	public static final int id0C_093=       2131494243;
	public static final int id0C_094=       2131494244;
	public static final int id0C_095=       2131494245;
	public static final int id0C_096=       2131494246;
	public static final int id0C_097=       2131494247;
	public static final int id0C_098=       2131494248;
	public static final int id0C_099=       2131494249;
	public static final int id0C_100=       2131494250;
	public static final int id0C_101=       2131494251;
	public static final int id0C_102=       2131494252;
	public static final int id0C_103=       2131494253;
	public static final int id0C_104=       2131494254;
	public static final int id0C_105=       2131494255;
	public static final int id0C_106=       2131494256;
	public static final int id0C_107=       2131494257;
	public static final int id0C_108=       2131494258;
	public static final int id0C_109=       2131494259;
	public static final int id0C_110=       2131494260;
	public static final int id0C_111=       2131494261;
	public static final int id0C_112=       2131494262;
	public static final int id0C_113=       2131494263;
	/**
	 * Last field of the second run, entry 1400.
	 */
	public static final int id0C_114=       2131494264;
	/**
	 * The values jump by 342 to entry 1742 (0x6ce) and run without a break to the end.
	 */
	public static final int id0C_115=       2131494606;
	public static final int id0C_116=       2131494607;
	public static final int id0C_117=       2131494608;
	public static final int id0C_118=       2131494609;
	public static final int id0C_119=       2131494610;
	/**
	 * The largest value, 2131494611, is 0x7f0c06d3, entry 1747; the high half 0x7f0c stays fixed
	 * while an entry index fits in 16 bits.
	 */
	public static final int id0C_120=       2131494611;
}
