/*
 * Twenty distinct int constants that other code reads directly. javac inlines them into callers,
 * so an edited value needs those callers recompiled.
 */
package app.resources.ids;

public final class ResourceIdsGroupB {
    /**
     * ID_1 (2131299392) is larger than every value from ID_2 through ID_9, so ID numbering does
     * not follow numeric order.
     */
    public static final int ID_1 = 2131299392;
    public static final int ID_2 = 2131296473;
    public static final int ID_3 = 2131296627;
    public static final int ID_4 = 2131296686;
    public static final int ID_5 = 2131297599;
    public static final int ID_6 = 2131298230;
    public static final int ID_7 = 2131298071;
    public static final int ID_8 = 2131298712;
    public static final int ID_9 = 2131299106;
    public static final int ID_10 = 2131300597;
    public static final int ID_11 = 2131301521;
    public static final int ID_12 = 2131301575;
    public static final int ID_13 = 2131301763;
    /**
     * ID_14 (2131301760) is three below ID_13 (2131301763).
     */
    public static final int ID_14 = 2131301760;
    public static final int ID_15 = 2131301938;
    public static final int ID_16 = 2131301966;
    public static final int ID_17 = 2131302108;
    public static final int ID_18 = 2131301973;
    public static final int ID_19 = 2131302227;
    public static final int ID_20 = 2131302524;
}
