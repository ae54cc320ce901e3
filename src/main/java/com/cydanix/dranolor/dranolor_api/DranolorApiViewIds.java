/*
 * Names view ids after their R.id entries, taking both camelCase and snake_case names exactly as
 * they are in R.id. Each constant therefore equals the id of the view it names and can be compared
 * against View.getId().
 */
package com.cydanix.dranolor.dranolor_api;

/**
 * View ids of the live room's list items and cards, each bound to its R.id entry.
 */
public final class DranolorApiViewIds {

    /**
     * Private: the class is only a holder of statics.
     */
    private DranolorApiViewIds() {
    }

    public static final int btnPublishScene = R.id.btnPublishScene;
    public static final int fl_avatar = R.id.fl_avatar;
    public static final int ivFemale = R.id.ivFemale;
    public static final int ivMale = R.id.ivMale;
    public static final int ivPublishImage = R.id.ivPublishImage;
    public static final int ivUgcPhoto = R.id.ivUgcPhoto;
    public static final int ivUnLock = R.id.ivUnLock;
    public static final int iv_guest_avatar = R.id.iv_guest_avatar;
    public static final int iv_leader_avatar = R.id.iv_leader_avatar;
    public static final int iv_mic_tip = R.id.iv_mic_tip;
    /**
     * iv_online_avatar1 to iv_online_avatar5 are five separate ids with no array or count here, so
     * code that fills them one by one has to name each constant.
     */
    public static final int iv_online_avatar1 = R.id.iv_online_avatar1;
    public static final int iv_online_avatar2 = R.id.iv_online_avatar2;
    public static final int iv_online_avatar3 = R.id.iv_online_avatar3;
    public static final int iv_online_avatar4 = R.id.iv_online_avatar4;
    public static final int iv_online_avatar5 = R.id.iv_online_avatar5;
    public static final int iv_room_background = R.id.iv_room_background;
    public static final int layout_room = R.id.layout_room;
    public static final int rlLock = R.id.rlLock;
    public static final int tvBadge = R.id.tvBadge;
    public static final int tvDate = R.id.tvDate;
    public static final int tvLoveValue = R.id.tvLoveValue;
    public static final int tvRank = R.id.tvRank;
    public static final int tv_live_count = R.id.tv_live_count;
    public static final int tv_room_title = R.id.tv_room_title;
}
