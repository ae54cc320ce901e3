/*
 * Eight ascending int constants held as compile-time literals and inlined into the classes that
 * read them.
 */
package app.refresh;

////////// リソースIDの定数
public final class ResIdsGroupD {
    public static final int resIdGroupD1 = 2131822737;
    public static final int resIdGroupD2 = 2131822738;
    public static final int resIdGroupD3 = 2131822739;
    public static final int resIdGroupD4 = 2131822740;
    public static final int resIdGroupD5 = 2131822741;
    public static final int resIdGroupD6 = 2131822742;
    public static final int resIdGroupD7 = 2131822743;
    /**
     * D8 is 2131822746, three above D7, so 2131822744 and 2131822745 are absent.
     */
    public static final int resIdGroupD8 = 2131822746;
}
