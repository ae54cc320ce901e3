/*
 * Sixteen int constants that other code reads directly. As compile-time constants they are inlined
 * into callers, so a changed value needs those callers recompiled.
 */
package app.res.ids;

public final class ResourceValuesGroupC {
    /**
     * VALUE_1 (2131099948) lies right after VALUE_9 (2131099947) by value, not first.
     */
    public static final int VALUE_1 = 2131099948;
    public static final int VALUE_2 = 2131099797;
    public static final int VALUE_3 = 2131099825;
    public static final int VALUE_4 = 2131099829;
    public static final int VALUE_5 = 2131099830;
    public static final int VALUE_6 = 2131099832;
    public static final int VALUE_7 = 2131099831;
    public static final int VALUE_8 = 2131099946;
    public static final int VALUE_9 = 2131099947;
    public static final int VALUE_10 = 2131099949;
    public static final int VALUE_11 = 2131099950;
    public static final int VALUE_12 = 2131099955;
    public static final int VALUE_13 = 2131100111;
    public static final int VALUE_14 = 2131100088;
    public static final int VALUE_15 = 2131100112;
    public static final int VALUE_16 = 2131100115;
}
