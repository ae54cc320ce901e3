package app.camera.ids;

/**
 * Twenty-four integer identifier constants, view00 through view23, with fixed values and no
 * behavior; values rise with the suffix in uneven steps.
 */
public final class ViewIds {

    public static final int view00 = 2131296479;
    /**
     * view01 through view08 hold eight consecutive values; the constants after them are spaced
     * irregularly.
     */
    public static final int view01 = 2131296814;
    public static final int view02 = 2131296815;
    public static final int view03 = 2131296816;
    public static final int view04 = 2131296817;
    public static final int view05 = 2131296818;
    public static final int view06 = 2131296819;
    public static final int view07 = 2131296820;

    public static final int view08 = 2131296821;
    public static final int view09 = 2131297404;
    public static final int view10 = 2131297687;
    public static final int view11 = 2131298657;

    public static final int view12 = 2131299542;

    public static final int view13 = 2131299649;
    public static final int view14 = 2131299758;
    public static final int view15 = 2131299768;
    public static final int view16 = 2131299890;
    public static final int view17 = 2131300438;
    public static final int view18 = 2131301002;

    /**
     * view18 and view19 differ by two, while view21 and view22 are adjacent.
     */
    public static final int view19 = 2131301004;
    public static final int view20 = 2131303058;
    public static final int view21 = 2131303060;
    public static final int view22 = 2131303061;
    public static final int view23 = 2131303274;
}
