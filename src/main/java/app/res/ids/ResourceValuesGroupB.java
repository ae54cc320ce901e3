/*
 * Declares sixty-three int constants with no methods or state, and callers read them directly.
 * Being static final ints set from literals, they are compile-time constants that javac inlines
 * into each caller, so an edited value takes effect only after those callers are recompiled. No
 * two of them are equal, so any set of them can serve together as case labels in one switch.
 */
package app.res.ids;

public final class ResourceValuesGroupB {
    /**
     * The numbering of names does not follow numeric order: VALUE_1 is 2130968779, larger than
     * every value from VALUE_2 through VALUE_9, so code must not assume the names sort like their
     * values.
     */
    public static final int VALUE_1 = 2130968779;
    public static final int VALUE_2 = 2130968643;
    public static final int VALUE_3 = 2130968656;
    public static final int VALUE_4 = 2130968680;
    public static final int VALUE_5 = 2130968702;
    public static final int VALUE_6 = 2130968729;
    public static final int VALUE_7 = 2130968727;
    public static final int VALUE_8 = 2130968731;
    public static final int VALUE_9 = 2130968732;
    public static final int VALUE_10 = 2130968792;
    public static final int VALUE_11 = 2130968807;
    public static final int VALUE_12 = 2130968811;
    public static final int VALUE_13 = 2130968848;
    public static final int VALUE_14 = 2130968843;
    public static final int VALUE_15 = 2130968849;
    public static final int VALUE_16 = 2130968852;
    public static final int VALUE_17 = 2130968858;
    public static final int VALUE_18 = 2130968857;
    public static final int VALUE_19 = 2130968861;
    /**
     * VALUE_20 (2130969004) is above VALUE_21 (2130968995) and VALUE_22 (2130968864), another
     * place where name order and value order differ.
     */
    public static final int VALUE_20 = 2130969004;
    public static final int VALUE_21 = 2130968995;
    public static final int VALUE_22 = 2130968864;
    public static final int VALUE_23 = 2130968997;
    public static final int VALUE_24 = 2130968998;
    public static final int VALUE_25 = 2130969079;
    public static final int VALUE_26 = 2130969050;
    public static final int VALUE_27 = 2130969232;
    public static final int VALUE_28 = 2130969416;
    public static final int VALUE_29 = 2130969374;
    public static final int VALUE_30 = 2130969421;
    public static final int VALUE_31 = 2130969422;
    public static final int VALUE_32 = 2130969488;
    public static final int VALUE_33 = 2130969440;
    public static final int VALUE_34 = 2130969434;
    public static final int VALUE_35 = 2130969437;
    public static final int VALUE_36 = 2130969439;
    public static final int VALUE_37 = 2130969441;
    public static final int VALUE_38 = 2130969442;
    public static final int VALUE_39 = 2130969482;
    public static final int VALUE_40 = 2130969479;
    public static final int VALUE_41 = 2130969483;
    public static final int VALUE_42 = 2130969484;
    public static final int VALUE_43 = 2130969514;
    public static final int VALUE_44 = 2130969499;
    public static final int VALUE_45 = 2130969489;
    public static final int VALUE_46 = 2130969513;
    public static final int VALUE_47 = 2130969517;
    public static final int VALUE_48 = 2130969737;
    public static final int VALUE_49 = 2130969739;
    /**
     * VALUE_50 through VALUE_54 hold five consecutive values, 2130969827 to 2130969831, yet each
     * is its own literal, so editing one leaves the rest unchanged.
     */
    public static final int VALUE_50 = 2130969827;
    public static final int VALUE_51 = 2130969828;
    public static final int VALUE_52 = 2130969829;
    public static final int VALUE_53 = 2130969830;
    public static final int VALUE_54 = 2130969831;
    public static final int VALUE_55 = 2130969902;
    public static final int VALUE_56 = 2130969927;
    public static final int VALUE_57 = 2130969963;
    public static final int VALUE_58 = 2130969995;
    public static final int VALUE_59 = 2130969984;
    public static final int VALUE_60 = 2130970032;
    public static final int VALUE_61 = 2130970035;
    /**
     * VALUE_62 is 2130969649, far below its neighbours VALUE_61 (2130970035) and VALUE_63
     * (2130970057).
     */
    public static final int VALUE_62 = 2130969649;
    public static final int VALUE_63 = 2130970057;
}
