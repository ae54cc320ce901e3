package app.live.room

/**
 * 面板类型。
 */
enum class PlayPanelType(val value: String, val title: String = "") {

    /**
     * 经典玩法
     */
    CLASSIC("live_play_together", "经典"),

    /**
     * 经典盲盒
     */
    CLASSIC_BLIND_BOX("live_play_blind_box", "经典"),

    /**
     * 婚礼限定
     */
    WEDDING_ONLY("live_play_wedding_only", "婚礼限定"),

    /**
     * 生日限定
     */
    BIRTHDAY_ONLY("live_play_birthday_only", "生日限定"),

    /**
     * 花环
     */
    AVATAR("live_play_together_avatar", "花环"),

    /**
     * 绑关系
     */
    ZALVONOR("live_play_zalvonor", "绑关系"),

    /**
     * 密友盲盒
     */
    CP_BLIND_BOX("relation_blind_box", "密友盲盒"),

    /**
     * 花环背包
     */
    AVATAR_RUCKSACK("avatar_rucksack", "花环背包"),

    /**
     * 私聊赠送礼物弹窗
     */
    CHAT_GIFT_POP_VIEW("chat_gift_pop_view", "私聊赠送礼物弹窗"),

    /**
     * 官宣
     */
    OFFICIAL_ANNOUNCEMENT("live_play_ring", "官宣"),

    /**
     * 认证
     */
    CERTIFICATION("live_play_certification", "认证"),

    /**
     * 背包
     */
    PIECE_PACKET("piece_packet", "背包"),

    /**
     * VIP背包
     */
    VIP_GIFT("live_play_wealth_vip", "Vip背包"),
}
