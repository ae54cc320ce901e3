/*
 * Holds the fixed integer id of the main layout.
 */
package app.resources;

public final class LayoutIds {

    public static final int layoutMain = 2131493184;

}
