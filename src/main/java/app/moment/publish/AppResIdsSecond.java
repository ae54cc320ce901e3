/*
 * Collects int ids as static constants. A long run of literal fields whose names repeat their
 * values is followed by named fields bound to view ids in the moment library's R class. Those
 * cover the tab item, status items, mood card, visibility row and selected-media item. The
 * literals are compile-time constants that javac copies into each reading class. The named fields
 * take whatever value the R field holds.
 */
package app.moment.publish;

/**
 * Final only blocks subclassing; every member is a static field read by name.
 */
public final class AppResIdsSecond {

    /**
     * Each literal holds exactly the digits of its own name; change both or neither. A duplicate
     * name would not compile, so the values here are all distinct.
     */
    public static final int resId2131296621 = 2131296621;
    /**
     * Values must fit an int, at most 2147483647; 2131296363 does, and any larger literal would be
     * a compile error.
     */
    public static final int resId2131296363 = 2131296363;
    public static final int resId2131296364 = 2131296364;
    public static final int resId2131296369 = 2131296369;
    public static final int resId2131296370 = 2131296370;
    /**
     * The list is not sorted: 2131296518 sits between 2131296370 and 2131296371. Field order has
     * no effect, because no initializer reads another field.
     */
    public static final int resId2131296518 = 2131296518;
    public static final int resId2131296371 = 2131296371;
    public static final int resId2131296570 = 2131296570;
    public static final int resId2131296600 = 2131296600;
    public static final int resId2131296637 = 2131296637;
    public static final int resId2131296639 = 2131296639;
    public static final int resId2131296649 = 2131296649;
    public static final int resId2131296667 = 2131296667;
    public static final int resId2131296662 = 2131296662;
    /**
     * These literals are constant expressions, so they can be used as case labels in a switch over
     * an int id.
     */
    public static final int resId2131296719 = 2131296719;
    public static final int resId2131296739 = 2131296739;
    public static final int resId2131296766 = 2131296766;
    public static final int resId2131296761 = 2131296761;
    public static final int resId2131296785 = 2131296785;
    public static final int resId2131296838 = 2131296838;
    public static final int resId2131296801 = 2131296801;
    public static final int resId2131296800 = 2131296800;
    public static final int resId2131296802 = 2131296802;
    public static final int resId2131296803 = 2131296803;
    public static final int resId2131296840 = 2131296840;
    public static final int resId2131296839 = 2131296839;
    public static final int resId2131296841 = 2131296841;
    public static final int resId2131296843 = 2131296843;
    public static final int resId2131296842 = 2131296842;
    public static final int resId2131296844 = 2131296844;
    public static final int resId2131296849 = 2131296849;
    /**
     * The blank line below only separates groups in the source; Java gives it no meaning.
     */
    public static final int resId2131297116 = 2131297116;

