/*
 * Gathers drawable resource IDs from R.drawable under public names, so other code can refer to
 * them through this class rather than through R directly. Most constants keep the resource's own
 * name. Several use a different name from the resource they point to, so a search by resource name
 * has to check the right side of each assignment.
 */
package resources;

public final class DrawableResources {

    public static final int ic_logo_circle = R.drawable.ic_logo_circle;

    public static final int ic_inbox_icon = R.drawable.ic_inbox_icon;

    public static final int ic_back = R.drawable.ic_back;

    public static final int gem_flower = R.drawable.gem_flower;

    public static final int gem_flower_small = R.drawable.gem_flower_small;

    public static final int ic_forward = R.drawable.ic_forward;

    public static final int ic_forward_small = R.drawable.ic_forward_small;

    public static final int ic_ffgif = R.drawable.ic_ffgif;

    public static final int ic_ffpicture = R.drawable.ic_ffpicture;

    public static final int ic_ffpicture_small = R.drawable.ic_ffpicture_small;

    public static final int gem_flower_small_yellow = R.drawable.gem_flower_small_yellow;

    public static final int artist_background = R.drawable.artist_background;


    /**
     * The selected and unselected backgrounds and the two arrows form two pairs under uppercase
     * names, each pointing at a pay_ prefixed drawable.
     */
    public static final int SELECTED_BACKGROUND = R.drawable.pay_method_selected_bg;

    public static final int UNSELECTED_BACKGROUND = R.drawable.pay_method_unselected_bg;

    public static final int ARROW_SELECTED = R.drawable.pay_arrow_selected;

    public static final int ARROW_NORMAL = R.drawable.pay_arrow_normal;

    /**
     * Rose backgrounds come in selected and normal pairs, in both a plain and a non-plain form.
     */
    public static final int bg_rose_selected = R.drawable.bg_rose_selected;

    public static final int bg_rose_normal = R.drawable.bg_rose_normal;

    public static final int bg_rose_plain_selected = R.drawable.bg_rose_plain_selected;

    public static final int bg_rose_plain_normal = R.drawable.bg_rose_plain_normal;

    /**
     * errorIcon and emptyIcon rename icon_net_error and empty_type.
     */
    public static final int errorIcon = R.drawable.icon_net_error;

    public static final int emptyIcon = R.drawable.empty_type;
}
