/*
 * Holds eight compile-time integer constants, which are inlined into callers. STRING_1 to STRING_3
 * have consecutive values, but STRING_5 lies far above STRING_6, so suffix order is not value
 * order.
 */
package ui.resources.ids;

/**
 * Resource ids.
 */
public final class StringIds {

    public static final int STRING_1 = 2131820573;

    public static final int STRING_2 = 2131820574;

    public static final int STRING_3 = 2131820575;

    public static final int STRING_4 = 2131820618;

    public static final int STRING_5 = 2131821771;

    public static final int STRING_6 = 2131820619;

    public static final int STRING_7 = 2131821838;

    public static final int STRING_8 = 2131821839;
}
