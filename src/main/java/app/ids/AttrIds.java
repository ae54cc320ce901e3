/*
 * Exposes two attribute resource ids from the app's R class, which ResourceSelector chooses
 * between.
 */
package app.ids;

public final class AttrIds {
    public static final int attrFirst = app.R.attr.attr_beta;
    public static final int attrSecond = app.R.attr.attr_edge;
}
