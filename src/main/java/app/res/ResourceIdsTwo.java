/*
 * Holds 54 public static final int constants, each a compile-time constant that javac inlines into
 * reading classes, so editing one means recompiling its readers. All 54 values are distinct and
 * lie between 2131493023 and 2131494633. That range is above the largest value in ResourceIdsOne,
 * so the two classes never share a number.
 */
package app.res;

public final class ResourceIdsTwo {
    /**
     * As in ResourceIdsOne, resourceId01 (2131493216) sits between resourceId09 (2131493215) and
     * resourceId10 (2131493217) rather than at the bottom of the range.
     */
    public static final int resourceId01 = 2131493216;
    public static final int resourceId02 = 2131493023;
    public static final int resourceId03 = 2131493084;
    public static final int resourceId04 = 2131493094;
    public static final int resourceId05 = 2131493095;
    public static final int resourceId06 = 2131493100;
    public static final int resourceId07 = 2131493097;
    public static final int resourceId08 = 2131493101;
    public static final int resourceId09 = 2131493215;
    public static final int resourceId10 = 2131493217;
    public static final int resourceId11 = 2131493218;
    public static final int resourceId12 = 2131493219;
    /**
     * Same-numbered fields in both classes often keep the same relative order: resourceId13 is one
     * above resourceId14 here (2131493221 against 2131493220) and in ResourceIdsOne (2131231414
     * against 2131231413).
     */
    public static final int resourceId13 = 2131493221;
    public static final int resourceId14 = 2131493220;
    public static final int resourceId15 = 2131493222;
    public static final int resourceId16 = 2131493223;
    public static final int resourceId17 = 2131493225;
    public static final int resourceId18 = 2131493224;
    public static final int resourceId19 = 2131493226;
    public static final int resourceId20 = 2131493231;
    public static final int resourceId21 = 2131493228;
    public static final int resourceId22 = 2131493227;
    public static final int resourceId23 = 2131493229;
    public static final int resourceId24 = 2131493230;
    public static final int resourceId25 = 2131493233;
    public static final int resourceId26 = 2131493232;
    public static final int resourceId27 = 2131493234;
    public static final int resourceId28 = 2131493236;
    public static final int resourceId29 = 2131493235;
    public static final int resourceId30 = 2131493238;
    public static final int resourceId31 = 2131493239;
    /**
     * resourceId32 (2131493907) is far above its neighbours resourceId31 (2131493239) and
     * resourceId33 (2131493603).
     */
    public static final int resourceId32 = 2131493907;
    public static final int resourceId33 = 2131493603;
    public static final int resourceId34 = 2131493241;
    public static final int resourceId35 = 2131493242;
    public static final int resourceId36 = 2131493592;
    public static final int resourceId37 = 2131493604;
    public static final int resourceId38 = 2131493615;
    public static final int resourceId39 = 2131493813;
    public static final int resourceId40 = 2131493616;
    public static final int resourceId41 = 2131493843;
    public static final int resourceId42 = 2131493846;
    public static final int resourceId43 = 2131493929;
    public static final int resourceId44 = 2131493927;
    public static final int resourceId45 = 2131493926;
    public static final int resourceId46 = 2131493928;
    public static final int resourceId47 = 2131493930;
    public static final int resourceId48 = 2131493943;
    public static final int resourceId49 = 2131493944;
    /**
     * resourceId50 to resourceId53 form the top of the range, starting at 2131494566, well past
     * the 2131493944 of resourceId49.
     */
    public static final int resourceId50 = 2131494566;
    public static final int resourceId51 = 2131494567;
    public static final int resourceId52 = 2131494568;
    public static final int resourceId53 = 2131494633;
    /**
     * resourceId54 (2131493942) is one below resourceId48 (2131493943), so the last-declared field
     * is not the largest.
     */
    public static final int resourceId54 = 2131493942;
}
