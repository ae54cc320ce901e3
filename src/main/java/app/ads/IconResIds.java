/*
 * Exposes the drawable resource id of the icon as a constant.
 */
package app.ads;

public final class IconResIds {

    public static final int iconResId = R.drawable.icon;

}
