/*
 * Holds int dimension resource ids as static constants: a literal whose name repeats its value,
 * and the ring width taken from the moment library's R class.
 */
package app.moment.publish;

public final class AppDimenIds {

    public static final int resId2131165281 = 2131165281;

    /** Ring width of CircleProgressBar. */
    public static final int circleStrokeWidth = com.daltavia.business.moment.R.dimen.moment_circle_stroke_width;
}
