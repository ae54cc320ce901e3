/*
 * Republishes the live room package's view ids under names identical to their R.id entries, so
 * code can refer to them through this class. Each constant holds the same int as the R.id entry it
 * names. The private constructor leaves only the static fields. A constant whose R.id entry is
 * removed or renamed stops this class from compiling, so the class also checks that these ids
 * still exist.
 */
package com.cydanix.dranolor.dranolor_api;

/**
 * View ids of the live room package, each bound to its R.id entry.
 */
public final class DranoLorApiIds {

    /**
     * Private so the class is never instantiated; it serves only as a holder of static ids.
     */
    private DranoLorApiIds() {
    }

    /**
     * Names follow the R.id entries letter for letter and run in alphabetical order; a new id
     * belongs at its place in that order, under the same name.
     */
    public static final int announce_content_layout = R.id.announce_content_layout;
    public static final int announce_icon_left = R.id.announce_icon_left;
    public static final int announce_icon_right = R.id.announce_icon_right;
    public static final int announce_left_frame = R.id.announce_left_frame;
    public static final int announce_marquee_view = R.id.announce_marquee_view;
    public static final int announce_right_frame = R.id.announce_right_frame;
    public static final int background_recycler_view = R.id.background_recycler_view;
    public static final int background_scroll_view = R.id.background_scroll_view;
    public static final int background_second_recycler_view = R.id.background_second_recycler_view;
    public static final int background_title_bar = R.id.background_title_bar;
    public static final int click_effect_hint_text = R.id.click_effect_hint_text;
    public static final int click_effect_svga = R.id.click_effect_svga;
    public static final int count_down_icon = R.id.count_down_icon;
    public static final int count_down_state_layout = R.id.count_down_state_layout;
    public static final int count_down_subtitle_text = R.id.count_down_subtitle_text;
    public static final int count_down_svga = R.id.count_down_svga;
    public static final int count_down_title_text = R.id.count_down_title_text;
    /**
     * Comparing a view's getId() against any of these constants matches exactly what comparing
     * against the R.id entry would, because the values are the same ints.
     */
    public static final int dialog_first_button = R.id.dialog_first_button;
    public static final int dialog_second_button = R.id.dialog_second_button;
    public static final int dialog_text_view = R.id.dialog_text_view;
    public static final int falling_click_effect_view = R.id.falling_click_effect_view;
    public static final int falling_count_down_linear_layout = R.id.falling_count_down_linear_layout;
    public static final int falling_count_down_state_layout = R.id.falling_count_down_state_layout;
    public static final int falling_count_down_view = R.id.falling_count_down_view;
    public static final int falling_view = R.id.falling_view;
    public static final int invite_mic_image_view = R.id.invite_mic_image_view;
    public static final int invite_mic_image_view2 = R.id.invite_mic_image_view2;
    public static final int invite_mic_image_view3 = R.id.invite_mic_image_view3;
    public static final int invite_mic_linear_layout = R.id.invite_mic_linear_layout;
    public static final int invite_mic_linear_layout2 = R.id.invite_mic_linear_layout2;
    /**
     * The text view ids end in nothing, 2 and 4, and the image view ids in nothing, 2 and 3; the
     * suffixes must stay exactly as in R.id, since the names must match.
     */
    public static final int invite_mic_text_view = R.id.invite_mic_text_view;
    public static final int invite_mic_text_view2 = R.id.invite_mic_text_view2;
    public static final int invite_mic_text_view4 = R.id.invite_mic_text_view4;
    public static final int new_year_subtitle_text = R.id.new_year_subtitle_text;
    public static final int partner_avatar_view = R.id.partner_avatar_view;
    public static final int partner_second_text_view = R.id.partner_second_text_view;
    public static final int partner_text_view = R.id.partner_text_view;
    public static final int room_common_linear_layout = R.id.room_common_linear_layout;
    /**
     * These two keep the trailing 2 of their R.id names; this class has no unsuffixed
     * room_common_state_button or room_common_text_view constant.
     */
    public static final int room_common_state_button2 = R.id.room_common_state_button2;
    public static final int room_common_text_view2 = R.id.room_common_text_view2;
    public static final int sayhi_edit_text = R.id.sayhi_edit_text;
    public static final int sayhi_loading_view = R.id.sayhi_loading_view;
    public static final int sayhi_state_text_view = R.id.sayhi_state_text_view;
    public static final int sayhi_text_view = R.id.sayhi_text_view;
    public static final int start_notify_content_layout = R.id.start_notify_content_layout;
    public static final int start_notify_icon = R.id.start_notify_icon;
    public static final int start_notify_linear_layout = R.id.start_notify_linear_layout;
    public static final int start_notify_subtitle_text = R.id.start_notify_subtitle_text;
    public static final int start_notify_title_text = R.id.start_notify_title_text;
    /**
     * The upload_music ids close the list; a constant added after them must still keep the
     * alphabetical order.
     */
    public static final int upload_music_image_view = R.id.upload_music_image_view;
    public static final int upload_music_loading_view = R.id.upload_music_loading_view;
    public static final int upload_music_recycler_view = R.id.upload_music_recycler_view;
    public static final int upload_music_text_view = R.id.upload_music_text_view;
}
