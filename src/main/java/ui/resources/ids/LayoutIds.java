/*
 * Holds eight compile-time integer constants, which are inlined into callers. LAYOUT_1 to LAYOUT_4
 * have consecutive values, but LAYOUT_5 exceeds LAYOUT_6, so the suffix does not track the value.
 */
package ui.resources.ids;

/**
 * Resource ids.
 */
public final class LayoutIds {

    public static final int LAYOUT_1 = 2131492892;

    public static final int LAYOUT_2 = 2131492893;

    public static final int LAYOUT_3 = 2131492894;

    public static final int LAYOUT_4 = 2131492895;

    public static final int LAYOUT_5 = 2131493173;

    public static final int LAYOUT_6 = 2131492899;

    public static final int LAYOUT_7 = 2131493568;

    public static final int LAYOUT_8 = 2131493675;
}
