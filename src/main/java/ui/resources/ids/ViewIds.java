/*
 * Holds twenty-eight compile-time integer constants, which are inlined into callers. Five of them
 * share values with constants in app.member.wallet.ColorIds, so an id check against either class
 * matches both. Those fields are marked below.
 */
package ui.resources.ids;

/**
 * Resource ids.
 */
public final class ViewIds {

    public static final int VIEW_1 = 2131297841;

    /**
     * Equal to ColorIds.COLOR_2.
     */
    public static final int VIEW_2 = 2131296575;

    public static final int VIEW_3 = 2131296577;

    public static final int VIEW_4 = 2131296580;

    public static final int VIEW_5 = 2131296598;

    public static final int VIEW_6 = 2131297135;

    public static final int VIEW_7 = 2131297124;

    public static final int VIEW_8 = 2131297136;

    public static final int VIEW_9 = 2131297839;

    public static final int VIEW_10 = 2131297848;

    public static final int VIEW_11 = 2131297890;

    public static final int VIEW_12 = 2131297899;

    public static final int VIEW_13 = 2131298225;

    /**
     * Equal to ColorIds.COLOR_33.
     */
    public static final int VIEW_14 = 2131298147;

    public static final int VIEW_15 = 2131299412;

    public static final int VIEW_16 = 2131299413;

    public static final int VIEW_17 = 2131299808;

    public static final int VIEW_18 = 2131299796;

    public static final int VIEW_19 = 2131300410;

    /**
     * Equal to ColorIds.COLOR_167.
     */
    public static final int VIEW_20 = 2131301575;

    public static final int VIEW_21 = 2131301309;

    public static final int VIEW_22 = 2131300451;

    public static final int VIEW_23 = 2131301342;

    /**
     * Equal to ColorIds.COLOR_159.
     */
    public static final int VIEW_24 = 2131301468;

    public static final int VIEW_25 = 2131302198;

    public static final int VIEW_26 = 2131301764;

    /**
     * Equal to ColorIds.COLOR_219.
     */
    public static final int VIEW_27 = 2131302916;

    public static final int VIEW_28 = 2131303012;
}
