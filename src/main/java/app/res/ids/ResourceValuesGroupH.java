/*
 * Thirty distinct int constants that other code reads directly. As compile-time constants they are
 * inlined by javac, so any caller must be recompiled before an edited value takes effect.
 */
package app.res.ids;

public final class ResourceValuesGroupH {
    /**
     * VALUE_1 (2131821805) sits just below VALUE_10 (2131821806) by value, not before VALUE_2
     * (2131820682).
     */
    public static final int VALUE_1 = 2131821805;
    public static final int VALUE_2 = 2131820682;
    public static final int VALUE_3 = 2131820693;
    public static final int VALUE_4 = 2131820694;
    public static final int VALUE_5 = 2131820695;
    public static final int VALUE_6 = 2131821053;
    public static final int VALUE_7 = 2131820896;
    public static final int VALUE_8 = 2131821098;
    public static final int VALUE_9 = 2131821710;
    public static final int VALUE_10 = 2131821806;
    public static final int VALUE_11 = 2131821807;
    public static final int VALUE_12 = 2131821808;
    public static final int VALUE_13 = 2131821815;
    /**
     * VALUE_14 (2131821814) is one below VALUE_13 (2131821815), and VALUE_17 (2131821822) exceeds
     * VALUE_18 (2131821819), so neighbouring names can swap order by value.
     */
    public static final int VALUE_14 = 2131821814;
    public static final int VALUE_15 = 2131821817;
    public static final int VALUE_16 = 2131821818;
    public static final int VALUE_17 = 2131821822;
    public static final int VALUE_18 = 2131821819;
    public static final int VALUE_19 = 2131822095;
    public static final int VALUE_20 = 2131822107;
    public static final int VALUE_21 = 2131822097;
    public static final int VALUE_22 = 2131822096;
    public static final int VALUE_23 = 2131822098;
    public static final int VALUE_24 = 2131822101;
    public static final int VALUE_25 = 2131822126;
    public static final int VALUE_26 = 2131822112;
    public static final int VALUE_27 = 2131822127;
    public static final int VALUE_28 = 2131822129;
    public static final int VALUE_29 = 2131822128;
    /**
     * VALUE_30 (2131822160) is the largest value in this class.
     */
    public static final int VALUE_30 = 2131822160;
}
