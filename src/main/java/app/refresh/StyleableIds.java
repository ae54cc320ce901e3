/*
 * Holds fixed integer tables for attribute lookups. The first group is a run of int index
 * constants, each naming a position inside some id array. The second is 183 int arrays of
 * attribute ids. The last part aliases two arrays, and the positions within them, from the core
 * uikit module's generated resource class. Nothing here computes anything: a caller takes an array
 * and reads or matches an element at the position named by an index constant, so the order of
 * entries in each array is what gives every index its meaning. All fields are public, static and
 * final, but only the references are fixed; array elements stay writable, so callers must treat
 * them as read-only.
 */
package app.refresh;

/**
 * Styleable attribute id arrays and the attribute indexes into them.
 */
public final class StyleableIds {

	/**
	 * Attribute indexes.
	 */
	public static final int     indexConst001       = 4;
	/**
	 * Like every indexConst field here, this is a constant variable with a literal value. Each
	 * class that reads it gets the value inlined at compile time, and reading it does not trigger
	 * initialization of this class. Changing a value therefore means recompiling every user, not
	 * just this class.
	 */
	public static final int     indexConst002       = 1;
	/**
	 * Index 0 selects the first entry, which exists in any non-empty array. Against a zero-length
	 * array such as idArray004 it still throws ArrayIndexOutOfBoundsException.
	 */
	public static final int     indexConst003       = 0;
	public static final int     indexConst004       = 2;
	public static final int     indexConst005       = 3;
	/**
	 * Values repeat across constants (0, 1 and 2 each occur many times), so a value alone does not
	 * identify a constant. An index is only meaningful together with the array it is read against.
	 */
	public static final int     indexConst006       = 6;
	public static final int     indexConst007       = 5;
	public static final int     indexConst008       = 0;
	/**
	 * Position 7 is the eighth entry, so the array read with it needs at least 8 entries.
	 * idArray007 has exactly 8, where 7 is its last slot; idArray005, with 6, would throw.
	 */
	public static final int     indexConst009       = 7;
	/**
	 * With indexConst011 through indexConst016, the values are 0, 3, 1, 4, 5, 6, 2, which cover
	 * each of 0 to 6 once. Declaration order here does not follow array order, so match constants
	 * to entries by value, never by where they sit in this list.
	 */
	public static final int     indexConst010       = 0;
	public static final int     indexConst011       = 3;
	public static final int     indexConst012       = 1;
	public static final int     indexConst013       = 4;
	public static final int     indexConst014       = 5;
	public static final int     indexConst015       = 6;
	public static final int     indexConst016       = 2;
	public static final int     indexConst017       = 1;
	public static final int     indexConst018       = 2;
	public static final int     indexConst019       = 3;
	public static final int     indexConst020       = 1;
	public static final int     indexConst021       = 0;
	public static final int     indexConst022       = 2;
	public static final int     indexConst023       = 3;
	/**
	 * The value 10 needs an array of at least 11 entries. idArray024 has 11, with index 10 as its
	 * last, while idArray029 holds only 10 and would throw on it.
	 */
	public static final int     indexConst024       = 10;
	public static final int     indexConst025       = 1;
	public static final int     indexConst026       = 1;
	public static final int     indexConst027       = 0;
	public static final int     indexConst028       = 2;
	public static final int     indexConst029       = 4;
	public static final int     indexConst030       = 5;
	public static final int     indexConst031       = 7;
	public static final int     indexConst032       = 6;
	/**
	 * The run from indexConst025 to here holds 1, 1, 0, 2, 4, 5, 7, 6, 8. The value 3 is absent,
	 * and the top value 8 requires an array of at least 9 entries.
	 */
	public static final int     indexConst033       = 8;
	public static final int     indexConst034       = 0;
	public static final int     indexConst035       = 1;
	public static final int     indexConst036       = 2;
	public static final int     indexConst037       = 1;
	public static final int     indexConst038       = 2;
	public static final int     indexConst039       = 3;
	public static final int     indexConst040       = 0;
	public static final int     indexConst041       = 4;
	public static final int     indexConst042       = 0;
	public static final int     indexConst043       = 0;
	public static final int     indexConst044       = 3;
	public static final int     indexConst045       = 1;
	public static final int     indexConst046       = 4;
	public static final int     indexConst047       = 0;
	public static final int     indexConst048       = 1;
	public static final int     indexConst049       = 0;
	public static final int     indexConst050       = 2;
	public static final int     indexConst051       = 6;
	public static final int     indexConst052       = 7;
	public static final int     indexConst053       = 4;
	public static final int     indexConst054       = 5;
	public static final int     indexConst055       = 6;
	public static final int     indexConst056       = 8;
	public static final int     indexConst057       = 0;
	public static final int     indexConst058       = 2;
	public static final int     indexConst059       = 1;
	public static final int     indexConst060       = 3;
	public static final int     indexConst061       = 4;
	public static final int     indexConst062       = 3;
	public static final int     indexConst063       = 0;
	public static final int     indexConst064       = 1;
	public static final int     indexConst065       = 5;
	public static final int     indexConst066       = 4;
	public static final int     indexConst067       = 6;
	/**
	 * An index of 9 needs at least 10 entries. idArray029 has exactly 10, so 9 reads its last
	 * entry, 2130968777.
	 */
	public static final int     indexConst068       = 9;
	public static final int     indexConst069       = 8;
	public static final int     indexConst070       = 0;
	public static final int     indexConst071       = 1;
	public static final int     indexConst072       = 9;
	public static final int     indexConst073       = 2;
	public static final int     indexConst074       = 1;
	public static final int     indexConst075       = 1;
	public static final int     indexConst076       = 0;
	public static final int     indexConst077       = 2;
	public static final int     indexConst078       = 5;
	public static final int     indexConst079       = 3;
	public static final int     indexConst080       = 6;
	public static final int     indexConst081       = 7;
	/**
	 * From here to indexConst097 the values are 13, 11, 10, 12, 15, 14, 16, 17, 19, 18, then 0,
	 * then 21, 23, 22, 24, 25. The value 20 does not appear in this stretch.
	 */
	public static final int     indexConst082       = 13;
	public static final int     indexConst083       = 11;
	public static final int     indexConst084       = 10;
	public static final int     indexConst085       = 12;
	public static final int     indexConst086       = 15;
	public static final int     indexConst087       = 14;
	public static final int     indexConst088       = 16;
	public static final int     indexConst089       = 17;
	public static final int     indexConst090       = 19;
	public static final int     indexConst091       = 18;
	/**
	 * A zero sitting among two-digit neighbours. Because the code never ties a constant to a
	 * particular array, renumber or reorder constants only after checking which array each one is
	 * read against.
	 */
	public static final int     indexConst092       = 0;
	public static final int     indexConst093       = 21;
	public static final int     indexConst094       = 23;
	public static final int     indexConst095       = 22;
	/**
	 * Index 24 reaches the final entry of idArray103, which has 25 entries.
	 */
	public static final int     indexConst096       = 24;
	/**
	 * This is the largest index constant in the class, and it requires at least 26 entries.
	 * Against idArray140 or idArray166 (26 each) it reads the last entry; against idArray103 (25
	 * entries) or idArray034 (22) it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int     indexConst097       = 25;
	public static final int     indexConst098       = 0;
	public static final int     indexConst099       = 1;
	public static final int     indexConst100       = 2;
	public static final int     indexConst101       = 4;
	public static final int     indexConst102       = 5;
	public static final int     indexConst103       = 0;
	public static final int     indexConst104       = 2;
	public static final int     indexConst105       = 7;
	public static final int     indexConst106       = 6;
	/**
	 * The run from indexConst107 to indexConst114 holds 0, 3, 4, 6, 5, 7, 2, 1, which is each of 0
	 * to 7 exactly once.
	 */
	public static final int     indexConst107       = 0;
	public static final int     indexConst108       = 3;
	public static final int     indexConst109       = 4;
	public static final int     indexConst110       = 6;
	public static final int     indexConst111       = 5;
	public static final int     indexConst112       = 7;
	public static final int     indexConst113       = 2;
	public static final int     indexConst114       = 1;
	public static final int     indexConst115       = 1;
	public static final int     indexConst116       = 0;
	public static final int     indexConst117       = 2;
	public static final int     indexConst118       = 3;
	public static final int     indexConst119       = 5;
	public static final int     indexConst120       = 4;
	public static final int     indexConst121       = 6;
	public static final int     indexConst122       = 7;
	public static final int     indexConst123       = 0;
	/**
	 * Together with indexConst125 (9), this requires at least 10 entries in whatever array the
	 * pair is read against.
	 */
	public static final int     indexConst124       = 8;
	public static final int     indexConst125       = 9;
	public static final int     indexConst126       = 2;
	public static final int     indexConst127       = 1;
	public static final int     indexConst128       = 0;
	public static final int     indexConst129       = 2;
	public static final int     indexConst130       = 1;
	public static final int     indexConst131       = 3;
	public static final int     indexConst132       = 2;
	public static final int     indexConst133       = 3;
	public static final int     indexConst134       = 3;
	public static final int     indexConst135       = 2;
	public static final int     indexConst136       = 0;
	public static final int     indexConst137       = 2;
	/**
	 * An index of 8 needs at least 9 entries. idArray002, with one entry, accepts only index 0.
	 */
	public static final int     indexConst138       = 8;
	public static final int     indexConst139       = 3;
	public static final int     indexConst140       = 7;
	public static final int     indexConst141       = 9;
	public static final int     indexConst142       = 1;
	public static final int     indexConst143       = 5;
	/**
	 * The last index constant; the id arrays below start their numbering independently at
	 * idArray001.
	 */
	public static final int     indexConst144       = 0;


