/*
 * Holds fixed integer ids for the back, close and more icons.
 */
package app.resources;

public final class DrawableIds {

    public static final int iconBack = 2131230983;
    public static final int iconClose = 2131233714;
    public static final int iconMore = 2131233717;

}