    /**
     * A second group of literals, with the same rules: value equals name, and a compile-time
     * constant.
     */
    public static final int resId2131296853 = 2131296853;
    public static final int resId2131296850 = 2131296850;
    public static final int resId2131296851 = 2131296851;
    public static final int resId2131296852 = 2131296852;
    public static final int resId2131296868 = 2131296868;
    public static final int resId2131296870 = 2131296870;
    public static final int resId2131296961 = 2131296961;
    public static final int resId2131296940 = 2131296940;
    public static final int resId2131297059 = 2131297059;
    public static final int resId2131297086 = 2131297086;
    public static final int resId2131297262 = 2131297262;
    public static final int resId2131297131 = 2131297131;
    public static final int resId2131297126 = 2131297126;
    public static final int resId2131297132 = 2131297132;
    public static final int resId2131297269 = 2131297269;
    /**
     * 2131297306 here and 2131297305 further down hold consecutive values in far-apart places.
     * Moving or removing either one leaves the other unchanged.
     */
    public static final int resId2131297306 = 2131297306;
    public static final int resId2131297343 = 2131297343;
    public static final int resId2131297344 = 2131297344;
    public static final int resId2131297345 = 2131297345;
    public static final int resId2131297353 = 2131297353;
    public static final int resId2131297372 = 2131297372;
    public static final int resId2131297380 = 2131297380;
    public static final int resId2131297382 = 2131297382;
    public static final int resId2131297387 = 2131297387;
    public static final int resId2131297393 = 2131297393;
    public static final int resId2131297411 = 2131297411;
    public static final int resId2131297394 = 2131297394;
    public static final int resId2131297422 = 2131297422;
    public static final int resId2131297426 = 2131297426;
    /**
     * 2131300453 sits among values near 2131297000, which is another sign the order carries no
     * meaning.
     */
    public static final int resId2131300453 = 2131300453;
    /**
     * Any class that reads this constant gets the number copied into its own bytecode at compile
     * time. Editing it here without recompiling that class leaves the old number in use.
     */
    public static final int resId2131299137 = 2131299137;
    public static final int resId2131298497 = 2131298497;
    public static final int resId2131298298 = 2131298298;
    public static final int resId2131298238 = 2131298238;
    public static final int resId2131298245 = 2131298245;
    public static final int resId2131298297 = 2131298297;
    public static final int resId2131298320 = 2131298320;
    public static final int resId2131298303 = 2131298303;
    public static final int resId2131298381 = 2131298381;
    public static final int resId2131298390 = 2131298390;
    public static final int resId2131298393 = 2131298393;
    public static final int resId2131298431 = 2131298431;
    public static final int resId2131298466 = 2131298466;
    public static final int resId2131298755 = 2131298755;
    public static final int resId2131298689 = 2131298689;
    public static final int resId2131298506 = 2131298506;
    public static final int resId2131298720 = 2131298720;
    public static final int resId2131298814 = 2131298814;
    public static final int resId2131298777 = 2131298777;
    public static final int resId2131298829 = 2131298829;
    public static final int resId2131298832 = 2131298832;
    public static final int resId2131298850 = 2131298850;
    public static final int resId2131298833 = 2131298833;
    public static final int resId2131298873 = 2131298873;
    public static final int resId2131298396 = 2131298396;
    public static final int resId2131298937 = 2131298937;
    public static final int resId2131298874 = 2131298874;
    public static final int resId2131298875 = 2131298875;
    public static final int resId2131298876 = 2131298876;
    public static final int resId2131298685 = 2131298685;
    public static final int resId2131298953 = 2131298953;
    public static final int resId2131298975 = 2131298975;
    public static final int resId2131298976 = 2131298976;
    public static final int resId2131298588 = 2131298588;
    public static final int resId2131299030 = 2131299030;
    public static final int resId2131299047 = 2131299047;
    public static final int resId2131299769 = 2131299769;
    public static final int resId2131299517 = 2131299517;
    public static final int resId2131299442 = 2131299442;
    /**
     * 2131299138 is one more than resId2131299137 above. Both can exist because their names
     * differ, and the compiler would reject a second field named resId2131299137.
     */
    public static final int resId2131299138 = 2131299138;
    public static final int resId2131299495 = 2131299495;
    public static final int resId2131299374 = 2131299374;
    public static final int resId2131299554 = 2131299554;
    public static final int resId2131299528 = 2131299528;
    public static final int resId2131299228 = 2131299228;
    public static final int resId2131299676 = 2131299676;
    public static final int resId2131299716 = 2131299716;
    public static final int resId2131299753 = 2131299753;
    /**
     * 2131298722 appears among values near 2131299750; position gives no hint of value.
     */
    public static final int resId2131298722 = 2131298722;
    public static final int resId2131299770 = 2131299770;
    public static final int resId2131299529 = 2131299529;
    public static final int resId2131299772 = 2131299772;
    public static final int resId2131299773 = 2131299773;
    public static final int resId2131298230 = 2131298230;
    public static final int resId2131299774 = 2131299774;
    public static final int resId2131299775 = 2131299775;
    public static final int resId2131299779 = 2131299779;
    public static final int resId2131299430 = 2131299430;
    public static final int resId2131299776 = 2131299776;
    public static final int resId2131299777 = 2131299777;
    public static final int resId2131299778 = 2131299778;
    public static final int resId2131299197 = 2131299197;
    public static final int resId2131299780 = 2131299780;
    public static final int resId2131299781 = 2131299781;
    public static final int resId2131299340 = 2131299340;
    public static final int resId2131299782 = 2131299782;
    public static final int resId2131299784 = 2131299784;
    public static final int resId2131299786 = 2131299786;
    public static final int resId2131299788 = 2131299788;
    public static final int resId2131299787 = 2131299787;
    public static final int resId2131299831 = 2131299831;
    public static final int resId2131299832 = 2131299832;
    public static final int resId2131299891 = 2131299891;
    public static final int resId2131299834 = 2131299834;
    public static final int resId2131299959 = 2131299959;
    public static final int resId2131299963 = 2131299963;
    public static final int resId2131299989 = 2131299989;
    public static final int resId2131299987 = 2131299987;
    public static final int resId2131300112 = 2131300112;
    public static final int resId2131300245 = 2131300245;
    /**
     * Pairs by value with resId2131297306 but is declared far from it.
     */
    public static final int resId2131297305 = 2131297305;
    public static final int resId2131300281 = 2131300281;
    public static final int resId2131300335 = 2131300335;
    public static final int resId2131300319 = 2131300319;
    public static final int resId2131300282 = 2131300282;
    public static final int resId2131300328 = 2131300328;
    public static final int resId2131300329 = 2131300329;
    public static final int resId2131300391 = 2131300391;
    public static final int resId2131300350 = 2131300350;
    public static final int resId2131300392 = 2131300392;
    public static final int resId2131300413 = 2131300413;
    public static final int resId2131300393 = 2131300393;
    public static final int resId2131300417 = 2131300417;
    public static final int resId2131300424 = 2131300424;
    /**
     * 2131301731 sits among values near 2131300400, another out-of-order entry.
     */
    public static final int resId2131301731 = 2131301731;
    public static final int resId2131300698 = 2131300698;
    public static final int resId2131300539 = 2131300539;
    public static final int resId2131300510 = 2131300510;
    public static final int resId2131300467 = 2131300467;
    public static final int resId2131300531 = 2131300531;
    public static final int resId2131300546 = 2131300546;
    public static final int resId2131300569 = 2131300569;
    public static final int resId2131300605 = 2131300605;
    public static final int resId2131300610 = 2131300610;
    public static final int resId2131300609 = 2131300609;
    /**
     * If a literal no longer matches any resource in the built package, a Resources lookup with it
     * throws Resources.NotFoundException, and findViewById with it returns null.
     */
    public static final int resId2131300613 = 2131300613;
    public static final int resId2131297794 = 2131297794;
    public static final int resId2131300764 = 2131300764;
    public static final int resId2131300746 = 2131300746;
    public static final int resId2131300785 = 2131300785;
    public static final int resId2131300869 = 2131300869;
    public static final int resId2131300946 = 2131300946;
    public static final int resId2131300913 = 2131300913;
    public static final int resId2131300962 = 2131300962;
    public static final int resId2131300993 = 2131300993;
    public static final int resId2131301044 = 2131301044;
    public static final int resId2131301030 = 2131301030;
    public static final int resId2131301045 = 2131301045;
    public static final int resId2131301253 = 2131301253;
    public static final int resId2131301278 = 2131301278;
    public static final int resId2131301262 = 2131301262;
    public static final int resId2131301256 = 2131301256;
    public static final int resId2131301263 = 2131301263;
    public static final int resId2131301272 = 2131301272;
    public static final int resId2131301336 = 2131301336;
    public static final int resId2131301463 = 2131301463;
    public static final int resId2131301474 = 2131301474;
    public static final int resId2131301597 = 2131301597;
    public static final int resId2131301575 = 2131301575;
    public static final int resId2131301630 = 2131301630;
    public static final int resId2131301956 = 2131301956;
    public static final int resId2131301743 = 2131301743;
    public static final int resId2131301733 = 2131301733;
    public static final int resId2131301741 = 2131301741;
    public static final int resId2131301742 = 2131301742;
    public static final int resId2131301746 = 2131301746;
    public static final int resId2131301744 = 2131301744;
    public static final int resId2131301796 = 2131301796;
    public static final int resId2131301849 = 2131301849;
    public static final int resId2131301847 = 2131301847;
    public static final int resId2131301850 = 2131301850;
    public static final int resId2131301862 = 2131301862;
    public static final int resId2131302103 = 2131302103;
    public static final int resId2131302044 = 2131302044;
    public static final int resId2131301990 = 2131301990;
    public static final int resId2131302062 = 2131302062;
    public static final int resId2131302199 = 2131302199;
    public static final int resId2131302196 = 2131302196;
    public static final int resId2131302201 = 2131302201;
    public static final int resId2131302369 = 2131302369;
    public static final int resId2131302368 = 2131302368;
    public static final int resId2131302464 = 2131302464;
    public static final int resId2131302465 = 2131302465;
    public static final int resId2131302466 = 2131302466;
    public static final int resId2131302510 = 2131302510;
    /**
     * 2131302967 appears before 2131297799, so search by name rather than by scanning for a range.
     */
    public static final int resId2131302967 = 2131302967;
    public static final int resId2131297799 = 2131297799;
    public static final int resId2131302527 = 2131302527;
    public static final int resId2131302526 = 2131302526;
    public static final int resId2131302535 = 2131302535;
    public static final int resId2131302553 = 2131302553;
    public static final int resId2131302544 = 2131302544;
    public static final int resId2131302574 = 2131302574;
    public static final int resId2131302909 = 2131302909;
    public static final int resId2131302818 = 2131302818;
    public static final int resId2131302916 = 2131302916;
    public static final int resId2131302924 = 2131302924;
    public static final int resId2131303002 = 2131303002;
    public static final int resId2131302970 = 2131302970;
    public static final int resId2131302969 = 2131302969;
    public static final int resId2131302978 = 2131302978;
    public static final int resId2131303007 = 2131303007;
    public static final int resId2131303004 = 2131303004;
    public static final int resId2131303016 = 2131303016;
    public static final int resId2131303073 = 2131303073;
    public static final int resId2131303187 = 2131303187;
    public static final int resId2131303139 = 2131303139;
    public static final int resId2131302511 = 2131302511;
    public static final int resId2131303193 = 2131303193;
    public static final int resId2131297921 = 2131297921;
    public static final int resId2131303251 = 2131303251;
    public static final int resId2131303242 = 2131303242;
    public static final int resId2131303253 = 2131303253;
    public static final int resId2131297955 = 2131297955;
    public static final int resId2131298045 = 2131298045;
    public static final int resId2131298039 = 2131298039;
    public static final int resId2131301258 = 2131301258;
    public static final int resId2131300499 = 2131300499;
    public static final int resId2131298021 = 2131298021;
    public static final int resId2131298227 = 2131298227;
    public static final int resId2131300498 = 2131300498;
    public static final int resId2131298218 = 2131298218;
    public static final int resId2131298164 = 2131298164;
    public static final int resId2131298175 = 2131298175;
    /**
     * 2131299771 sits between 2131298175 and 2131297753; its neighbours by value, 2131299770 and
     * 2131299772, are declared much earlier.
     */
    public static final int resId2131299771 = 2131299771;
    public static final int resId2131297753 = 2131297753;
    public static final int resId2131302087 = 2131302087;
    public static final int resId2131302964 = 2131302964;
    public static final int resId2131298051 = 2131298051;
    public static final int resId2131298052 = 2131298052;
    public static final int resId2131298147 = 2131298147;
    public static final int resId2131300547 = 2131300547;
    public static final int resId2131302367 = 2131302367;
    public static final int resId2131298029 = 2131298029;
    public static final int resId2131300639 = 2131300639;
    public static final int resId2131301954 = 2131301954;
    public static final int resId2131300914 = 2131300914;
    public static final int resId2131298224 = 2131298224;
    public static final int resId2131301043 = 2131301043;
    public static final int resId2131297758 = 2131297758;
    /**
     * The last literal. The named fields below draw their values from the R class instead of from
     * a number written here.
     */
    public static final int resId2131299833 = 2131299833;

