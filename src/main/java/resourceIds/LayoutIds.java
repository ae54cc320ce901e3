/*
 * Holds one integer, ID_0, assigned in a static initializer.
 */
package resourceIds;

public final class LayoutIds {

    public static final int ID_0;

    static {
        ID_0 = 2131494353;
    }
}
