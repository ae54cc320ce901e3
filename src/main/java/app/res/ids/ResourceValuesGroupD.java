/*
 * Eighty-one int constants that other code reads directly, with no behaviour of their own. As
 * compile-time constants they are copied into callers by javac, so an edited value reaches a
 * caller only after that caller is recompiled. No two values here are equal, so any of them can
 * serve together as switch case labels.
 */
package app.res.ids;

public final class ResourceValuesGroupD {
    /**
     * VALUE_1 (2131165313) falls between VALUE_9 (2131165309) and VALUE_10 (2131165317) by value,
     * so the numbering of names is not a numeric order.
     */
    public static final int VALUE_1 = 2131165313;
    public static final int VALUE_2 = 2131165298;
    public static final int VALUE_3 = 2131165299;
    public static final int VALUE_4 = 2131165300;
    public static final int VALUE_5 = 2131165303;
    public static final int VALUE_6 = 2131165306;
    public static final int VALUE_7 = 2131165305;
    public static final int VALUE_8 = 2131165308;
    public static final int VALUE_9 = 2131165309;
    public static final int VALUE_10 = 2131165317;
    public static final int VALUE_11 = 2131165318;
    public static final int VALUE_12 = 2131165323;
    public static final int VALUE_13 = 2131165337;
    public static final int VALUE_14 = 2131165328;
    public static final int VALUE_15 = 2131165338;
    public static final int VALUE_16 = 2131165341;
    public static final int VALUE_17 = 2131165344;
    public static final int VALUE_18 = 2131165343;
    /**
     * VALUE_19 (2131165501) is 157 above the largest earlier value, VALUE_17 (2131165344).
     */
    public static final int VALUE_19 = 2131165501;
    public static final int VALUE_20 = 2131165516;
    public static final int VALUE_21 = 2131165503;
    public static final int VALUE_22 = 2131165502;
    public static final int VALUE_23 = 2131165508;
    public static final int VALUE_24 = 2131165515;
    public static final int VALUE_25 = 2131165518;
    public static final int VALUE_26 = 2131165517;
    public static final int VALUE_27 = 2131165519;
    public static final int VALUE_28 = 2131165521;
    public static final int VALUE_29 = 2131165520;
    public static final int VALUE_30 = 2131165522;
    public static final int VALUE_31 = 2131165523;
    /**
     * VALUE_32 (2131165584) exceeds every value from VALUE_33 to VALUE_42, so reading these in
     * name order, the values drop after it.
     */
    public static final int VALUE_32 = 2131165584;
    public static final int VALUE_33 = 2131165576;
    public static final int VALUE_34 = 2131165524;
    public static final int VALUE_35 = 2131165530;
    public static final int VALUE_36 = 2131165531;
    public static final int VALUE_37 = 2131165577;
    public static final int VALUE_38 = 2131165578;
    public static final int VALUE_39 = 2131165581;
    public static final int VALUE_40 = 2131165579;
    public static final int VALUE_41 = 2131165582;
    public static final int VALUE_42 = 2131165583;
    public static final int VALUE_43 = 2131165622;
    public static final int VALUE_44 = 2131165589;
    public static final int VALUE_45 = 2131165588;
    public static final int VALUE_46 = 2131165590;
    public static final int VALUE_47 = 2131165623;
    public static final int VALUE_48 = 2131165629;
    public static final int VALUE_49 = 2131165630;
    public static final int VALUE_50 = 2131165631;
    public static final int VALUE_51 = 2131165643;
    public static final int VALUE_52 = 2131165644;
    public static final int VALUE_53 = 2131165645;
    public static final int VALUE_54 = 2131165646;
    public static final int VALUE_55 = 2131165647;
    public static final int VALUE_56 = 2131165669;
    public static final int VALUE_57 = 2131165670;
    public static final int VALUE_58 = 2131165691;
    public static final int VALUE_59 = 2131165672;
    public static final int VALUE_60 = 2131165703;
    public static final int VALUE_61 = 2131165704;
    public static final int VALUE_62 = 2131165765;
    /**
     * VALUE_63 is 2131165625, lower than VALUE_48 (2131165629) and far below VALUE_62
     * (2131165765).
     */
    public static final int VALUE_63 = 2131165625;
    public static final int VALUE_64 = 2131165718;
    public static final int VALUE_65 = 2131165723;
    public static final int VALUE_66 = 2131165728;
    public static final int VALUE_67 = 2131165734;
    public static final int VALUE_68 = 2131165745;
    public static final int VALUE_69 = 2131165743;
    public static final int VALUE_70 = 2131165737;
    public static final int VALUE_71 = 2131165760;
    public static final int VALUE_72 = 2131165758;
    public static final int VALUE_73 = 2131165754;
    public static final int VALUE_74 = 2131165757;
    /**
     * VALUE_75 (2131165705) is just one above VALUE_61 (2131165704), even though many names lie
     * between them.
     */
    public static final int VALUE_75 = 2131165705;
    public static final int VALUE_76 = 2131165746;
    public static final int VALUE_77 = 2131165747;
    public static final int VALUE_78 = 2131165749;
    public static final int VALUE_79 = 2131165739;
    public static final int VALUE_80 = 2131165759;
    /**
     * VALUE_81 (2131165716) is the last name but not the largest value. The largest is VALUE_62 at
     * 2131165765.
     */
    public static final int VALUE_81 = 2131165716;
}
