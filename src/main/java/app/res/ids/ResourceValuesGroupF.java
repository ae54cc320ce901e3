/*
 * Sixty-two int constants that other code reads directly, with no methods. Each is a compile-time
 * constant that javac inlines into callers, so callers must be recompiled after an edit. The
 * values are pairwise distinct, which lets any of them share one switch statement as case labels.
 */
package app.res.ids;

public final class ResourceValuesGroupF {
    /**
     * VALUE_1 (2131299841) sits just below VALUE_10 (2131299842), not below VALUE_2 (2131296644),
     * so names and numeric order differ.
     */
    public static final int VALUE_1 = 2131299841;
    public static final int VALUE_2 = 2131296644;
    public static final int VALUE_3 = 2131296713;
    public static final int VALUE_4 = 2131296846;
    public static final int VALUE_5 = 2131296881;
    public static final int VALUE_6 = 2131296963;
    public static final int VALUE_7 = 2131296961;
    public static final int VALUE_8 = 2131296964;
    public static final int VALUE_9 = 2131297664;
    public static final int VALUE_10 = 2131299842;
    public static final int VALUE_11 = 2131299843;
    public static final int VALUE_12 = 2131299844;
    public static final int VALUE_13 = 2131299846;
    public static final int VALUE_14 = 2131299845;
    public static final int VALUE_15 = 2131299847;
    public static final int VALUE_16 = 2131299848;
    public static final int VALUE_17 = 2131299850;
    public static final int VALUE_18 = 2131299849;
    public static final int VALUE_19 = 2131299851;
    public static final int VALUE_20 = 2131299858;
    public static final int VALUE_21 = 2131299853;
    public static final int VALUE_22 = 2131299852;
    public static final int VALUE_23 = 2131299856;
    public static final int VALUE_24 = 2131299857;
    public static final int VALUE_25 = 2131299996;
    public static final int VALUE_26 = 2131299859;
    public static final int VALUE_27 = 2131299998;
    /**
     * VALUE_28 is 2131300000, while VALUE_29 is 2131299999, one less, so these two also run
     * against name order.
     */
    public static final int VALUE_28 = 2131300000;
    public static final int VALUE_29 = 2131299999;
    public static final int VALUE_30 = 2131300002;
    public static final int VALUE_31 = 2131300054;
    public static final int VALUE_32 = 2131300069;
    public static final int VALUE_33 = 2131300058;
    public static final int VALUE_34 = 2131300055;
    public static final int VALUE_35 = 2131300056;
    public static final int VALUE_36 = 2131300057;
    public static final int VALUE_37 = 2131300059;
    public static final int VALUE_38 = 2131300062;
    public static final int VALUE_39 = 2131300064;
    public static final int VALUE_40 = 2131300063;
    public static final int VALUE_41 = 2131300065;
    public static final int VALUE_42 = 2131300066;
    public static final int VALUE_43 = 2131300091;
    public static final int VALUE_44 = 2131300075;
    public static final int VALUE_45 = 2131300071;
    public static final int VALUE_46 = 2131300076;
    public static final int VALUE_47 = 2131300092;
    public static final int VALUE_48 = 2131300094;
    public static final int VALUE_49 = 2131300481;
    public static final int VALUE_50 = 2131300658;
    public static final int VALUE_51 = 2131300718;
    public static final int VALUE_52 = 2131300719;
    public static final int VALUE_53 = 2131300949;
    public static final int VALUE_54 = 2131300966;
    public static final int VALUE_55 = 2131300967;
    public static final int VALUE_56 = 2131300968;
    public static final int VALUE_57 = 2131300969;
    public static final int VALUE_58 = 2131300971;
    public static final int VALUE_59 = 2131300970;
    public static final int VALUE_60 = 2131301047;
    /**
     * VALUE_61 (2131303198) is the largest value here, 2151 above VALUE_60 (2131301047).
     */
    public static final int VALUE_61 = 2131303198;
    /**
     * VALUE_62 (2131300093) falls between VALUE_47 (2131300092) and VALUE_48 (2131300094) by
     * value.
     */
    public static final int VALUE_62 = 2131300093;
}
