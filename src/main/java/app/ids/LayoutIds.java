/*
 * Holds three view id constants taken from the app's R class for shared use elsewhere.
 */
package app.ids;

import app.R;

public final class LayoutIds {
    public static final int firstId = R.id.view_first;
    public static final int secondId = R.id.view_second;
    public static final int thirdId = R.id.view_third;
}
