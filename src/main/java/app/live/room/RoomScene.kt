/*
 * Room scenes each carry a lowercase snake_case value, usually the constant name lowercased; the
 * value is a var, so reassigning it affects every user of that scene.
 */
package app.live.room

// 房间场景。
enum class RoomScene(var value: String) {
    /**
     * 语音房
     */
    AUDIO("audio"),

    /**
     * 七人语音房
     */
    AUDIO_SEVEN("audio_seven"),

    /**
     * 七人语音相亲场
     */
    AUDIO_SEVEN_BLIND_DATE("audio_seven_blind_date"),

    HONEY_LOVE("honey_love"),

    /**
     * 视频房
     */
    VIDEO("video"),

    /**
     * 语音相亲场
     */
    AUDIO_BLIND_DATE("audio_blind_date"),

    /**
     * 私密视频房
     */
    PRIVATE_VIDEO("private_video"),

    CONVERSATION("conversation"),

    TEAM_CONVERSATION("team_conversation"),

    MEMBER("member"),

    SMALL_TEAM("small_team"),

    INTERACT_SCENE("interact_scene"),

    /**
     * This and the next constant have values unlike their names.
     */
    SINGLE_TEAM("single_party_relation"),

    CONVERSATION_CALL_GIFT("call_gift_test"),

    BOOST_GIFTS("boost_gifts"),

    /**
     * 我的
     */
    MINE("mine");
}
