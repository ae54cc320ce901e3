/*
 * Gathers resource ids for the publish screens as static int constants: first a run of literal ids
 * whose field names repeat their values, then named fields bound to the moment library's
 * R.drawable and R.color entries. Several named fields alias one resource. Each of the four
 * visibility icons has three names, and the enabled publish button drawable has three. Pages can
 * therefore read the same drawable under different names, and a new R target must be set on every
 * alias to keep them matched.
 */
package app.moment.publish;

/**
 * Final only blocks subclassing; every field is static, so nothing here depends on an instance.
 */
public final class AppResIdsMain {

    /**
     * Each literal field holds exactly the digits of its own name, so name and value change
     * together. Java forbids two fields with one name, so no two literal fields in this class can
     * share a value.
     */
    public static final int resId2131232985 = 2131232985;

    /**
     * Blank lines only group the literals. Declaration order has no effect, since each initializer
     * is a constant that reads no other field.
     */
    public static final int resId2131231089 = 2131231089;
    public static final int resId2131231090 = 2131231090;
    public static final int resId2131231094 = 2131231094;

    /**
     * A literal must stay within int range, at most 2147483647; 2131232233 fits, and a larger
     * number would not compile as an int literal.
     */
    public static final int resId2131232233 = 2131232233;
    public static final int resId2131232510 = 2131232510;
    /**
     * Values within a group need not ascend: 2131232510 comes before 2131232488. Callers reach a
     * field by name, never by position.
     */
    public static final int resId2131232488 = 2131232488;
    public static final int resId2131232615 = 2131232615;

    /**
     * These literals are compile-time constants, so javac copies the number into every class that
     * reads them. Editing a value here without recompiling those classes leaves them on the old
     * number.
     */
    public static final int resId2131232984 = 2131232984;
    public static final int resId2131233007 = 2131233007;
    public static final int resId2131233008 = 2131233008;
    public static final int resId2131233009 = 2131233009;
    public static final int resId2131233016 = 2131233016;
    public static final int resId2131233010 = 2131233010;
    public static final int resId2131233017 = 2131233017;
    public static final int resId2131233021 = 2131233021;

    public static final int resId2131233063 = 2131233063;
    public static final int resId2131233062 = 2131233062;

    /**
     * As constant expressions, these literals can serve as case labels in a switch over an int id.
     */
    public static final int resId2131233072 = 2131233072;
    public static final int resId2131233077 = 2131233077;
    public static final int resId2131233074 = 2131233074;
    public static final int resId2131233073 = 2131233073;
    public static final int resId2131233075 = 2131233075;

    public static final int resId2131233076 = 2131233076;

    public static final int resId2131233079 = 2131233079;
    public static final int resId2131233078 = 2131233078;
    public static final int resId2131233330 = 2131233330;
    public static final int resId2131234041 = 2131234041;
    public static final int resId2131234040 = 2131234040;

    /**
     * If a literal no longer matches a resource in the built package, a Resources lookup with it
     * throws Resources.NotFoundException.
     */
    public static final int resId2131234225 = 2131234225;
    public static final int resId2131234228 = 2131234228;
    public static final int resId2131234442 = 2131234442;
    public static final int resId2131234229 = 2131234229;
    public static final int resId2131234399 = 2131234399;
    public static final int resId2131234441 = 2131234441;
    public static final int resId2131234443 = 2131234443;
    public static final int resId2131234444 = 2131234444;
    public static final int resId2131234446 = 2131234446;
    public static final int resId2131234445 = 2131234445;


    /** Publish button backgrounds (PublishTextWatcher). */
    public static final int enabledBackground = com.daltavia.business.moment.R.drawable.moment_publish_button_enabled;

    /**
     * The disabled half of the publish button pair; iconPublishDisabled names the same drawable.
     */
    public static final int disabledBackground = com.daltavia.business.moment.R.drawable.moment_publish_button_disabled;
    /** Tick icons of PublicVisibleTypeAdapter's member rows. */
    public static final int avatarCheckedIcon = com.daltavia.business.moment.R.drawable.icon_type_checked;

    /**
     * Unchecked counterpart of avatarCheckedIcon, so a row's tick state chooses between these two
     * ids.
     */
    public static final int avatarUncheckedIcon = com.daltavia.business.moment.R.drawable.icon_type_unchecked;

    /** Status item backgrounds (PublicStatusAdapter). */
    public static final int statusCheckedBackground = com.daltavia.business.moment.R.drawable.moment_status_checked_bg;

