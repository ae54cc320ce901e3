package app.share.type

import oo0oOOo.o000O00O_2

/**
 * 微信分享场景
 */
enum class ShareScene(val value: Int) {

    /**
     * 聊天界面
     */
    @o000O00O_2("session")
    SESSION(0),

    /**
     * 朋友圈
     */
    @o000O00O_2("timeline")
    TIMELINE(1),

    /**
     * 收藏
     */
    @o000O00O_2("favorite")
    FAVORITE(2),

    /**
     * 指定联系人
     */
    @o000O00O_2("specified_contact")
    SPECIFIED_CONTACT(3),
}
