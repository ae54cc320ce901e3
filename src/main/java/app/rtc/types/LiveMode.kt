/*
 * Each live mode carries a push width and a push height, both var, so assigning one changes that
 * constant for every caller.
 */
package app.rtc.types

enum class LiveMode(
    var pushWidth: Int,
    var pushHeight: Int
) {
    /**
     * 视频直播
     */
    VIDEO_LIVE(656,700),

    /**
     * 语音直播
     */
    AUDIO_LIVE(16,16),

    VIDEO_CALL(360, 560),

    AUDIO_VIDEO_ITEM(582, 660),

    /**
     * 小队
     */
    SMALL_TEAM(16,16),

    MASK_LIVE(16,16),

    PK_LIVE(360, 240),

    FRIEND_LIVE(360,240),

    PUBLIC_LIVE(16,16)
}
