/*
 * Four int constants; primary/secondary and accent/disabled values each differ by one.
 */
package app.resource;

public final class DrawableIds{
public static final int iconPrimary=2131232494;

public static final int iconSecondary=2131232495;

public static final int iconAccent=2131232514;

public static final int iconDisabled=2131232515;

}
