package app.camera.ids;

/**
 * Ten integer identifier constants, color00 through color09, with fixed values and no behavior.
 * Values rise with the suffix but skip some numbers, as between color03 and color04.
 */
public final class ColorIds {

    public static final int color00 = 2131099839;
    public static final int color01 = 2131099840;
    public static final int color02 = 2131099841;
    public static final int color03 = 2131099842;
    public static final int color04 = 2131099844;
    public static final int color05 = 2131099846;

    public static final int color06 = 2131099847;
    public static final int color07 = 2131099849;
    public static final int color08 = 2131099850;
    public static final int color09 = 2131099851;
}
