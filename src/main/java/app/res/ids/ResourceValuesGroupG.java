/*
 * Twenty-eight distinct int constants that other code reads directly. As compile-time constants
 * they are inlined by javac, so callers must be recompiled after any edit.
 */
package app.res.ids;

public final class ResourceValuesGroupG {
    /**
     * VALUE_1 (2131492979) belongs by value between VALUE_9 (2131492978) and VALUE_10
     * (2131492980).
     */
    public static final int VALUE_1 = 2131492979;
    public static final int VALUE_2 = 2131492968;
    public static final int VALUE_3 = 2131492969;
    public static final int VALUE_4 = 2131492972;
    public static final int VALUE_5 = 2131492973;
    public static final int VALUE_6 = 2131492976;
    public static final int VALUE_7 = 2131492975;
    public static final int VALUE_8 = 2131492977;
    public static final int VALUE_9 = 2131492978;
    public static final int VALUE_10 = 2131492980;
    public static final int VALUE_11 = 2131492981;
    public static final int VALUE_12 = 2131492982;
    /**
     * From VALUE_13 on, the values move to 2131494012 and above, 1030 past VALUE_12 (2131492982).
     */
    public static final int VALUE_13 = 2131494013;
    public static final int VALUE_14 = 2131494012;
    public static final int VALUE_15 = 2131494014;
    public static final int VALUE_16 = 2131494016;
    public static final int VALUE_17 = 2131494018;
    public static final int VALUE_18 = 2131494017;
    public static final int VALUE_19 = 2131494019;
    /**
     * VALUE_20 (2131494279) is above VALUE_21 to VALUE_24 and above VALUE_26, so the names do not
     * sort by value here either.
     */
    public static final int VALUE_20 = 2131494279;
    public static final int VALUE_21 = 2131494272;
    public static final int VALUE_22 = 2131494271;
    public static final int VALUE_23 = 2131494274;
    public static final int VALUE_24 = 2131494276;
    public static final int VALUE_25 = 2131494283;
    public static final int VALUE_26 = 2131494280;
    public static final int VALUE_27 = 2131494285;
    public static final int VALUE_28 = 2131494286;
}