    /**
     * Unchecked counterpart of statusCheckedBackground. It is a separate drawable, so the two
     * states keep distinct backgrounds.
     */
    public static final int statusUncheckedBackground = com.daltavia.business.moment.R.drawable.moment_status_unchecked_bg;

    /** Icons, tag background and emoji tab colour of MomentInputView. */
    public static final int iconKeyboard = com.daltavia.business.moment.R.drawable.moment_publish_icon_keyboard;

    /**
     * A separate drawable from iconKeyboard, so the two ids can be swapped on the same view.
     */
    public static final int iconEmoji = com.daltavia.business.moment.R.drawable.moment_publish_icon_emoji;

    /**
     * Drawable id for the delete mark on a tag; it is unrelated to bgMomentTag, which is the tag's
     * own background.
     */
    public static final int iconDeleteTag = com.daltavia.business.moment.R.drawable.moment_publish_icon_delete_tag;

    public static final int bgMomentTag = com.daltavia.business.moment.R.drawable.moment_publish_bg_tag;

    /**
     * Comes from R.color, unlike the drawable ids around it, so it must be resolved as a colour
     * rather than loaded as a drawable.
     */
    public static final int tabLayoutBgColor = com.daltavia.business.moment.R.color.moment_input_tab_bg;

    /** Enabled publish button background and default status icon of PublicStatusMomentFragment. */
    public static final int publishEnabledBackground = com.daltavia.business.moment.R.drawable.moment_publish_button_enabled;

    /**
     * Icon id used when no other status icon is chosen.
     */
    public static final int defaultStatusIcon = com.daltavia.business.moment.R.drawable.moment_publish_default_status_icon;

    /** Placeholder of MomentPublishSelectedImagesAdapter's pictures. */
    public static final int defaultImage = com.daltavia.business.moment.R.drawable.image_default;

    /** Visibility icons and publish button states of PublicStickersFragment and PublishMoodFragment. */
    public static final int ic_visible_world = com.daltavia.business.moment.R.drawable.ic_visible_world;

    /**
     * One of three names for this drawable; iconFriendVisible and iconVisibleFriend carry the same
     * id.
     */
    public static final int ic_visible_friend = com.daltavia.business.moment.R.drawable.ic_visible_friend;

    /**
     * Shares its drawable with iconStrangerVisible and iconVisibleStranger.
     */
    public static final int ic_visible_stranger = com.daltavia.business.moment.R.drawable.ic_visible_stranger;

    /**
     * Shares its drawable with iconSpecifyVisible and iconVisibleSpecified.
     */
    public static final int ic_visible_specify = com.daltavia.business.moment.R.drawable.ic_visible_specify;

    /**
     * Alias of ic_visible_world with the same value; the icon…Visible fields repeat the
     * ic_visible_* set under a second naming pattern.
     */
    public static final int iconWorldVisible = com.daltavia.business.moment.R.drawable.ic_visible_world;

    public static final int iconFriendVisible = com.daltavia.business.moment.R.drawable.ic_visible_friend;

    public static final int iconStrangerVisible = com.daltavia.business.moment.R.drawable.ic_visible_stranger;

    public static final int iconSpecifyVisible = com.daltavia.business.moment.R.drawable.ic_visible_specify;

    /**
     * Third alias set for the same four drawables. Giving one alias a new R target splits it from
     * the other two names.
     */
    public static final int iconVisibleWorld = com.daltavia.business.moment.R.drawable.ic_visible_world;

    public static final int iconVisibleFriend = com.daltavia.business.moment.R.drawable.ic_visible_friend;

    public static final int iconVisibleStranger = com.daltavia.business.moment.R.drawable.ic_visible_stranger;

    /**
     * Although named "Specified", it maps to ic_visible_specify, like the two other specify
     * aliases.
     */
    public static final int iconVisibleSpecified = com.daltavia.business.moment.R.drawable.ic_visible_specify;

    /**
     * Same drawable as enabledBackground and publishEnabledBackground, so all three stay in step
     * only if each is edited.
     */
    public static final int iconPublishEnabled = com.daltavia.business.moment.R.drawable.moment_publish_button_enabled;

    /**
     * Same drawable as disabledBackground.
     */
    public static final int iconPublishDisabled = com.daltavia.business.moment.R.drawable.moment_publish_button_disabled;
}
