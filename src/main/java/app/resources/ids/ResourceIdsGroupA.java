/*
 * Two int constants one apart, inlined into callers at compile time.
 */
package app.resources.ids;

public final class ResourceIdsGroupA {
    public static final int ID_1 = 2131232811;
    public static final int ID_2 = 2131232812;
}
