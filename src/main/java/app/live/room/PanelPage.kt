/*
 * Each of four panel pages has a pageName identical to its constant name.
 */
package app.live.room

// 面板页面。
enum class PanelPage(val pageName: String) {

    MaskedParty("MaskedParty"),

    /**
     * 公开房面板
     */
    PublicLive("PublicLive"),

    /**
     * 私聊面板
     */
    Conversation("Conversation"),

    /**
     * 成员编辑面板
     */
    MemberEdit("MemberEdit");
}
