/*
 * Seven int constants whose literal values rise with the name suffix; as compile-time constants
 * they are inlined into the classes that read them, so changing one needs those classes
 * recompiled.
 */
package app.refresh;

////////// リソースIDの定数
public final class ResIdsGroupA {
    public static final int resIdGroupA1 = 2131100268;
    /**
     * A2 is A1 plus 2, so A1 plus 1 (2131100269) matches none of these constants.
     */
    public static final int resIdGroupA2 = 2131100270;
    public static final int resIdGroupA3 = 2131100295;
    public static final int resIdGroupA4 = 2131100296;
    public static final int resIdGroupA5 = 2131100297;
    public static final int resIdGroupA6 = 2131100298;
    public static final int resIdGroupA7 = 2131100299;
}
