/*
 * Holds style and string resource ids. A run of literal constants whose names repeat their values
 * is followed by named fields bound to the moment library's R.string and R.style entries for
 * toasts, hints, menu choices and a dialog style. Two named pairs alias one string each, so either
 * name gives the same text.
 */
package app.moment.publish;

public final class AppResIdsStyles {

    /**
     * Each literal equals its own name's digits and is a compile-time constant that javac copies
     * into the classes reading it.
     */
    public static final int resId2131822028 = 2131822028;

    public static final int resId2131821826 = 2131821826;
    public static final int resId2131822018 = 2131822018;
    public static final int resId2131822020 = 2131822020;
    public static final int resId2131822022 = 2131822022;
    public static final int resId2131822024 = 2131822024;
    public static final int resId2131822023 = 2131822023;
    public static final int resId2131822025 = 2131822025;
    public static final int resId2131822027 = 2131822027;
    public static final int resId2131822052 = 2131822052;

    public static final int resId2131822053 = 2131822053;
    public static final int resId2131822054 = 2131822054;
    public static final int resId2131822073 = 2131822073;
    public static final int resId2131822072 = 2131822072;
    public static final int resId2131822076 = 2131822076;
    public static final int resId2131822200 = 2131822200;
    public static final int resId2131822201 = 2131822201;

    /** Named string resources of the publish pages. */
    public static final int toastMessage = com.daltavia.business.moment.R.string.moment_publish_toast_message;
    /**
     * Bound to a different string than toastMessage, so swapping the two changes the text shown.
     */
    public static final int alternateToastMessage = com.daltavia.business.moment.R.string.moment_publish_toast_alternate;
    /**
     * Refers to moment_location_permission_tip, not the location_permission_hint behind
     * locationPermissionHint; the two are separate strings.
     */
    public static final int locationPermissionTip = com.daltavia.business.moment.R.string.moment_location_permission_tip;
    /**
     * Comes from R.style, not R.string, so it is applied as a style or theme and is not read with
     * getString.
     */
    public static final int dialogStyle = com.daltavia.business.moment.R.style.MomentRewardDialog;

    /** Toasts, hint and menu texts of the publish pages (PublicStickersFragment, PublishMoodFragment). */
    public static final int noMediaSelectedToast = com.daltavia.business.moment.R.string.moment_publish_no_media_selected;
    /**
     * Same string as noMediaSelectedToast; editing one R target without the other splits them.
     */
    public static final int noMediaSelected = com.daltavia.business.moment.R.string.moment_publish_no_media_selected;
    public static final int locationFailedToast = com.daltavia.business.moment.R.string.moment_publish_location_failed;
    /**
     * Same string as locationFailedToast.
     */
    public static final int locationFailed = com.daltavia.business.moment.R.string.moment_publish_location_failed;
    public static final int locationPermissionHint = com.daltavia.business.moment.R.string.location_permission_hint;
    public static final int chooseCamera = com.daltavia.business.moment.R.string.moment_publish_choose_camera;
    /**
     * A separate string from chooseCamera, so each menu choice keeps its own text.
     */
    public static final int chooseAlbum = com.daltavia.business.moment.R.string.moment_publish_choose_album;
}
