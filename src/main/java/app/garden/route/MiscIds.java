/*
 * Gathers integer constants for the garden route code. It holds forty-four indexed values, ID_0 to
 * ID_43, set from fixed literals in a static initializer, followed by named drawable references
 * taken from res.R. Nothing here has behaviour; other code reads these fields by name.
 */
package app.garden.route;

public final class MiscIds {

    /**
     * These are declared blank and assigned only in the static block below, so they are not
     * compile-time constants: callers read them at runtime, and they cannot serve as switch case
     * labels.
     */
    public static final int ID_0;
    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;
    public static final int ID_5;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8;
    public static final int ID_9;
    public static final int ID_10;
    public static final int ID_11;
    public static final int ID_12;
    public static final int ID_13;
    public static final int ID_14;
    public static final int ID_15;
    public static final int ID_16;
    public static final int ID_17;
    public static final int ID_18;
    public static final int ID_19;
    public static final int ID_20;
    public static final int ID_21;
    public static final int ID_22;
    public static final int ID_23;
    public static final int ID_24;
    public static final int ID_25;
    public static final int ID_26;
    public static final int ID_27;
    public static final int ID_28;
    public static final int ID_29;
    public static final int ID_30;
    public static final int ID_31;
    public static final int ID_32;
    public static final int ID_33;
    public static final int ID_34;
    public static final int ID_35;
    public static final int ID_36;
    public static final int ID_37;
    public static final int ID_38;
    public static final int ID_39;
    public static final int ID_40;
    public static final int ID_41;
    public static final int ID_42;
    public static final int ID_43;

    static {
        // Index order does not follow numeric order: ID_5 is 2131231699 while ID_6 is 2131231698,
        // and ID_12 and ID_13 are swapped the same way, so never compute a value from its
        // neighbour's.
        ID_0 = 2131231917;
        ID_1 = 2131231027;
        ID_2 = 2131231028;
        ID_3 = 2131231691;
        ID_4 = 2131231692;
        ID_5 = 2131231699;
        ID_6 = 2131231698;
        ID_7 = 2131231910;
        ID_8 = 2131231911;
        ID_9 = 2131231918;
        ID_10 = 2131231919;
        ID_11 = 2131231920;
        ID_12 = 2131231922;
        ID_13 = 2131231921;
        ID_14 = 2131232482;
        ID_15 = 2131232490;
        ID_16 = 2131232742;
        ID_17 = 2131232741;
        ID_18 = 2131232743;
        ID_19 = 2131232748;
        ID_20 = 2131232745;
        ID_21 = 2131232744;
        ID_22 = 2131232746;
        ID_23 = 2131232747;
        ID_24 = 2131232750;
        ID_25 = 2131232749;
        ID_26 = 2131232751;
        ID_27 = 2131232753;
        ID_28 = 2131232752;
        ID_29 = 2131232754;
        ID_30 = 2131232755;
        ID_31 = 2131232792;
        ID_32 = 2131232779;
        ID_33 = 2131232756;
        ID_34 = 2131232776;
        ID_35 = 2131232777;
        ID_36 = 2131232784;
        ID_37 = 2131232785;
        ID_38 = 2131232787;
        ID_39 = 2131232786;
        ID_40 = 2131232788;
        ID_41 = 2131232791;
        ID_42 = 2131232811;
        ID_43 = 2131232804;
    }


    /** Icons and backgrounds of the garden game (fly-in rewards, entry tips, CP tips, red packet). */
    public static final int ICON_GOLD = res.R.drawable.honor_detail_icon_diamond_add;
    public static final int ICON_RED_PACKET = res.R.drawable.iv_red_packet_add;
    /**
     * These lowercase aliases repeat ICON_GOLD and ICON_RED_PACKET, so code using either spelling
     * gets the same drawable.
     */
    public static final int icon_gold = ICON_GOLD;
    public static final int icon_redpackge_2 = ICON_RED_PACKET;
    /**
     * The playmate and CP tip drawables come in pairs, apply/steal and empty/matched, and each
     * field names its own drawable directly rather than aliasing another constant.
     */
    public static final int playmateApplyIcon = res.R.drawable.garden_playmate_apply_tips;
    public static final int playmateStealIcon = res.R.drawable.garden_playmate_steal_tips;
    public static final int CP_EMPTY_ICON = res.R.drawable.garden_cp_empty_tips;
    public static final int CP_MATCHED_ICON = res.R.drawable.garden_cp_matched_tips;
    public static final int redPacketBackground = res.R.drawable.garden_red_packet_bg;
}
