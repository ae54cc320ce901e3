/*
 * A single int constant, inlined into callers at compile time.
 */
package app.res.ids;

public final class ResourceValuesGroupI {
    public static final int VALUE_1 = 2131689472;
}
