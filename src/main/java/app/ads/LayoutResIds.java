/*
 * Exposes the layout resource ids for the main screen, header, footer and item views as constants.
 */
package app.ads;

public final class LayoutResIds {

    public static final int layoutMain = R.layout.activity_main;
    public static final int layoutHeader = R.layout.headerview;
    public static final int layoutFooter = R.layout.footerview;
    public static final int layoutItem = R.layout.item;

}
