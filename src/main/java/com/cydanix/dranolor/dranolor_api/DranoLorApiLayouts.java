/*
 * Names the live room package's layouts after their R.layout entries. Each constant holds the same
 * layout id as R.layout, so it can be passed wherever R.layout is taken, such as
 * LayoutInflater.inflate. The class holds only these statics.
 */
package com.cydanix.dranolor.dranolor_api;

/**
 * Layouts of the live room package, each bound to its R.layout entry.
 */
public final class DranoLorApiLayouts {

    /**
     * Private constructor, so the class is never instantiated.
     */
    private DranoLorApiLayouts() {
    }

    public static final int fragment_tab_sayhi_edit_text = R.layout.fragment_tab_sayhi_edit_text;
    public static final int fragment_upload_music = R.layout.fragment_upload_music;
    public static final int friend_live_background_select = R.layout.friend_live_background_select;
    public static final int friend_live_dialog_invite_add_partner_center = R.layout.friend_live_dialog_invite_add_partner_center;
    public static final int friend_live_dialog_invite_mic_v2 = R.layout.friend_live_dialog_invite_mic_v2;
    public static final int friend_live_dialog_room_common = R.layout.friend_live_dialog_room_common;
    public static final int public_live_offical_announce_float_view = R.layout.public_live_offical_announce_float_view;
    public static final int public_live_packet_rain_count_down_view = R.layout.public_live_packet_rain_count_down_view;
    /**
     * The new_year layout is separate from the plain count-down layout above it; each has its own
     * constant, so inflating one never gives the other.
     */
    public static final int public_live_packet_rain_count_down_view_new_year = R.layout.public_live_packet_rain_count_down_view_new_year;
    public static final int public_live_packet_rain_falling_click_effect_view = R.layout.public_live_packet_rain_falling_click_effect_view;
    public static final int public_live_packet_rain_falling_count_down_view = R.layout.public_live_packet_rain_falling_count_down_view;
    public static final int public_live_packet_rain_falling_view = R.layout.public_live_packet_rain_falling_view;
    public static final int public_live_packet_rain_start_notify_view = R.layout.public_live_packet_rain_start_notify_view;
}
