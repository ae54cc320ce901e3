/*
 * Five indexed integers set in a static initializer: ID_0 through ID_3 are consecutive, while ID_4
 * lies far outside that run.
 */
package resourceIds;

public final class ViewIds {

    public static final int ID_0;
    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;

    static {
        ID_0 = 2131296697;
        ID_1 = 2131296698;
        ID_2 = 2131296699;
        ID_3 = 2131296700;
        ID_4 = 2131300835;
    }
}
