/*
 * Holds a flat table of int constants, each a literal compile-time constant that callers read only
 * by field name. Because javac inlines such values into the classes that use them, an edited
 * number here takes effect only after those classes are rebuilt.
 */
package app.boot;

public final class WidgetIds {
    /**
     * Declaration order carries no meaning: the fields are not sorted by value and each is read by
     * name, so adding or reordering entries shifts no other value.
     */
    public static final int RES_7F0904D7 = 2131297495;

    public static final int RES_7F09011B = 2131296539;

    public static final int RES_7F09011D = 2131296541;

    public static final int RES_7F09014A = 2131296586;

    public static final int RES_7F090164 = 2131296612;

    public static final int RES_7F0903F9 = 2131297273;

    public static final int RES_7F09031B = 2131297051;

    public static final int RES_7F0904C9 = 2131297481;

    public static final int RES_7F0904CA = 2131297482;

    public static final int RES_7F0904D9 = 2131297497;

    public static final int RES_7F0904DE = 2131297502;

    public static final int RES_7F0904F5 = 2131297525;

    /**
     * These two are declared with the larger value first (2131298007, then 2131298006); they
     * differ by one, yet nothing here depends on that order.
     */
    public static final int RES_7F0906D7 = 2131298007;

    public static final int RES_7F0906D6 = 2131298006;

    public static final int RES_7F090717 = 2131298071;

    public static final int RES_7F090726 = 2131298086;

    public static final int RES_7F090774 = 2131298164;

    public static final int RES_7F090739 = 2131298105;

    public static final int RES_7F0907B6 = 2131298230;

    public static final int RES_7F090904 = 2131298564;

    public static final int RES_7F090880 = 2131298432;

    public static final int RES_7F0907C2 = 2131298242;

    public static final int RES_7F0908A7 = 2131298471;

    public static final int RES_7F0908A8 = 2131298472;

    public static final int RES_7F090B44 = 2131299140;

    public static final int RES_7F090AA1 = 2131298977;

    public static final int RES_7F090C58 = 2131299416;

    public static final int RES_7F090CA4 = 2131299492;

    public static final int RES_7F090C5B = 2131299419;

    public static final int RES_7F090CA5 = 2131299493;

    public static final int RES_7F090CA6 = 2131299494;

    /**
     * Every value must fit a signed int: 2131301365 is below Integer.MAX_VALUE of 2147483647, and
     * a literal above that limit would not compile as an int.
     */
    public static final int RES_7F0913F5 = 2131301365;

    public static final int RES_7F090E55 = 2131299925;

    public static final int RES_7F090D20 = 2131299616;

    public static final int RES_7F090DA7 = 2131299751;

    public static final int RES_7F090DEF = 2131299823;

    public static final int RES_7F090EA7 = 2131300007;

    public static final int RES_7F090FE0 = 2131300320;

    public static final int RES_7F091075 = 2131300469;

    public static final int RES_7F090FFE = 2131300350;

    public static final int RES_7F091362 = 2131301218;

    public static final int RES_7F091363 = 2131301219;

    public static final int RES_7F0915AC = 2131301804;

    public static final int RES_7F0913F9 = 2131301369;

    public static final int RES_7F0913F8 = 2131301368;

    public static final int RES_7F091591 = 2131301777;

    public static final int RES_7F091656 = 2131301974;

    public static final int RES_7F09175C = 2131302236;

    public static final int RES_7F09182F = 2131302447;

    public static final int RES_7F091A04 = 2131302916;

    public static final int RES_7F091A62 = 2131303010;

    public static final int RES_7F091A8A = 2131303050;

    /**
     * The last field holds 2131302108, smaller than several declared before it, which again shows
     * the table is unsorted; new entries can go anywhere without renumbering.
     */
    public static final int RES_7F0916DC = 2131302108;
}
