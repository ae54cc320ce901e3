/*
 * Two int constants, inlined into callers at compile time.
 */
package app.res.ids;

public final class ResourceValuesGroupE {
    public static final int VALUE_1 = 2131361795;
    public static final int VALUE_2 = 2131361816;
}
