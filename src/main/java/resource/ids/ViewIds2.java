/*
 * Holds a second set of view resource id constants, named in declaration order rather than numeric
 * order.
 */
package resource.ids;

/**
 * View resource ID constants - second group.
 */
public final class ViewIds2 {
    /**
     * viewIdT exceeds viewIdU through viewIdAb but is below viewIdAc onward, and viewIdY holds a
     * larger value than viewIdZ.
     */
    public static final int viewIdT = 2131299762;
    public static final int viewIdU = 2131296498;
    public static final int viewIdV = 2131296859;
    public static final int viewIdW = 2131297433;
    public static final int viewIdX = 2131297434;
    public static final int viewIdY = 2131297436;
    public static final int viewIdZ = 2131297435;
    public static final int viewIdAa = 2131297437;
    public static final int viewIdAb = 2131297438;
    public static final int viewIdAc = 2131299764;
    public static final int viewIdAd = 2131299766;
    public static final int viewIdAe = 2131299767;
    public static final int viewIdAf = 2131300358;
}
