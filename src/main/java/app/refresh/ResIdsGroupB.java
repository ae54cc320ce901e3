/*
 * Seven ascending int constants fixed as literals; readers compile these values in, so an edit
 * here reaches them only after they are recompiled.
 */
package app.refresh;

////////// リソースIDの定数
public final class ResIdsGroupB {
    public static final int resIdGroupB1 = 2131886678;
    /**
     * B2 sits 259 above B1 (2131886937 minus 2131886678); B2 through B7 then run consecutively.
     */
    public static final int resIdGroupB2 = 2131886937;
    public static final int resIdGroupB3 = 2131886938;
    public static final int resIdGroupB4 = 2131886939;
    public static final int resIdGroupB5 = 2131886940;
    public static final int resIdGroupB6 = 2131886941;
    public static final int resIdGroupB7 = 2131886942;
}
