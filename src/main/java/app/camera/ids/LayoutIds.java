package app.camera.ids;

/**
 * Four fixed integer identifier constants; layout00 through layout02 are consecutive values.
 */
public final class LayoutIds {

    public static final int layout00 = 2131493210;
    public static final int layout01 = 2131493211;
    public static final int layout02 = 2131493212;
    public static final int layout03 = 2131493978;
}