	/**
	 * Attribute id arrays.
	 */
	public static final int[]     idArray001       = new int[]{
		2130968690,
		2130968697,
		2130968698,
		2130968876,
		2130968877,
		2130968878,
		2130968879,
		2130968880,
		2130968881,
		2130968924,
		2130968944,
		2130968945,
		2130968996,
		2130969143,
		2130969150,
		2130969201,
		2130969202,
		2130969205,
		2130969222,
		2130969249,
		2130969390,
		2130969512,
		2130969597,
		2130969606,
		2130969607,
		2130969870,
		2130969874,
		2130970017,
		2130970029
	};
	/**
	 * Holds a single entry, so only index 0 is valid. The same value is also the first entry of
	 * idArray048 and idArray078.
	 */
	public static final int[]     idArray002       = new int[]{
		16842931
	};
	/**
	 * Holds a single entry. The same value also appears in idArray028 at index 0 and in idArray041
	 * at index 11.
	 */
	public static final int[]     idArray003       = new int[]{
		16843071
	};
	/**
	 * Zero-length: length is 0, any index including 0 throws ArrayIndexOutOfBoundsException, and a
	 * loop over it runs no iterations. idArray070, idArray071 and idArray072 are empty too, but
	 * each is a distinct object, so == between any two of them is false.
	 */
	public static final int[]     idArray004       = new int[]{

	};
	/**
	 * Five of its six entries also appear in idArray001, but at other positions. For example,
	 * 2130969874 is index 4 here and index 26 in idArray001, so an index chosen for one array
	 * cannot be reused on the other.
	 */
	public static final int[]     idArray005       = new int[]{
		2130968690,
		2130968697,
		2130968836,
		2130969143,
		2130969874,
		2130970029
	};
	public static final int[]     idArray006       = new int[]{
		2130969039,
		2130969228
	};
	/**
	 * Eight entries in ascending order: one value below the seven larger ones, which is the
	 * pattern most mixed arrays here follow. Valid indexes are 0 to 7.
	 */
	public static final int[]     idArray007       = new int[]{
		16842994,
		2130968753,
		2130968754,
		2130969379,
		2130969380,
		2130969507,
		2130969727,
		2130969733
	};
	/**
	 * Same six values in the same order as idArray134, but a separate object. == between them is
	 * false while Arrays.equals is true, and writing into one leaves the other unchanged.
	 */
	public static final int[]     idArray008       = new int[]{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * Its second entry, 16843161, is also the sole entry of idArray135 and the first of
	 * idArray010.
	 */
	public static final int[]     idArray009       = new int[]{
		16842960,
		16843161
	};
	public static final int[]     idArray010       = new int[]{
		16843161,
		16843849,
		16843850,
		16843851
	};
	public static final int[]     idArray011       = new int[]{
		16842964,
		16843919,
		16844096,
		2130968996,
		2130969040,
		2130969368,
		2130969369,
		2130969833
	};
	/**
	 * Values step by one except where 2130969829 would sit, so 2130969830 is at index 2, not 3.
	 * The missing value appears instead in idArray088.
	 */
	public static final int[]     idArray012       = new int[]{
		2130969827,
		2130969828,
		2130969830,
		2130969831
	};
	public static final int[]     idArray013       = new int[]{
		2130969358,
		2130969359
	};
	public static final int[]     idArray014       = new int[]{
		16843033,
		2130969753,
		2130970015,
		2130970016
	};
	public static final int[]     idArray015       = new int[]{
		16843074,
		2130970009,
		2130970010,
		2130970011
	};
	public static final int[]     idArray016       = new int[]{
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * Holds 21 entries. idArray141's last four values (2130969100, 2130969110, 2130969951,
	 * 2130969985) are at indexes 12 to 15 there but at 15, 16, 19 and 20 here.
	 */
	public static final int[]     idArray017       = new int[]{
		16842804,
		2130968682,
		2130968683,
		2130968684,
		2130968685,
		2130968686,
		2130968964,
		2130968965,
		2130968966,
		2130968967,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130969066,
		2130969100,
		2130969110,
		2130969279,
		2130969372,
		2130969951,
		2130969985
	};
	/**
	 * Holds 127 entries, the most of any array in the class, so valid indexes run from 0 to 126.
	 * The step from 2130968614 to 2130968616 skips 2130968615, which shows up in idArray097
	 * instead.
	 */
	public static final int[]     idArray018       = new int[]{
		16842839,
		16842926,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968612,
		2130968613,
		2130968614,
		2130968616,
		2130968617,
		2130968618,
		2130968619,
		2130968620,
		2130968621,
		2130968622,
		2130968623,
		2130968624,
		2130968625,
		2130968626,
		2130968627,
		2130968628,
		2130968629,
		2130968630,
		2130968631,
		2130968632,
		2130968633,
		2130968634,
		2130968638,
		2130968641,
		2130968642,
		2130968643,
		2130968644,
		2130968680,
		2130968726,
		2130968746,
		2130968747,
		2130968748,
		2130968749,
		2130968750,
		2130968755,
		2130968756,
		2130968779,
		2130968788,
		2130968845,
		2130968846,
		2130968847,
		2130968848,
		2130968849,
		2130968850,
		2130968851,
		2130968858,
		2130968859,
		2130968865,
		2130968891,
		2130968940,
		2130968941,
		2130968942,
		2130968949,
		2130968951,
		2130968974,
		2130968975,
		2130968993,
		2130968994,
		2130968995,
		2130969201,
		2130969216,
		2130969375,
		2130969376,
		2130969377,
		2130969378,
		2130969381,
		2130969382,
		2130969383,
		2130969384,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969541,
		2130969542,
		2130969543,
		2130969596,
		2130969598,
		2130969649,
		2130969651,
		2130969652,
		2130969653,
		2130969695,
		2130969696,
		2130969697,
		2130969698,
		2130969744,
		2130969745,
		2130969902,
		2130969962,
		2130969964,
		2130969965,
		2130969966,
		2130969968,
		2130969969,
		2130969970,
		2130969971,
		2130969979,
		2130969980,
		2130970031,
		2130970032,
		2130970033,
		2130970034,
		2130970216,
		2130970276,
		2130970277,
		2130970278,
		2130970279,
		2130970280,
		2130970281,
		2130970282,
		2130970283,
		2130970284,
		2130970285
	};
	/**
	 * Ends with 2130969864 and 2130969865, the same final pair as idArray084, idArray088 and
	 * idArray126.
	 */
	public static final int[]     idArray019       = new int[]{
		2130969101,
		2130969702,
		2130969704,
		2130969705,
		2130969706,
		2130969864,
		2130969865
	};
	public static final int[]     idArray020       = new int[]{
		2130968691,
		2130968701,
		2130968703,
		2130969203,
		2130969447,
		2130969518,
		2130970215
	};
	public static final int[]     idArray021       = new int[]{
		2130969755,
		2130969756,
		2130969803
	};
	public static final int[]     idArray022       = new int[]{
		16843065,
		2130969148,
		2130969223,
		2130969463,
		2130969713,
		2130969716,
		2130970044,
		2130970047,
		2130970049
	};
	public static final int[]     idArray023       = new int[]{
		2130969754,
		2130969773,
		2130969804
	};
	public static final int[]     idArray024       = new int[]{
		2130968699,
		2130968996,
		2130969052,
		2130969053,
		2130969054,
		2130969055,
		2130969056,
		2130969151,
		2130969532,
		2130969534,
		2130969535
	};
	public static final int[]     idArray025       = new int[]{
		2130969240
	};
	/**
	 * Positions 12 to 15 hold 2130969532, 2130969534, 2130969535, 2130969538, which are exactly
	 * the four entries of idArray067 in the same order. An index into idArray067 must be shifted
	 * by 12 to reach the same value here.
	 */
	public static final int[]     idArray026       = new int[]{
		16843039,
		16843840,
		2130968699,
		2130968711,
		2130968712,
		2130968713,
		2130968714,
		2130968715,
		2130968717,
		2130968718,
		2130968719,
		2130969117,
		2130969532,
		2130969534,
		2130969535,
		2130969538,
		2130969707,
		2130969710
	};
	public static final int[]     idArray027       = new int[]{
		2130968647
	};
	public static final int[]     idArray028       = new int[]{
		16843071,
		16843072,
		2130968760,
		2130968761,
		2130968762,
		2130968764,
		2130968765,
		2130968766,
		2130968882,
		2130968883,
		2130968885,
		2130968886,
		2130968888
	};
	/**
	 * Ten consecutive values, 2130968768 through 2130968777, so for this array position equals
	 * value minus 2130968768. For example, 2130968772 is index 4.
	 */
	public static final int[]     idArray029       = new int[]{
		2130968768,
		2130968769,
		2130968770,
		2130968771,
		2130968772,
		2130968773,
		2130968774,
		2130968775,
		2130968776,
		2130968777
	};
	/**
	 * Holds 42 entries, the first seven below the rest. Like idArray017, idArray093, idArray145
	 * and idArray147, it opens with 16842804.
	 */
	public static final int[]     idArray030       = new int[]{
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968782,
		2130968783,
		2130968786,
		2130968787,
		2130968789,
		2130968790,
		2130968791,
		2130968793,
		2130968794,
		2130968795,
		2130968796,
		2130968797,
		2130968798,
		2130968799,
		2130968804,
		2130968805,
		2130968806,
		2130968808,
		2130968829,
		2130968830,
		2130968831,
		2130968832,
		2130968833,
		2130968834,
		2130968835,
		2130969013,
		2130969149,
		2130969206,
		2130969210,
		2130969671,
		2130969707,
		2130969710,
		2130969721,
		2130969981,
		2130969990
	};
	public static final int[]     idArray031       = new int[]{
		2130968781,
		2130968800,
		2130968801,
		2130968802,
		2130969699,
		2130969734,
		2130969735
	};
	public static final int[]     idArray032       = new int[]{
		2130969224,
		2130969226,
		2130969227
	};
	/**
	 * Holds 18 entries. It differs from idArray034 in both directions: it includes 2130969810,
	 * which that array lacks, and lacks 2130969774, 2130969814, 2130969815, 2130969817 and
	 * 2130969818, which that array has.
	 */
	public static final int[]     idArray033       = new int[]{
		2130969754,
		2130969756,
		2130969760,
		2130969761,
		2130969762,
		2130969763,
		2130969764,
		2130969765,
		2130969787,
		2130969804,
		2130969807,
		2130969808,
		2130969809,
		2130969810,
		2130969811,
		2130969812,
		2130969813,
		2130969816
	};
	/**
	 * Holds 22 entries, so valid indexes are 0 to 21. Because of the differences from idArray033,
	 * positions drift: 2130969816 is index 17 there and index 19 here.
	 */
	public static final int[]     idArray034       = new int[]{
		2130969754,
		2130969756,
		2130969760,
		2130969761,
		2130969762,
		2130969763,
		2130969764,
		2130969765,
		2130969774,
		2130969787,
		2130969804,
		2130969807,
		2130969808,
		2130969809,
		2130969811,
		2130969812,
		2130969813,
		2130969814,
		2130969815,
		2130969816,
		2130969817,
		2130969818
	};
	public static final int[]     idArray035       = new int[]{
		2130968824,
		2130968827
	};
	public static final int[]     idArray036       = new int[]{
		2130968825,
		2130969438,
		2130969700
	};
	public static final int[]     idArray037       = new int[]{
		2130968841,
		2130968842,
		2130968889,
		2130969042,
		2130969043,
		2130969044,
		2130969045,
		2130969046,
		2130969047,
		2130969048,
		2130969051,
		2130969112,
		2130969451,
		2130969685,
		2130969687,
		2130969834,
		2130970017,
		2130970019,
		2130970020,
		2130970030
	};
	public static final int[]     idArray038       = new int[]{
		2130969288,
		2130969289
	};
	public static final int[]     idArray039       = new int[]{
		16843173,
		16843551,
		16844359,
		2130968648,
		2130969275
	};
	public static final int[]     idArray040       = new int[]{
		16843015,
		2130968751,
		2130968757,
		2130968758
	};
	/**
	 * Holds 124 entries, the second most in the class; valid indexes run from 0 to 123.
	 */
	public static final int[]     idArray041       = new int[]{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968652,
		2130968653,
		2130968706,
		2130968707,
		2130968708,
		2130968778,
		2130968871,
		2130968872,
		2130968963,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969091,
		2130969092,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969138,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969337,
		2130969338,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969351,
		2130969363,
		2130969501,
		2130969502,
		2130969549,
		2130969582,
		2130969594,
		2130969642,
		2130969643,
		2130969644,
		2130970052,
		2130970054,
		2130970056,
		2130970221
	};
	/**
	 * Holds 115 entries. It shares long stretches with idArray041 and idArray045, but small
	 * insertions shift every later position, so indexes cannot be carried between them.
	 */
	public static final int[]     idArray042       = new int[]{
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968706,
		2130968707,
		2130968708,
		2130968778,
		2130968812,
		2130968813,
		2130968814,
		2130968815,
		2130968816,
		2130968868,
		2130968871,
		2130968872,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969091,
		2130969092,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969138,
		2130969281,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969337,
		2130969338,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969351,
		2130969356,
		2130969363
	};
	public static final int[]     idArray043       = new int[]{
		2130969655,
		2130969656,
		2130969657,
		2130969658
	};
	public static final int[]     idArray044       = new int[]{
		2130968874,
		2130969586
	};
	/**
	 * Holds 108 entries. The first 34 (indexes 0 to 33) match idArray041 exactly. At index 34 this
	 * array has 2130968963 while idArray041 has 2130968872, and every later position differs from
	 * there on.
	 */
	public static final int[]     idArray045       = new int[]{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968652,
		2130968653,
		2130968706,
		2130968707,
		2130968708,
		2130968778,
		2130968871,
		2130968963,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969091,
		2130969092,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969138,
		2130969290,
		2130969291,
		2130969292,
		2130969296,
		2130969300,
		2130969301,
		2130969302,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969319,
		2130969324,
		2130969325,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969337,
		2130969338,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969351,
		2130969363,
		2130969501,
		2130969502,
		2130969503,
		2130969549,
		2130969582,
		2130969594,
		2130969642,
		2130969643,
		2130969644,
		2130970052,
		2130970054,
		2130970056,
		2130970221
	};
	/**
	 * Holds 122 entries. The extra values 16843189 and 16843190 at indexes 13 and 14 push the rest
	 * back by two compared with idArray041, so 2130968652 is index 29 here but 27 there.
	 */
	public static final int[]     idArray046       = new int[]{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968652,
		2130968653,
		2130968706,
		2130968707,
		2130968708,
		2130968778,
		2130968867,
		2130968871,
		2130968872,
		2130968938,
		2130968963,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969091,
		2130969092,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969138,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969337,
		2130969338,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969351,
		2130969363,
		2130969501,
		2130969502,
		2130969549,
		2130969582,
		2130969594,
		2130969644,
		2130970054,
		2130970056
	};
	public static final int[]     idArray047       = new int[]{
		2130969274,
		2130969832
	};
	/**
	 * Seven entries starting with 16842931, the sole value of idArray002. The remaining six are
	 * all larger.
	 */
	public static final int[]     idArray048       = new int[]{
		16842931,
		2130969285,
		2130969286,
		2130969287,
		2130969336,
		2130969349,
		2130969350
	};
	/**
	 * Holds 11 entries. 2130968924 is skipped between 2130968923 and 2130968925; it sits at index
	 * 9 of idArray001 instead.
	 */
	public static final int[]     idArray049       = new int[]{
		2130968678,
		2130968918,
		2130968919,
		2130968920,
		2130968921,
		2130968922,
		2130968923,
		2130968925,
		2130968926,
		2130968927,
		2130969459
	};
	public static final int[]     idArray050       = new int[]{
		2130968675,
		2130968676,
		2130968704,
		2130968844,
		2130968968,
		2130969116,
		2130969743,
		2130969997
	};
	/**
	 * Eighteen consecutive values, 2130969014 through 2130969031, so position equals value minus
	 * 2130969014. The last index is 17.
	 */
	public static final int[]     idArray051       = new int[]{
		2130969014,
		2130969015,
		2130969016,
		2130969017,
		2130969018,
		2130969019,
		2130969020,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969029,
		2130969030,
		2130969031
	};
	public static final int[]     idArray052       = new int[]{
		2130968840,
		2130968996,
		2130969049,
		2130969149,
		2130969721,
		2130969731
	};
	/**
	 * Its first entry is the sole entry of idArray055, so index 0 yields the same value in both.
	 */
	public static final int[]     idArray053       = new int[]{
		2130968709,
		2130968710
	};
	public static final int[]     idArray054       = new int[]{
		16842766,
		2130968699,
		2130968700,
		2130968723,
		2130968996,
		2130969013,
		2130969057,
		2130969058,
		2130969149,
		2130969204,
		2130969449,
		2130969603,
		2130969671,
		2130969707,
		2130969710,
		2130969721,
		2130970198
	};
	/**
	 * One entry, identical to index 0 of idArray053; any index other than 0 throws.
	 */
	public static final int[]     idArray055       = new int[]{
		2130968709
	};
	public static final int[]     idArray056       = new int[]{
		16842927,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969258,
		2130969373
	};
	/**
	 * Seven consecutive values, 2130969102 through 2130969108; index 6 is the last.
	 */
	public static final int[]     idArray057       = new int[]{
		2130969102,
		2130969103,
		2130969104,
		2130969105,
		2130969106,
		2130969107,
		2130969108
	};
	public static final int[]     idArray058       = new int[]{
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969099,
		2130969109,
		2130969110,
		2130969111,
		2130970061
	};
	public static final int[]     idArray059       = new int[]{
		16843017,
		16843264,
		2130969113
	};
	/**
	 * The same as idArray061 plus 16842960 in the middle. That makes 16842961 index 2 here but
	 * index 1 in idArray061.
	 */
	public static final int[]     idArray060       = new int[]{
		16842755,
		16842960,
		16842961
	};
	/**
	 * Two entries; valid indexes are 0 and 1.
	 */
	public static final int[]     idArray061       = new int[]{
		16842755,
		16842961
	};
	public static final int[]     idArray062       = new int[]{
		2130969118,
		2130969233
	};
	/**
	 * Its second entry, 2130969392, also appears in idArray121 at index 5.
	 */
	public static final int[]     idArray063       = new int[]{
		2130969115,
		2130969392
	};
	/**
	 * Twelve entries, all drawn from the smaller group of values, in ascending order.
	 */
	public static final int[]     idArray064       = new int[]{
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	/**
	 * Its first entry, 16843173, is also the first entry of idArray039.
	 */
	public static final int[]     idArray065       = new int[]{
		16843173,
		16844052
	};
	public static final int[]     idArray066       = new int[]{
		2130968651,
		2130968720,
		2130968744,
		2130968890,
		2130968912,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969530,
		2130969674,
		2130969675,
		2130969682,
		2130970223
	};
	/**
	 * Four entries that reappear, in the same order, as indexes 12 to 15 of idArray026.
	 */
	public static final int[]     idArray067       = new int[]{
		2130969532,
		2130969534,
		2130969535,
		2130969538
	};
	/**
	 * Holds 19 entries, in ascending order like the arrays around it.
	 */
	public static final int[]     idArray068       = new int[]{
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968917,
		2130969114,
		2130969501,
		2130969503,
		2130970052,
		2130970054,
		2130970056
	};
	/**
	 * Holds 21 entries. The first 16 match idArray074 exactly, but the tail runs 2130970225 to
	 * 2130970229 here and 2130970224 to 2130970228 there. As a result, 2130970225 is index 16 here
	 * and index 17 in idArray074.
	 */
	public static final int[]     idArray069       = new int[]{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968917,
		2130969114,
		2130969501,
		2130969503,
		2130970054,
		2130970056,
		2130970225,
		2130970226,
		2130970227,
		2130970228,
		2130970229
	};
	/**
	 * Zero-length, like idArray004, idArray071 and idArray072; every index throws.
	 */
	public static final int[]     idArray070       = new int[]{

	};
	public static final int[]     idArray071       = new int[]{

	};
	public static final int[]     idArray072       = new int[]{

	};
	public static final int[]     idArray073       = new int[]{
		2130968917,
		2130968963,
		2130969114,
		2130969272,
		2130969503,
		2130969549,
		2130969551,
		2130969552,
		2130969553,
		2130969554,
		2130969736,
		2130970054
	};
	/**
	 * Holds 21 entries; see idArray069 for how its tail is offset by one from that array.
	 */
	public static final int[]     idArray074       = new int[]{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968917,
		2130969114,
		2130969501,
		2130969503,
		2130970054,
		2130970056,
		2130970224,
		2130970225,
		2130970226,
		2130970227,
		2130970228
	};
	public static final int[]     idArray075       = new int[]{
		2130969114,
		2130969503,
		2130969504,
		2130969505,
		2130969522,
		2130969524,
		2130969525,
		2130970058,
		2130970059,
		2130970060,
		2130970218,
		2130970219,
		2130970220
	};
	/**
	 * Holds 76 entries, ending with four values (2130969448, 2130969455, 2130969462, 2130969467)
	 * that none of idArray041, idArray042, idArray045 or idArray046 contain.
	 */
	public static final int[]     idArray076       = new int[]{
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968706,
		2130968707,
		2130968708,
		2130968778,
		2130968871,
		2130968872,
		2130969138,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969337,
		2130969338,
		2130969342,
		2130969343,
		2130969344,
		2130969345,
		2130969346,
		2130969347,
		2130969348,
		2130969351,
		2130969363,
		2130969448,
		2130969455,
		2130969462,
		2130969467
	};
	public static final int[]     idArray077       = new int[]{
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130968945,
		2130968950,
		2130969456,
		2130969720
	};
	public static final int[]     idArray078       = new int[]{
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[]     idArray079       = new int[]{
		2130969221,
		2130969225
	};
	public static final int[]     idArray080       = new int[]{
		16843436,
		16843437
	};
	/**
	 * Four consecutive values, 2130968692 to 2130968695; index 3 is the last.
	 */
	public static final int[]     idArray081       = new int[]{
		2130968692,
		2130968693,
		2130968694,
		2130968695
	};
	/**
	 * Five consecutive values, 2130969415 to 2130969419.
	 */
	public static final int[]     idArray082       = new int[]{
		2130969415,
		2130969416,
		2130969417,
		2130969418,
		2130969419
	};
	/**
	 * One entry, also present in idArray124 at index 2.
	 */
	public static final int[]     idArray083       = new int[]{
		16843296
	};
	/**
	 * Holds 21 entries, ending with the 2130969864 and 2130969865 pair also seen in idArray019.
	 */
	public static final int[]     idArray084       = new int[]{
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968699,
		2130968700,
		2130968899,
		2130968996,
		2130969205,
		2130969207,
		2130969208,
		2130969209,
		2130969211,
		2130969212,
		2130969671,
		2130969707,
		2130969710,
		2130969864,
		2130969865
	};
	/**
	 * Its second and third entries also appear in idArray031, at indexes 4 and 6 there rather than
	 * 1 and 2.
	 */
	public static final int[]     idArray085       = new int[]{
		2130968780,
		2130969699,
		2130969735
	};
	public static final int[]     idArray086       = new int[]{
		16843277,
		2130968928,
		2130968929,
		2130968930,
		2130968931,
		2130969517,
		2130969650,
		2130970286,
		2130970287,
		2130970288
	};
	public static final int[]     idArray087       = new int[]{
		16843191,
		16843192,
		16843193,
		16843194,
		2130969238,
		2130969251,
		2130969252,
		2130969259,
		2130969260,
		2130969267
	};
	public static final int[]     idArray088       = new int[]{
		16843237,
		2130968763,
		2130968782,
		2130968784,
		2130968785,
		2130968786,
		2130969671,
		2130969707,
		2130969710,
		2130969829,
		2130969864,
		2130969865
	};
	/**
	 * Identical content to idArray090 but a separate object. Its second value is also the sole
	 * entry of idArray138.
	 */
	public static final int[]     idArray089       = new int[]{
		2130968757,
		2130970199
	};
	public static final int[]     idArray090       = new int[]{
		2130968757,
		2130970199
	};
	/**
	 * The pair 2130969707 and 2130969710 recurs inside idArray026, idArray030, idArray054,
	 * idArray084, idArray088, idArray109, idArray126 and idArray144, always adjacent but at
	 * different positions.
	 */
	public static final int[]     idArray091       = new int[]{
		2130969707,
		2130969710
	};
	public static final int[]     idArray092       = new int[]{
		16843958,
		16844159,
		2130969372
	};
	/**
	 * Differs from idArray092 only in its first entry; indexes 1 and 2 yield the same values in
	 * both.
	 */
	public static final int[]     idArray093       = new int[]{
		16842804,
		16844159,
		2130969372
	};
	public static final int[]     idArray094       = new int[]{
		2130968826,
		2130969273
	};
	public static final int[]     idArray095       = new int[]{
		2130969511,
		2130969871,
		2130970018
	};
	public static final int[]     idArray096       = new int[]{
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * Holds 23 entries and contains 2130968615, the value absent from idArray018.
	 */
	public static final int[]     idArray097       = new int[]{
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968615,
		2130968635,
		2130968637,
		2130968650,
		2130968875,
		2130969211,
		2130969212,
		2130969519,
		2130969714,
		2130970036
	};
	public static final int[]     idArray098       = new int[]{
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969602,
		2130969868
	};
	/**
	 * Six consecutive values, 2130969469 to 2130969474.
	 */
	public static final int[]     idArray099       = new int[]{
		2130969469,
		2130969470,
		2130969471,
		2130969472,
		2130969473,
		2130969474
	};
	public static final int[]     idArray100       = new int[]{
		2130968652,
		2130968653,
		2130968963,
		2130969500,
		2130969502,
		2130969549,
		2130969642,
		2130969643,
		2130969644,
		2130970054
	};
	/**
	 * Eight consecutive values, 2130969490 to 2130969497; index 7 is the last.
	 */
	public static final int[]     idArray101       = new int[]{
		2130969490,
		2130969491,
		2130969492,
		2130969493,
		2130969494,
		2130969495,
		2130969496,
		2130969497
	};
	public static final int[]     idArray102       = new int[]{
		2130969523,
		2130969526
	};
	/**
	 * Holds 25 entries, so valid indexes are 0 to 24. indexConst096 (24) reaches its last entry,
	 * while indexConst097 (25) is one past the end.
	 */
	public static final int[]     idArray103       = new int[]{
		16842901,
		16842902,
		16842903,
		16842904,
		16842927,
		16843087,
		16843108,
		16843692,
		16844085,
		2130968721,
		2130968722,
		2130969683,
		2130969974,
		2130969975,
		2130969976,
		2130969977,
		2130969978,
		2130969986,
		2130969987,
		2130969988,
		2130969989,
		2130969991,
		2130969992,
		2130969993,
		2130969994
	};
	public static final int[]     idArray104       = new int[]{
		2130968657,
		2130968915,
		2130969281,
		2130969478,
		2130969501,
		2130969722
	};
	public static final int[]     idArray105       = new int[]{
		2130968932,
		2130969282
	};
	/**
	 * Three consecutive values directly after 2130969947, which is the second entry of idArray110.
	 */
	public static final int[]     idArray106       = new int[]{
		2130969948,
		2130969949,
		2130969950
	};
	public static final int[]     idArray107       = new int[]{
		2130968699,
		2130968996,
		2130969235,
		2130969242,
		2130969243,
		2130969250,
		2130969265,
		2130969266,
		2130969267,
		2130969278,
		2130969457
	};
	public static final int[]     idArray108       = new int[]{
		2130969142,
		2130969458
	};
	/**
	 * Holds 23 entries; it shares 2130969142 with idArray108 and ends with the 2130969707 and
	 * 2130969710 pair.
	 */
	public static final int[]     idArray109       = new int[]{
		16842964,
		16842973,
		16843039,
		2130968996,
		2130969142,
		2130969235,
		2130969239,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969264,
		2130969267,
		2130969457,
		2130969707,
		2130969710
	};
	public static final int[]     idArray110       = new int[]{
		2130968820,
		2130969947
	};
	public static final int[]     idArray111       = new int[]{
		2130968679,
		2130968958,
		2130968961,
		2130968962,
		2130969370,
		2130969444,
		2130969454,
		2130969506,
		2130969515,
		2130969528,
		2130969673,
		2130969747,
		2130969748,
		2130969749,
		2130969750,
		2130969751,
		2130970039,
		2130970040,
		2130970041
	};
	/**
	 * Its second entry, 16843126, also appears in idArray132 at index 1.
	 */
	public static final int[]     idArray112       = new int[]{
		16843126,
		16843465,
		2130969529
	};
	public static final int[]     idArray113       = new int[]{
		2130969826
	};
	public static final int[]     idArray114       = new int[]{
		16842972,
		16843551,
		2130969324,
		2130969501,
		2130970221
	};
	/**
	 * One entry, which is also the middle entry (index 1) of idArray036.
	 */
	public static final int[]     idArray115       = new int[]{
		2130969438
	};
	public static final int[]     idArray116       = new int[]{
		2130969464,
		2130970214
	};
	public static final int[]     idArray117       = new int[]{
		2130969531,
		2130969537
	};
	public static final int[]     idArray118       = new int[]{
		16842948,
		16842987,
		16842993,
		2130969059,
		2130969060,
		2130969061,
		2130969062,
		2130969063,
		2130969283,
		2130969666,
		2130969742,
		2130969819
	};
	public static final int[]     idArray119       = new int[]{
		2130968724,
		2130968725,
		2130968905,
		2130969364,
		2130969366,
		2130969668,
		2130969670,
		2130970062
	};
	public static final int[]     idArray120       = new int[]{
		2130968728,
		2130968730,
		2130970037,
		2130970038
	};
	public static final int[]     idArray121       = new int[]{
		2130968655,
		2130968681,
		2130968817,
		2130968818,
		2130969065,
		2130969392,
		2130969741
	};
	public static final int[]     idArray122       = new int[]{
		2130969229
	};
	public static final int[]     idArray123       = new int[]{
		2130968716
	};
	public static final int[]     idArray124       = new int[]{
		16842970,
		16843039,
		16843296,
		16843364,
		2130968829,
		2130968866,
		2130968933,
		2130969136,
		2130969213,
		2130969280,
		2130969645,
		2130969646,
		2130969693,
		2130969694,
		2130969869,
		2130969896,
		2130970222
	};
	/**
	 * Ten entries from 2130968894 to 2130968904, with 2130968899 skipped, so from 2130968900 on,
	 * position equals value minus 2130968895. The skipped value appears in idArray084.
	 */
	public static final int[]     idArray125       = new int[]{
		2130968894,
		2130968895,
		2130968896,
		2130968897,
		2130968898,
		2130968900,
		2130968901,
		2130968902,
		2130968903,
		2130968904
	};
	/**
	 * Its first seven entries are consecutive, 2130968882 to 2130968888. idArray028 holds five of
	 * them (all but 2130968884 and 2130968887) at indexes 8 to 12.
	 */
	public static final int[]     idArray126       = new int[]{
		2130968882,
		2130968883,
		2130968884,
		2130968885,
		2130968886,
		2130968887,
		2130968888,
		2130969707,
		2130969710,
		2130969864,
		2130969865
	};
	public static final int[]     idArray127       = new int[]{
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969139,
		2130969140,
		2130969276,
		2130969277,
		2130969998,
		2130969999,
		2130970000,
		2130970001,
		2130970002,
		2130970006,
		2130970007,
		2130970008,
		2130970012,
		2130970044,
		2130970045,
		2130970046,
		2130970048
	};
	/**
	 * Holds 37 entries, mostly one-apart values with scattered gaps; valid indexes run from 0 to
	 * 36.
	 */
	public static final int[]     idArray128       = new int[]{
		16842986,
		16842987,
		2130969754,
		2130969757,
		2130969758,
		2130969759,
		2130969766,
		2130969767,
		2130969768,
		2130969769,
		2130969770,
		2130969771,
		2130969772,
		2130969775,
		2130969776,
		2130969777,
		2130969778,
		2130969779,
		2130969780,
		2130969782,
		2130969783,
		2130969784,
		2130969785,
		2130969788,
		2130969789,
		2130969792,
		2130969793,
		2130969794,
		2130969795,
		2130969796,
		2130969797,
		2130969798,
		2130969799,
		2130969800,
		2130969801,
		2130969804,
		2130969805
	};
	public static final int[]     idArray129       = new int[]{
		2130969360,
		2130969361
	};
	/**
	 * Three consecutive values, 2130969738 to 2130969740.
	 */
	public static final int[]     idArray130       = new int[]{
		2130969738,
		2130969739,
		2130969740
	};
	public static final int[]     idArray131       = new int[]{
		16843039,
		2130968636,
		2130968654,
		2130968696,
		2130968699,
		2130968700,
		2130968996,
		2130969445
	};
	public static final int[]     idArray132       = new int[]{
		16842930,
		16843126,
		16843131,
		16843362,
		2130969597
	};
	/**
	 * Its second entry, 2130968873, is also the first entry of idArray173.
	 */
	public static final int[]     idArray133       = new int[]{
		16842960,
		2130968873
	};
	/**
	 * Same content as idArray008 but a distinct object; see the note there.
	 */
	public static final int[]     idArray134       = new int[]{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[]     idArray135       = new int[]{
		16843161
	};
	public static final int[]     idArray136       = new int[]{
		2130968934
	};
	public static final int[]     idArray137       = new int[]{
		16843044,
		16843045,
		16843074,
		2130969726,
		2130969746,
		2130969900,
		2130969901,
		2130969903,
		2130970003,
		2130970004,
		2130970005,
		2130970043,
		2130970050,
		2130970051
	};
	public static final int[]     idArray138       = new int[]{
		2130970199
	};
	public static final int[]     idArray139       = new int[]{
		16842754,
		16842994,
		16843087
	};
	/**
	 * Holds 26 entries, 2130969904 to 2130969930 without 2130969927. Indexes 0 to 22 follow value
	 * minus 2130969904, and later ones are one lower. For example, 2130969928 is index 23, not 24.
	 */
	public static final int[]     idArray140       = new int[]{
		2130969904,
		2130969905,
		2130969906,
		2130969907,
		2130969908,
		2130969909,
		2130969910,
		2130969911,
		2130969912,
		2130969913,
		2130969914,
		2130969915,
		2130969916,
		2130969917,
		2130969918,
		2130969919,
		2130969920,
		2130969921,
		2130969922,
		2130969923,
		2130969924,
		2130969925,
		2130969926,
		2130969928,
		2130969929,
		2130969930
	};
	public static final int[]     idArray141       = new int[]{
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969100,
		2130969110,
		2130969951,
		2130969985
	};
	/**
	 * Holds 14 entries, in ascending order.
	 */
	public static final int[]     idArray142       = new int[]{
		16842901,
		16842902,
		16842903,
		16843087,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		2130968721,
		2130968722,
		2130969982,
		2130969986,
		2130969987
	};
	public static final int[]     idArray143       = new int[]{
		2130969983
	};
	/**
	 * Holds 65 entries; valid indexes are 0 to 64.
	 */
	public static final int[]     idArray144       = new int[]{
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		2130968733,
		2130968734,
		2130968735,
		2130968736,
		2130968737,
		2130968738,
		2130968739,
		2130968740,
		2130968741,
		2130968742,
		2130968743,
		2130968906,
		2130968907,
		2130968908,
		2130968909,
		2130968910,
		2130968911,
		2130969005,
		2130969006,
		2130969007,
		2130969008,
		2130969009,
		2130969010,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969037,
		2130969038,
		2130969041,
		2130969144,
		2130969145,
		2130969146,
		2130969147,
		2130969154,
		2130969156,
		2130969157,
		2130969158,
		2130969544,
		2130969545,
		2130969546,
		2130969547,
		2130969548,
		2130969583,
		2130969584,
		2130969585,
		2130969599,
		2130969600,
		2130969601,
		2130969707,
		2130969710,
		2130969821,
		2130969822,
		2130969823,
		2130969824,
		2130969825,
		2130969893,
		2130969894,
		2130969895
	};
	public static final int[]     idArray145       = new int[]{
		16842804,
		2130969011,
		2130969012
	};
	/**
	 * Holds 30 entries and shares six consecutive values, 2130968876 to 2130968881, with
	 * idArray001, at indexes 5 to 10 here and 3 to 8 there.
	 */
	public static final int[]     idArray146       = new int[]{
		16842927,
		16843072,
		2130968752,
		2130968838,
		2130968839,
		2130968876,
		2130968877,
		2130968878,
		2130968879,
		2130968880,
		2130968881,
		2130969390,
		2130969391,
		2130969446,
		2130969457,
		2130969509,
		2130969510,
		2130969597,
		2130969870,
		2130969872,
		2130969873,
		2130970017,
		2130970021,
		2130970022,
		2130970023,
		2130970024,
		2130970025,
		2130970026,
		2130970027,
		2130970028
	};
	public static final int[]     idArray147       = new int[]{
		16842804,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968699
	};
	/**
	 * Twelve entries: nine consecutive smaller values from 16843552 to 16843560, then 16843770,
	 * 16843840 and 2130970052.
	 */
	public static final int[]     idArray148       = new int[]{
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130970052
	};
	public static final int[]     idArray149       = new int[]{
		16842960,
		2130968687,
		2130968869,
		2130968870,
		2130968992,
		2130969282,
		2130969498,
		2130969549,
		2130969820,
		2130970053,
		2130970055
	};
	public static final int[]     idArray150       = new int[]{
		2130969781,
		2130969786,
		2130969790,
		2130969791,
		2130969802,
		2130969806
	};
	public static final int[]     idArray151       = new int[]{
		2130970193
	};
	public static final int[]     idArray152       = new int[]{
		2130970079,
		2130970084,
		2130970085
	};
	public static final int[]     idArray153       = new int[]{
		2130970080,
		2130970081,
		2130970082,
		2130970083
	};
	/**
	 * The first ten entries are consecutive, 2130970108 to 2130970117; the eleventh, 2130970165,
	 * breaks the run.
	 */
	public static final int[]     idArray154       = new int[]{
		2130970108,
		2130970109,
		2130970110,
		2130970111,
		2130970112,
		2130970113,
		2130970114,
		2130970115,
		2130970116,
		2130970117,
		2130970165
	};
	public static final int[]     idArray155       = new int[]{
		2130970104,
		2130970105,
		2130970106
	};
	public static final int[]     idArray156       = new int[]{
		2130970118,
		2130970119,
		2130970120,
		2130970121,
		2130970122
	};
	public static final int[]     idArray157       = new int[]{
		2130970133
	};
	public static final int[]     idArray158       = new int[]{
		2130970123,
		2130970124,
		2130970125,
		2130970126,
		2130970127
	};
	public static final int[]     idArray159       = new int[]{
		2130969137
	};
	public static final int[]     idArray160       = new int[]{
		2130970146
	};
	/**
	 * Nine consecutive values, 2130970135 to 2130970143.
	 */
	public static final int[]     idArray161       = new int[]{
		2130970135,
		2130970136,
		2130970137,
		2130970138,
		2130970139,
		2130970140,
		2130970141,
		2130970142,
		2130970143
	};
	public static final int[]     idArray162       = new int[]{
		2130970151,
		2130970152,
		2130970153,
		2130970154,
		2130970155,
		2130970159,
		2130970160
	};
	/**
	 * Ten consecutive values, 2130970093 to 2130970102.
	 */
	public static final int[]     idArray163       = new int[]{
		2130970093,
		2130970094,
		2130970095,
		2130970096,
		2130970097,
		2130970098,
		2130970099,
		2130970100,
		2130970101,
		2130970102
	};
	public static final int[]     idArray164       = new int[]{
		2130970194,
		2130970195
	};
	public static final int[]     idArray165       = new int[]{
		2130970128,
		2130970129,
		2130970130
	};
	/**
	 * Holds 26 entries, so indexConst097 (25) reads its last one.
	 */
	public static final int[]     idArray166       = new int[]{
		2130970086,
		2130970103,
		2130970131,
		2130970132,
		2130970134,
		2130970144,
		2130970145,
		2130970147,
		2130970148,
		2130970149,
		2130970150,
		2130970161,
		2130970162,
		2130970163,
		2130970164,
		2130970166,
		2130970167,
		2130970168,
		2130970169,
		2130970170,
		2130970171,
		2130970172,
		2130970178,
		2130970179,
		2130970180,
		2130970181
	};
	/**
	 * Eight consecutive values, 2130968593 to 2130968600.
	 */
	public static final int[]     idArray167       = new int[]{
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600
	};
	public static final int[]     idArray168       = new int[]{
		2130969141,
		2130969234,
		2130969520,
		2130969521,
		2130969604,
		2130969605,
		2130969654,
		2130969703
	};
	public static final int[]     idArray169       = new int[]{
		2130970087,
		2130970107,
		2130970182
	};
	/**
	 * Ten consecutive values, 2130970183 to 2130970192.
	 */
	public static final int[]     idArray170       = new int[]{
		2130970183,
		2130970184,
		2130970185,
		2130970186,
		2130970187,
		2130970188,
		2130970189,
		2130970190,
		2130970191,
		2130970192
	};
	public static final int[]     idArray171       = new int[]{
		2130969230,
		2130969365,
		2130969898
	};
	public static final int[]     idArray172       = new int[]{
		2130969932,
		2130969939,
		2130969945,
		2130969946
	};
	public static final int[]     idArray173       = new int[]{
		2130968873,
		2130969660,
		2130969661,
		2130969662,
		2130969663
	};
	public static final int[]     idArray174       = new int[]{
		16842752,
		16842970,
		2130969533,
		2130969536,
		2130969995
	};
	public static final int[]     idArray175       = new int[]{
		16842964,
		2130968699,
		2130968700
	};
	/**
	 * One entry, which is also index 0 of idArray041, idArray042, idArray045, idArray046,
	 * idArray076 and idArray118, and index 1 of idArray077.
	 */
	public static final int[]     idArray176       = new int[]{
		16842948
	};
	public static final int[]     idArray177       = new int[]{
		16842960,
		16842994,
		16842995
	};
	public static final int[]     idArray178       = new int[]{
		16842960,
		2130968591,
		2130968592,
		2130968819,
		2130968992,
		2130969214,
		2130969215,
		2130969498,
		2130969503,
		2130969527,
		2130969549,
		2130969701,
		2130970053,
		2130970197,
		2130970217
	};
	public static final int[]     idArray179       = new int[]{
		2130968868
	};
	/**
	 * Seven consecutive values, 2130970269 to 2130970275.
	 */
	public static final int[]     idArray180       = new int[]{
		2130970269,
		2130970270,
		2130970271,
		2130970272,
		2130970273,
		2130970274,
		2130970275
	};
	/**
	 * Holds 29 consecutive values, 2130969835 to 2130969863, so position equals value minus
	 * 2130969835, giving indexes 0 to 28.
	 */
	public static final int[]     idArray181       = new int[]{
		2130969835,
		2130969836,
		2130969837,
		2130969838,
		2130969839,
		2130969840,
		2130969841,
		2130969842,
		2130969843,
		2130969844,
		2130969845,
		2130969846,
		2130969847,
		2130969848,
		2130969849,
		2130969850,
		2130969851,
		2130969852,
		2130969853,
		2130969854,
		2130969855,
		2130969856,
		2130969857,
		2130969858,
		2130969859,
		2130969860,
		2130969861,
		2130969862,
		2130969863
	};
	/**
	 * Ends at 2130970065, one below the first entry of idArray183, so the two arrays split a
	 * single unbroken run of 16 values.
	 */
	public static final int[]     idArray182       = new int[]{
		2130970063,
		2130970064,
		2130970065
	};
	/**
	 * Holds 13 consecutive values from 2130970066, so position equals value minus 2130970066. For
	 * example, 2130970070 is index 4.
	 */
	public static final int[]     idArray183       = new int[]{
		2130970066,
		2130970067,
		2130970068,
		2130970069,
		2130970070,
		2130970071,
		2130970072,
		2130970073,
		2130970074,
		2130970075,
		2130970076,
		2130970077,
		2130970078
	};

	/**
	 * UikitSpineView's attributes (res/values/core_attrs.xml) and their indexes.
	 */
	public static final int[]     uikitSpineView = com.daltavia.core.uikit.R.styleable.UikitSpineView;
	/**
	 * Holds the value of the resource class's UikitSpineView_enableChatView field. It is a
	 * position within uikitSpineView, not an attribute id, so use it only with that array.
	 * uikitSpineView refers to the same array object as the resource class's field, because
	 * assigning an array reference does not copy it.
	 */
	public static final int       uikitSpineViewEnableChatView = com.daltavia.core.uikit.R.styleable.UikitSpineView_enableChatView;
	/**
	 * Like its neighbours, this is an index into uikitSpineView; reading past that array's length
	 * throws.
	 */
	public static final int       uikitSpineViewEnableTouchChatView = com.daltavia.core.uikit.R.styleable.UikitSpineView_enableTouchChatView;
	public static final int       uikitSpineViewEnableGuideChatView = com.daltavia.core.uikit.R.styleable.UikitSpineView_enableGuideChatView;

	/**
	 * ButtonBackgroundHelper's attributes (res/values/nb_video_attrs.xml) and their indexes.
	 */
	public static final int[]     backgroundAttrs = com.daltavia.core.uikit.R.styleable.ButtonBackground;
	/**
	 * Each of these 24 ints holds the value of the matching ButtonBackground_ field in the
	 * resource class. Each is a position within backgroundAttrs, which refers to the same array
	 * object as that class's ButtonBackground.
	 */
	public static final int       startColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgStartColor;
	public static final int       middleColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgMiddleColor;
	public static final int       endColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgEndColor;
	public static final int       gradientOrientation = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgGradientOrientation;
	/**
	 * The fill, text and stroke values each come as a normal, pressed and disabled triple, giving
	 * three separate positions per group.
	 */
	public static final int       normalFillColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgNormalFillColor;
	public static final int       pressedFillColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgPressedFillColor;
	public static final int       disabledFillColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgDisabledFillColor;
	public static final int       fadeDuration = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgFadeDuration;
	/**
	 * cornerRadius and the four per-corner fields below are separate positions, so reading one
	 * does not yield the others.
	 */
	public static final int       cornerRadius = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgCornerRadius;
	public static final int       topLeftRadius = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgTopLeftRadius;
	public static final int       topRightRadius = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgTopRightRadius;
	public static final int       bottomRightRadius = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgBottomRightRadius;
	public static final int       bottomLeftRadius = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgBottomLeftRadius;
	public static final int       circle = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgCircle;
	public static final int       normalTextColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgNormalTextColor;
	public static final int       pressedTextColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgPressedTextColor;
	public static final int       disabledTextColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgDisabledTextColor;
	public static final int       dashSize = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgDashSize;
	public static final int       normalStrokeWidth = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgNormalStrokeWidth;
	public static final int       pressedStrokeWidth = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgPressedStrokeWidth;
	public static final int       disabledStrokeWidth = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgDisabledStrokeWidth;
	public static final int       normalStrokeColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgNormalStrokeColor;
	public static final int       pressedStrokeColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgPressedStrokeColor;
	/**
	 * This is the last member: the class declares no methods, so everything it offers is read
	 * directly from these static fields.
	 */
	public static final int       disabledStrokeColor = com.daltavia.core.uikit.R.styleable.ButtonBackground_bgDisabledStrokeColor;
}
