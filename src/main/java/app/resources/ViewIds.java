/*
 * Holds fixed integer ids for eight views, from title and content to button and footer, each a
 * compile-time int constant.
 */
package app.resources;

public final class ViewIds {

    public static final int titleView = 2131296662;
    public static final int contentView = 2131297924;
    public static final int iconView = 2131299445;
    public static final int headerView = 2131299464;
    public static final int listView = 2131300985;
    public static final int progressView = 2131300211;
    public static final int buttonView = 2131301108;
    public static final int footerView = 2131301173;

}
