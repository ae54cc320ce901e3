package app.moment.publish;

/**
 * Holds a single constant; the name repeats the value.
 */
public final class AppDimenIds {

    public static final int resId2131165281 = 2131165281;

}
