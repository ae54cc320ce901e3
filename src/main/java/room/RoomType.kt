package room

/**
 * value is a var and can be reassigned at runtime; several entries share an empty string, so value
 * alone doesn't identify an entry.
 */
enum class RoomType(var value: String) {
    VIDEO(""),  //视频房
    AUDIO(""),  //音频房
    SONG_AUDIO_TYPE(""),  //音乐直播房
    SEVEN_BLIND_DATE_TYPE("RoomSevenBlind"),  //七夕盲盒房
    SEVEN_SWEET_HEART("RoomSevenAngle"),  //七夕房间
    SEVEN_PEOPLE_TRAIN(""),  //七夕接人房
    AUDIO_BLIND_DATE_TYPE(""),  //音频相亲房
    AUDIO_BLIND_SWEET_HEART(""),  //七夕相亲房
    AUDIO_SMALL_TEAM("SmallTeam"),  //小队音聊房
    AUDIO_MASK_ROOM("MaskRoom"),  //单人面具房
    AUDIO_CP_MASK_ROOM("CPMaskRoom"),  //双人面具房
    NORMAL_VIDEO_TYPE("VideoPublic"),  //公开视频房
    PK("PK"),  //PK房
    PRIVATE_VIDEO_TYPE("VideoPrivate"),  //私密视频房
    AUDIO_PRIVATE_TYPE("AudioBlindDate"),  //私密音频房
    CONVERSATION("Conversation"),  //私密音频房
    SEVEN_HONEY_LOVE("honey_love"),  //蜜意爱情房（7房）
    OTHER("other"),  //其它
    PK_VIDEO_ROOM("PkVideoRoom"),  //PK双人视频房
    PK_AUDIO_ROOM("PkAudioRoom"),  //PK双人音频房
    MINE("mine"),  //七房内部人
    LOVE_VIDEO_PRIVATE("LoveVideoPrivate"),  //弹性房视频房间（公房）
    LOVE_AUDIO_PRIVATE("LoveAudioPrivate"),  //弹性房音频房间（公房）
}
