/*
 * Holds a flat table of int constants that other code refers to by name; the class has no other
 * members and no behaviour.
 */
package app.garden.route;

public final class ResIdsA {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; after changing a value, recompile those readers or they keep the old number.
     */
    public static final int resIdA01 = 2131493743;
    public static final int resIdA02 = 2131493038;
    public static final int resIdA03 = 2131493089;
    public static final int resIdA04 = 2131493090;
    public static final int resIdA05 = 2131493237;
    /**
     * Field numbering does not follow value order: resIdA06 holds 2131493740, three below
     * resIdA01, so any sorting or range check must use the values, not the names.
     */
    public static final int resIdA06 = 2131493740;
    public static final int resIdA07 = 2131493739;
    public static final int resIdA08 = 2131493741;
    public static final int resIdA09 = 2131493742;
    public static final int resIdA10 = 2131493744;
    public static final int resIdA11 = 2131494692;
    public static final int resIdA12 = 2131494695;
    public static final int resIdA13 = 2131494699;
    public static final int resIdA14 = 2131494696;
    public static final int resIdA15 = 2131494701;
    public static final int resIdA16 = 2131494702;
    public static final int resIdA17 = 2131494704;
    public static final int resIdA18 = 2131494703;
    public static final int resIdA19 = 2131494705;
    public static final int resIdA20 = 2131494710;
    public static final int resIdA21 = 2131494707;
    public static final int resIdA22 = 2131494706;
    public static final int resIdA23 = 2131494708;
    public static final int resIdA24 = 2131494709;
    public static final int resIdA25 = 2131494713;
    public static final int resIdA26 = 2131494711;
    public static final int resIdA27 = 2131494715;
    public static final int resIdA28 = 2131494719;
    public static final int resIdA29 = 2131494718;
    public static final int resIdA30 = 2131494728;
    public static final int resIdA31 = 2131494729;
    public static final int resIdA32 = 2131494733;
    public static final int resIdA33 = 2131494730;
    public static final int resIdA34 = 2131494731;
    public static final int resIdA35 = 2131494732;
    public static final int resIdA36 = 2131494745;
}
