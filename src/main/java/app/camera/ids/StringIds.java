package app.camera.ids;

/**
 * Thirty-one integer identifier constants, string00 through string30, with fixed values and no
 * behavior. Values grow with the name suffix but not by a constant step, so no constant can be
 * derived from another by adding an offset.
 */
public final class StringIds {

    public static final int string00 = 2131820971;
    public static final int string01 = 2131820988;
    public static final int string02 = 2131820990;
    public static final int string03 = 2131820992;
    /**
     * string04 through string06 are consecutive values, as are string07 through string09.
     */
    public static final int string04 = 2131820997;
    public static final int string05 = 2131820998;
    public static final int string06 = 2131820999;
    public static final int string07 = 2131821008;
    public static final int string08 = 2131821009;
    public static final int string09 = 2131821010;

    public static final int string10 = 2131821017;
    public static final int string11 = 2131821020;
    /**
     * string12 through string19 run consecutively, and string20 through string29 form a second
     * consecutive run.
     */
    public static final int string12 = 2131821021;
    public static final int string13 = 2131821022;
    public static final int string14 = 2131821023;
    public static final int string15 = 2131821024;
    public static final int string16 = 2131821025;
    public static final int string17 = 2131821026;
    public static final int string18 = 2131821027;
    public static final int string19 = 2131821028;

    public static final int string20 = 2131821038;
    public static final int string21 = 2131821039;
    public static final int string22 = 2131821040;
    public static final int string23 = 2131821041;
    public static final int string24 = 2131821042;
    public static final int string25 = 2131821043;
    public static final int string26 = 2131821044;
    public static final int string27 = 2131821045;
    public static final int string28 = 2131821046;
    public static final int string29 = 2131821047;
    /**
     * string30 stands apart, far beyond string29.
     */
    public static final int string30 = 2131821119;
}
