// Stand-in for SmartRefreshLayout 1.x (no longer served by Maven Central): the members the app
// calls. It lays its content out like a FrameLayout and refreshes only when asked from code.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0, true);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1, false);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2, false);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(3, false);
    public static final SpinnerStyle Scale = new SpinnerStyle(4, true);

    public final int ordinal;
    public final boolean scale;

    protected SpinnerStyle(int ordinal, boolean scale) {
        this.ordinal = ordinal;
        this.scale = scale;
    }
}
