/*
 * Holds fixed integer constants for a minimum and a maximum width attribute.
 */
package app.attrs;

public final class AttrIds {

    public static final int attrMinWidth = 2130772126;
    public static final int attrMaxWidth = 2130772127;

}
