/*
 * Route constants each carry a string value, usually identical to the constant name; AudioRoom,
 * Chat, Test, SHOP and UN_KNOW differ. The value is a nullable var, so assigning it changes that
 * constant everywhere.
 */
package app.live.room

/**
 * 页面路由类型
 */
enum class PageRoute(var value: String?) {

    // 语音房
    AudioRoom("PublicAudio"),

    AudioTrystDouble("AudioTrystDouble"),

    AudioTrystTriadic("AudioTrystTriadic"),

    Tryst2Activity("Tryst2Activity"),

    ActivityTryst2CP("ActivityTryst2CP"),

    AudioMakeFriends9("AudioMakeFriends9"),

    // 语音唱歌抢麦
    AudioGrabSong("AudioGrabSong"),

    // 联盟大厅
    LeagueHall("LeagueHall"),

    // 联盟婚礼专场
    LeagueWedding("LeagueWedding"),

    // 联盟生日专场
    LeagueBirthdayParty("LeagueBirthdayParty"),

    // 联盟活动大厅
    LeagueHallMeet("LeagueHallMeet"),

    // 部落大厅
    TribeHall("TribeHall"),

    // CP甜蜜屋
    CPSweetHouse("CPSweetHouse"),

    // KTV房
    KTVParty("KTVParty"),

    // 编辑成员
    MemberEdit("MemberEdit"),

    // 聊天
    Chat("chat"),

    // 测试页面
    Test("test"),

    // 商城
    SHOP("Shop"),
    
    /**
     * The only route whose value is empty.
     */
    UN_KNOW("");
}