    /** Views of the publish tab item (layout tab_item). */
    public static final int title = com.daltavia.business.moment.R.id.tab_item_title;

    /**
     * Bound to R.id.tab_item_indicator. findViewById on a view without that id returns null, so
     * read it only from a tab item.
     */
    public static final int indicator = com.daltavia.business.moment.R.id.tab_item_indicator;

    /** Views of the status items (layouts bottom_item_layout, top_item_layout). */
    public static final int nameId = com.daltavia.business.moment.R.id.status_item_name;

    /**
     * Status item icon view id; the bottom and top item layouts are looked up with the same id.
     */
    public static final int iconId = com.daltavia.business.moment.R.id.status_item_icon;

    /**
     * View id for the background that a status item swaps between its checked and unchecked
     * drawables.
     */
    public static final int backgroundId = com.daltavia.business.moment.R.id.status_item_background;

    /**
     * Bound to status_top_name, not the status_item_name that nameId uses, so a top item's name is
     * found by this separate id.
     */
    public static final int topNameId = com.daltavia.business.moment.R.id.status_top_name;

    /** The mood page's text card, whose height PublishMoodFragment sets by the media count. */
    public static final int contentId = com.daltavia.business.moment.R.id.cardView;

    /** Visibility label and icon of PublishMomentFragment (layout moment_publish_activity_create_moment). */
    public static final int visibleTypeText = com.daltavia.business.moment.R.id.visibleTypeTextId;

    /**
     * Paired with visibleTypeText; the visibility label and its icon are separate views found by
     * separate ids.
     */
    public static final int visibleTypeIcon = com.daltavia.business.moment.R.id.visibleTypeIconId;

    /** Views of MomentPublishSelectedImagesAdapter's media item (layout selected_image_item). */
    public static final int picture = com.daltavia.business.moment.R.id.selected_image_picture;

    /**
     * Id of the delete control in a selected media item; looking it up in another layout yields
     * null.
     */
    public static final int delete = com.daltavia.business.moment.R.id.selected_image_delete;

    /**
     * Frame view id of the selected media item, distinct from the picture id.
     */
    public static final int frame = com.daltavia.business.moment.R.id.selected_image_frame;

    /**
     * Id of the video marker view within a media item.
     */
    public static final int videoIcon = com.daltavia.business.moment.R.id.selected_image_video_icon;

    /**
     * Id of the duration text view within a media item.
     */
    public static final int duration = com.daltavia.business.moment.R.id.selected_image_duration;

    /**
     * Id of the check view within a media item.
     */
    public static final int check = com.daltavia.business.moment.R.id.selected_image_check;
}
