/*
 * Gathers the view resource ids for the label, title, content, button, image and icon views into
 * constants that code can share.
 */
package app.ads;

public final class ViewResIds {

    public static final int labelViewId = R.id.labelText;
    public static final int titleViewId = R.id.titleText;
    public static final int contentViewId = R.id.contentText;
    public static final int buttonViewId = R.id.actionButton;
    public static final int imageViewId = R.id.imageView;
    public static final int iconViewId = R.id.iconImage;

}
