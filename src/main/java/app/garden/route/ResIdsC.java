/*
 * Holds a second flat table of int constants read by name; every value here falls between
 * 2131755016 and 2131755053.
 */
package app.garden.route;

public final class ResIdsC {
    /**
     * As compile-time constants these are inlined into readers when they compile, so a changed
     * value needs the reading classes rebuilt too.
     */
    public static final int resIdC01 = 2131755024;
    public static final int resIdC02 = 2131755016;
    public static final int resIdC03 = 2131755017;
    public static final int resIdC04 = 2131755018;
    public static final int resIdC05 = 2131755019;
    public static final int resIdC06 = 2131755021;
    public static final int resIdC07 = 2131755020;
    public static final int resIdC08 = 2131755022;
    public static final int resIdC09 = 2131755023;
    public static final int resIdC10 = 2131755025;
    public static final int resIdC11 = 2131755026;
    public static final int resIdC12 = 2131755027;
    /**
     * Names and values swap in places, for example resIdC13 is 2131755029 and resIdC14 is
     * 2131755028, so adjacent names do not imply ascending values.
     */
    public static final int resIdC13 = 2131755029;
    public static final int resIdC14 = 2131755028;
    public static final int resIdC15 = 2131755030;
    public static final int resIdC16 = 2131755031;
    public static final int resIdC17 = 2131755033;
    public static final int resIdC18 = 2131755032;
    public static final int resIdC19 = 2131755034;
    public static final int resIdC20 = 2131755039;
    public static final int resIdC21 = 2131755036;
    public static final int resIdC22 = 2131755035;
    public static final int resIdC23 = 2131755037;
    public static final int resIdC24 = 2131755038;
    public static final int resIdC25 = 2131755053;
    public static final int resIdC26 = 2131755052;
}
